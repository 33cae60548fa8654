/*
 * A title bar view that inflates a layout with a left icon, a second icon, left and center titles,
 * and two operate slots, then fills them from XML attributes. Each clickable slot is a FrameLayout
 * routed to onClick. onClick passes the click to whichever listener was registered for that slot
 * through the matching set…Listener method. When the first icon is clicked and it has no listener,
 * the hosting Activity is finished unless navigate_return_enable is false. Only the two-argument
 * constructor inflates the layout and looks up the child views, so the setters depend on views
 * found there.
 */
package com.zenmetor.tools.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmetor.tools.R;

public class NavigateBar extends LinearLayout implements View.OnClickListener {

    FrameLayout vIcon;
    FrameLayout vIcons;
    FrameLayout vOperate;
    FrameLayout vOperate_second;

    ImageView ivIcon;
    ImageView ivIcons;
    TextView tvLeftTitle;
    TextView tvCenterTitle;
    TextView tvOperateTitle;
    ImageView ivOperateIcon;
    ImageView ivOperateIconSecond;

    Context context;

    OnOperateClickListener opeListener;
    OnOperateClickListenerSecond opeListenerSecond;
    OnIconClickListener iconListener;
    OnIconClickListeners iconListeners;

    /**
     * Read from navigate_return_enable with a default of true; it decides whether clicking the
     * first icon finishes the Activity when no OnIconClickListener is set.
     */
    boolean retEnable;

    /**
     * Keeps only the context; no layout is inflated and every view field stays null.
     */
    public NavigateBar(Context context) {
        super(context);
        this.context = context;
    }

    public NavigateBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The layout is inflated with a null root, so its own root layout params are dropped;
        // addView then supplies full width and wrap-content height.
        View view = LayoutInflater.from(context).inflate(R.layout.view_navigate_bar, null);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // These lookups must run after addView because findViewById searches this bar's children.
        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        ivIcons = (ImageView) findViewById(R.id.ivIcons);
        tvLeftTitle = (TextView) findViewById(R.id.tvLeftTitle);
        tvCenterTitle = (TextView) findViewById(R.id.tvCenterTitle);
        tvOperateTitle = (TextView) findViewById(R.id.tvOperate);
        ivOperateIcon = (ImageView) findViewById(R.id.ivOperate);
        ivOperateIconSecond = (ImageView) findViewById(R.id.ivOperate_second);

        vIcon = (FrameLayout) findViewById(R.id.vIcon);
        vIcons = (FrameLayout) findViewById(R.id.vIcons);
        vOperate = (FrameLayout) findViewById(R.id.vOperate);
        vIcon.setOnClickListener(this);
        vIcons.setOnClickListener(this);
        vOperate.setOnClickListener(this);

        vOperate_second=(FrameLayout)findViewById(R.id.vOperate_second);
        vOperate_second.setOnClickListener(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigateBar);
        retEnable = typedArray.getBoolean(R.styleable.NavigateBar_navigate_return_enable, true);

        // A missing icon attribute yields resource id 0, which leaves the image empty.
        setIcon(typedArray.getResourceId(R.styleable.NavigateBar_navigate_bar_icon, 0));
        setIcons(typedArray.getResourceId(R.styleable.NavigateBar_navigate_bar_icons, 0));

        setLeftTitle(typedArray.getString(R.styleable.NavigateBar_navigate_bar_left_title));
        setCenterTitle(typedArray.getString(R.styleable.NavigateBar_navigate_bar_center_title));
        setOperateTitle(typedArray.getString(R.styleable.NavigateBar_navigate_bar_operate_title));

        // A missing colour attribute gives -1, which setOperateTitleColor handles as its fallback
        // case.
        setOperateTitleColor(typedArray.getResourceId(R.styleable.NavigateBar_navigate_bar_operate_title_color, -1));

        setOperateIcon(typedArray.getResourceId(R.styleable.NavigateBar_navigate_bar_operate_icon, 0));
        setOperateIconSecond(typedArray.getResourceId(R.styleable.NavigateBar_navigate_bar_operate_icon_second, 0));
        setMiddleTextFakeBold();
        // Recycled only after every attribute has been read; the array must not be touched
        // afterwards.
        typedArray.recycle();

    }

    public void setBlueOperateText(){
        tvOperateTitle.setTextColor(getContext().getResources().getColor(R.color.font_blue));
    }
    public void setGrayOperateText(){
        tvOperateTitle.setTextColor(getContext().getResources().getColor(R.color.font_grey));
    }
    public void setIcon(int rid) {
        ivIcon.setImageResource(rid);
    }

    /**
     * Only the second icon's container vIcons changes; the first icon keeps its visibility.
     */
    public void setIconVisible(int visible) {
        vIcons.setVisibility(visible);
    }
    /**
     * Hides or shows both icon containers and, whatever value is passed, sets the left title's
     * left margin to DensityUtils.dip2px of 16.
     */
    public void setAllIconVisible(int visible){
        vIcon.setVisibility(visible);
        vIcons.setVisibility(visible);
        final ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) tvLeftTitle.getLayoutParams();
        margin.leftMargin = DensityUtils.dip2px(getContext(), 16f);
        tvLeftTitle.setLayoutParams(margin);
    }

    public void setIcons(int rid) {
        ivIcons.setImageResource(rid);
    }

    /**
     * Null becomes an empty string, so an absent XML title clears the text rather than passing
     * null to the TextView.
     */
    public void setLeftTitle(String leftTitle) {
        tvLeftTitle.setText(leftTitle == null ? "" : leftTitle);
    }

    public void setCenterTitle(String centerTitle) {
        tvCenterTitle.setText(centerTitle == null ? "" : centerTitle);
    }

    public void setMiddleTextFakeBold() {
        tvCenterTitle.getPaint().setFakeBoldText(true);
    }

    public void setOperateTextFackBold(){
        tvOperateTitle.getPaint().setFakeBoldText(true);
    }

    public void setOperateTitle(String title) {
        tvOperateTitle.setText(title == null ? "" : title);
    }

    /**
     * A positive id is resolved through getResColor, which uses tvCenterTitle only for its
     * Resources. A zero or negative id, such as the -1 default, falls back to font_tip. A failed
     * lookup yields 0, a fully transparent colour.
     */
    private void setOperateTitleColor(int rid) {
        if (rid > 0) {
            tvOperateTitle.setTextColor(getResColor(tvCenterTitle, rid));
        } else {
            tvOperateTitle.setTextColor(getResColor(tvCenterTitle, R.color.font_tip));
        }
    }

    public void setOperateIcon(int icon) {
        ivOperateIcon.setImageResource(icon);
    }

    public void setOperateIconSecond(int icon) {
        ivOperateIconSecond.setImageResource(icon);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. A slot whose listener is null ignores the click, except the first
        // icon, which falls back to finishing the Activity.
        if (v.getId() == R.id.vIcon) {
            if (iconListener != null) {
                iconListener.OnIconClick(v);
            } else {
                // Finishing needs both retEnable and a context that is an Activity; with any other
                // context type the click does nothing.
                if (retEnable && getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        } else if (v.getId() == R.id.vOperate) {
            if (opeListener != null)
                opeListener.onOperateClick(v);
        } else if (v.getId() == R.id.vIcons) {
            if (iconListeners != null) {
                iconListeners.OnIconClick(v);
            }
        } else if (v.getId() == R.id.vOperate_second) {
            if (opeListenerSecond != null)
                opeListenerSecond.onOperateClickSecond(v);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden slot gives up its space in the layout.
     */
    public void setIvOperateIconSecondVisible(boolean isVisible) {
        if (isVisible) {
            vOperate_second.setVisibility(VISIBLE);
        } else {
            vOperate_second.setVisibility(GONE);
        }
    }

    public void setOperateIconVisible(boolean isVisible) {
        if (isVisible) {
            vOperate.setVisibility(VISIBLE);
        } else {
            vOperate.setVisibility(GONE);
        }
    }

    public void setOnOperateClickListener(OnOperateClickListener listener) {
        this.opeListener = listener;
    }

    public void setOnOperateClickListenerSecond(OnOperateClickListenerSecond listenerSecond) {
        this.opeListenerSecond = listenerSecond;
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        this.iconListener = listener;
    }

    public void setOnIconClickListeners(OnIconClickListeners listeners) {
        this.iconListeners = listeners;
    }

    /**
     * Listener for the first icon, vIcon; once set, it replaces the finish-on-click fallback.
     */
    public interface OnIconClickListener {
        void OnIconClick(View v);
    }

    /**
     * Listener for the second icon container vIcons; its method has the same name as
     * OnIconClickListener's.
     */
    public interface OnIconClickListeners {
        void OnIconClick(View v);
    }

    public interface OnOperateClickListener {
        void onOperateClick(View v);
    }

    public interface OnOperateClickListenerSecond {
        void onOperateClickSecond(View v);
    }

    /**
     * Returns 0 when the view is null, when the id is not positive, or when the lookup throws, so
     * callers get transparent instead of an exception.
     */
    int getResColor(View v, int rid) {
        if (v != null && rid > 0) {
            try {
                return v.getResources().getColor(rid);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

}
