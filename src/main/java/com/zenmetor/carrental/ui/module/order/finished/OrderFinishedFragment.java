/*
 * Displays a completed order read from a parcelable fragment argument: driver portrait, name,
 * phone, time and fare, plus the deducted amount, the actual address, the car model and the plate
 * number. It reuses the address title row to show the deduction, hides the bottom divider, and
 * embeds a DriverLocationFragment for the order in mapContainer. Tapping the phone icon dials the
 * driver. Other code can read the parsed detail through getDetailModle. The presenter adds no
 * logic.
 */
package com.zenmetor.carrental.ui.module.order.finished;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib2.presenter.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.DeviceUtil;
import com.zenmetor.carrental.helper.StringUtil;
import com.zenmetor.carrental.reset.model.OrderDetailModel;
import com.zenmetor.carrental.ui.module.order.driver.DriverLocationFragment;
import com.zenmetor.tools.widgets.CircleImageView;

public class OrderFinishedFragment extends BaseFragment<OrderFinishedFragmentMvp.View, OrderFinishedFragmentPresenter>
        implements OrderFinishedFragmentMvp.View {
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
    @BindView(R.id.tvRealReserveAddress)
    TextView tvRealReserveAddress;
    @BindView(R.id.tvCarModel)
    TextView tvCarModel;
    @BindView(R.id.tvCarNumb)
    TextView tvCarNumb;
    /**
     * Filled once in onFragmentCreated and read by CallPhone and getDetailModle; it stays null if
     * the arguments lack the parcel.
     */
    OrderDetailModel mDetailModel;

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_order_finishback;
    }

    @Override
    protected void onFragmentCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing model leave the layout defaults and skip adding the map
        // child.
        if (null != getArguments()) {
            mDetailModel = getArguments().getParcelable("KEY_ORDER_DETIAL_MODEL");
            if (null == mDetailModel) {
                return;
            }
            String imgHeader = mDetailModel.getData().getDriverPortrait();
            // The portrait is loaded only for a non-empty URL; otherwise the layout's image
            // remains.
            if (!TextUtils.isEmpty(imgHeader))
                Glide.with(getContext())
                        .load(imgHeader).
                        into(ivDriverHeader);
            String rmount=String.valueOf(mDetailModel.getData().getAmount());
            tvCoast.setText(StringUtil.formatEmpty(StringUtil.getPrettyNumber(rmount)) + "元");
            // The row that the layout titles as an address is relabelled here as the deduction
            // amount, so tvReserveAddress shows money rather than a place.
            tvAddressTitle.setText("抵扣金额");
            // getDeductAmt is stringified and formatted like the fare before the 元 unit is added.
            String deduct=String.valueOf(mDetailModel.getData().getDeductAmt());
            tvReserveAddress.setText(StringUtil.formatEmpty(StringUtil.getPrettyNumber(deduct)+"元"));
            // GONE removes the divider from the layout entirely instead of leaving blank space.
            viewBottomLine.setVisibility(View.GONE);
            tvAcceptedTime.setText(mDetailModel.getData().getTime());
            driverName.setText(StringUtil.formatEmpty(mDetailModel.getData().getDriverName()));
            // The actual address goes to its own row, because the usual address row now holds the
            // deduction.
            tvRealReserveAddress.setText(mDetailModel.getData().getAddr());
            tvCarModel.setText(mDetailModel.getData().getRentalBrandName());
            tvCarNumb.setText(mDetailModel.getData().getPlateNumber());
            // The order number reaches the map fragment twice: once as the "orderId" argument
            // passed to build, and again through setOrderId.
            Bundle locationBundle=new Bundle();
            locationBundle.putString("orderId",mDetailModel.getData().getOrderNo()+"");
            DriverLocationFragment fragment =
                    (DriverLocationFragment) DriverLocationFragment.build(getContext(), DriverLocationFragment.class.getName(),locationBundle);
            fragment.setOrderId(mDetailModel.getData().getOrderNo() + "");
            // Using replace keeps at most one map fragment in mapContainer;
            // commitAllowingStateLoss allows the commit after state has been saved.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.mapContainer, fragment)
                    .commitAllowingStateLoss();

        }
    }

    @Override
    @NonNull
    public OrderFinishedFragmentPresenter providePresenter() {
        return new OrderFinishedFragmentPresenter();
    }

    @OnClick(R.id.ivMobile)
    public void CallPhone() {
        // Dials the driver phone number held in the stored order detail.
        DeviceUtil.dialPhone(getContext(), mDetailModel.getData().getDriverPhone());

    }

    /**
     * Returns the model parsed in onFragmentCreated; it is null before that call or when no detail
     * was passed.
     */
    public OrderDetailModel getDetailModle(){
        return mDetailModel;
    }
}
