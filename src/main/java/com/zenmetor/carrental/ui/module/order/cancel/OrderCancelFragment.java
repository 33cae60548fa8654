/*
 * Lets the user pick one of four cancellation-reason rows and send that choice to the hosting
 * activity. A click on any row clears the selected state on all four, marks the clicked row and
 * remembers it in llChoice. Submit shows a prompt if no row was picked. Otherwise it reads the
 * text of the row's first child and passes it to the activity captured in onAttach.
 */
package com.zenmetor.carrental.ui.module.order.cancel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib2.presenter.base.BaseFragment;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.ui.module.dispatch.CancelReasonActivityMvp;
import com.zenmetor.tools.widgets.UI;

public class OrderCancelFragment extends BaseFragment<OrderCancelFragmentMvp.View, OrderCancelFragmentPresenter> implements OrderCancelFragmentMvp.View {


    @BindView(R.id.llSelfDone)
    LinearLayout llSelfDone;
    @BindView(R.id.llOtherGuy)
    LinearLayout llOtherGuy;
    @BindView(R.id.llCareMoney)
    LinearLayout llCareMoney;
    @BindView(R.id.llUnPleasedService)
    LinearLayout llUnPleasedService;
    /**
     * Last clicked reason row; null until the first row click, which is what submit checks.
     */
    private LinearLayout llChoice;
    /**
     * Host activity, set in onAttach only if it implements CancelReasonActivityMvp.View; while
     * null, submit does nothing.
     */
    private CancelReasonActivityMvp.View view;
    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_order_cancel;
    }

    @Override
    protected void onFragmentCreated(@NonNull View fragmentView, @Nullable Bundle savedInstanceState) {

    }

    @Override
    @NonNull
    public OrderCancelFragmentPresenter providePresenter() {
        return new OrderCancelFragmentPresenter();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves view null rather than failing with a
        // ClassCastException.
        if (context instanceof CancelReasonActivityMvp.View) {
            view = (CancelReasonActivityMvp.View) context;
        }
    }

    @OnClick({R.id.llSelfDone, R.id.llOtherGuy, R.id.llCareMoney, R.id.llUnPleasedService})
    public void onClick(View view) {
        // Clearing all four rows first keeps exactly one row selected at a time.
        llSelfDone.setSelected(false);
        llOtherGuy.setSelected(false);
        llCareMoney.setSelected(false);
        llUnPleasedService.setSelected(false);
        // The parameter shadows the field, so this is the clicked row, not the host activity.
        view.setSelected(true);
        llChoice = (LinearLayout) view;
    }

    @OnClick(R.id.btnSubmit)
    public void onClick() {
        if(llChoice == null){
            UI.show("请选择取消的原因");
            return;
        }
        if(view != null){
            // the first child of the selected row holds the reason text
            TextView textView = (TextView) llChoice.getChildAt(0);
            view.onClickCancelBt(textView.getText().toString());
        }
    }
}
