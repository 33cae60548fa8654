/*
 * Shows a canceled order's amount, address, time and driver name, read from an OrderDetailModel
 * passed as a Parcelable in the fragment arguments. The bottom divider is hidden on creation. The
 * phone icon dials the driver through DeviceUtil, using the same model. The model is read only in
 * onFragmentCreated, so CallPhone depends on that having run with data.
 */
package com.zenmetor.carrental.ui.module.order.canceled;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib2.presenter.base.BaseFragment;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.DeviceUtil;
import com.zenmetor.carrental.helper.StringUtil;
import com.zenmetor.carrental.reset.model.OrderDetailModel;
import com.zenmetor.tools.widgets.CircleImageView;

public class OrderCanceledFragment extends BaseFragment<OrderCanceledFragmentMvp.View, OrderCanceledFragmentPresenter> implements OrderCanceledFragmentMvp.View {


    @BindView(R.id.ivDriverHeader)
    CircleImageView ivDriverHeader;
    @BindView(R.id.driverName)
    TextView driverName;
    @BindView(R.id.tvAcceptedTime)
    TextView tvAcceptedTime;
    @BindView(R.id.ivMobile)
    ImageView ivMobile;
    @BindView(R.id.tvCoast)
    TextView tvCoast;
    @BindView(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.tvReserveAddress)
    TextView tvReserveAddress;
    @BindView(R.id.llInform)
    LinearLayout llInform;
    @BindView(R.id.viewBottomLine)
    View viewBottomLine;
    /**
     * Set from the arguments in onFragmentCreated; CallPhone reads the driver phone from it.
     */
    private OrderDetailModel mDetailModel;

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_order_canceled;
    }

    @Override
    protected void onFragmentCreated(@NonNull View fragmentView, @Nullable Bundle savedInstanceState) {
        // The divider is hidden each time the view is created, whether or not arguments are
        // present.
        viewBottomLine.setVisibility(View.GONE);
        if(getArguments() != null){
            // The key must match, spelling included, the one the caller used to put the model into
            // the arguments.
            mDetailModel = getArguments().getParcelable("KEY_ORDER_DETIAL_MODEL");
            // When data is null, the text views keep whatever the layout defines.
            if(mDetailModel.getData() != null){
                // The amount is turned into a string, passed through getPrettyNumber and then
                // formatEmpty, and the currency suffix is appended.
                String money = String.valueOf(mDetailModel.getData().getAmount());
                tvCoast.setText(StringUtil.formatEmpty(StringUtil.getPrettyNumber(money)) + "元");
                tvReserveAddress.setText(mDetailModel.getData().getAddr());
                tvAcceptedTime.setText(mDetailModel.getData().getTime());
                // formatEmpty is applied to the driver name but not to the address or time.
                driverName.setText(StringUtil.formatEmpty(mDetailModel.getData().getDriverName()));
            }
        }
    }

    @Override
    @NonNull
    public OrderCanceledFragmentPresenter providePresenter() {
        return new OrderCanceledFragmentPresenter();
    }


    @OnClick(R.id.ivMobile)
    public void CallPhone(){
        // Does nothing unless onFragmentCreated set mDetailModel with non-null data.
        if (mDetailModel == null || mDetailModel.getData() == null) return;
        // Dials using the fragment's current context and the phone number stored in the model.
        DeviceUtil.dialPhone(getContext(),mDetailModel.getData().getDriverPhone());
    }
}
