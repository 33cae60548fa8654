/*
 * Shows a titled list of choices in a bottom sheet and reports the tapped item to whichever parent
 * fragment or host activity implements OnBottomSelectedListener. The title and the items come from
 * the fragment arguments under KEY_LIST_TITLE and KEY_LIST_VALUES. The chosen ChoiceItemBean goes
 * back inside a Bundle under KEY_SELECTED_RESULT.
 */
package com.zenmetor.carrental.ui.widgets.bottomdialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.bean.ChoiceItemBean;
import com.zenmetor.carrental.ui.base.recycler.KKAdapter;
import com.zenmetor.carrental.ui.itemview.ChoiceItemView;
import com.zenmetor.tools.base.NavigateBar;

import java.util.ArrayList;

public class BottomChoicesSheet extends BaseBottomSheetFragment {

    public final static String KEY_LIST_TITLE = "KEY_LIST_TITLE";

    public final static String KEY_LIST_VALUES = "KEY_LIST_VALUES";

    public final static String KEY_SELECTED_RESULT = "KEY_SELECTED_RESULT";

    @BindView(R.id.navigateBar)
    NavigateBar navigateBar;
    @BindView(R.id.recyclerView)
    ListView listView;
    KKAdapter mAdapter;

    ArrayList<ChoiceItemBean> list;

    OnBottomSelectedListener mSelectedListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment wins over the activity. If neither implements the listener,
        // mSelectedListener stays null and taps are ignored.
        if (getParentFragment() instanceof OnBottomSelectedListener) {
            mSelectedListener = (OnBottomSelectedListener) getParentFragment();
        } else if (context instanceof Activity) {
            if (context instanceof OnBottomSelectedListener) {
                mSelectedListener = (OnBottomSelectedListener) context;
            }
        }
    }


    @Override
    void onSheetViewCreate(View inflate) {
        // Runs after the base class has bound the views, so navigateBar and listView are set.
        // Allowing state loss lets the icon close the sheet even after the state has been saved.
        navigateBar.setOnIconClickListener(view -> dismissAllowingStateLoss());
        mAdapter = new KKAdapter(getContext());
        listView.setAdapter(mAdapter);
        // Without arguments, list stays null and the title is left unchanged.
        if (getArguments() != null) {
            list = getArguments().getParcelableArrayList(KEY_LIST_VALUES);
            navigateBar.setCenterTitle(getArguments().getString(KEY_LIST_TITLE));
        }
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            if (mSelectedListener != null) {
                // Rows must be ChoiceItemView instances, because this cast depends on it.
                ChoiceItemView itemView = (ChoiceItemView) view;
                ChoiceItemBean bean = (ChoiceItemBean) itemView.getBean();
                Bundle bundle = new Bundle();
                bundle.putParcelable(KEY_SELECTED_RESULT, bean);
                // The sheet does not close itself after a pick. The listener receives it as the
                // first argument.
                mSelectedListener.onBottomSelectedResult(this, bundle);
            }
        });
        mAdapter.refreshAdapterData(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_platform_car;
    }
}
