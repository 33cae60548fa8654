/*
 * Dialog that shows a caller-supplied view inside a container, sized to a fraction of the screen
 * width. Callers set the content view and the show type before showing it. onViewCreated then
 * attaches the content and picks its background, and setShowPosition uses widthRatio for the
 * window width.
 */
package com.zenmetor.carrental.ui.widgets;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zenmetor.carrental.R;
import com.zenmetor.tools.base.DensityUtils;
import com.zenmetor.tools.widgets.dialog.BaseDialog;

public class FilterConditionSaveDialog extends BaseDialog {

    LinearLayout vContainer;
    /**
     * Defaults to 7/8 = 0.875, the same value SMALL sets.
     */
    private double widthRatio = 7.0 / 8;
    private View vContentView;
    private ShowType mType;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search_save, null);
        vContainer = view.findViewById(R.id.container);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (vContentView != null) {
            // BIG gets a transparent background. SMALL, or a type that was never set, gets the
            // white drawable with 4dp rounded corners.
            if (ShowType.BIG.equals(mType)) {
                vContentView.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            } else {
                vContentView.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_corners_white_4dp));
            }
            vContainer.addView(vContentView);
        }
    }


    public void setContentView(View vContentView) {
        this.vContentView = vContentView;
    }

    public void setShowType(ShowType type) {
        mType = type;
        // Example: on a 1080 px wide screen, BIG gives 1080 × 0.95 = 1026 px and SMALL gives 1080
        // × 0.875 = 945 px.
        switch (type) {
            case BIG:
                widthRatio = 0.95;
                break;
            case SMALL:
                widthRatio = 0.875;
                break;
        }
    }

    @Override
    public void setShowPosition(WindowManager.LayoutParams wl) {
        super.setShowPosition(wl);
        // The int cast drops any fractional pixel, e.g. 1001 × 0.875 = 875.875 becomes 875.
        wl.width = (int) (DensityUtils.getScreenW(getContext()) * widthRatio);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }


    public enum ShowType {
        BIG, SMALL,
    }

}
