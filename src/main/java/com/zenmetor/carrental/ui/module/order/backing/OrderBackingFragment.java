/*
 * Shows one order's details, read from a parcelable model in the fragment arguments. The details
 * are the driver portrait, name, amount, address and time. It also places a DriverLocationFragment
 * for that order's number into the map container. Two click handlers dial phones: the submit
 * button calls the service number and the mobile icon calls the driver from the model. The
 * route-search callbacks it registers for do nothing.
 */
package com.zenmetor.carrental.ui.module.order.backing;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.android.lib2.presenter.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.DeviceUtil;
import com.zenmetor.carrental.helper.StringUtil;
import com.zenmetor.carrental.reset.model.OrderDetailModel;
import com.zenmetor.carrental.ui.module.order.driver.DriverLocationFragment;
import com.zenmetor.tools.widgets.CircleImageView;

public class OrderBackingFragment extends BaseFragment<OrderBackingFragmentMvp.View, OrderBackingFragmentPresenter> implements OrderBackingFragmentMvp.View, RouteSearch.OnRouteSearchListener {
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
  @BindView(R.id.btnSubmit)
  Button btnSubmit;

  private WalkRouteResult mWalkRouteResult;
  /**
   * Set only in onFragmentCreated when arguments exist, otherwise it stays null, which CallPhone
   * checks for.
   */
  OrderDetailModel mDetailModel;

  @OnClick(R.id.btnSubmit)
  public void onClickSubmit() {
    // The number is a constant, so the call does not depend on the order model.
    DeviceUtil.dialPhone(getContext(), DeviceUtil.SERVICE_PHONE);
  }

  /**
   * Dials the driver of the model set in onFragmentCreated; with no arguments or no data it does
   * nothing.
   */
  @OnClick(R.id.ivMobile)
  public void CallPhone() {
    if (mDetailModel == null || mDetailModel.getData() == null) return;
    DeviceUtil.dialPhone(getContext(), mDetailModel.getData().getDriverPhone());
  }

  @NonNull
  @Override
  public OrderBackingFragmentPresenter providePresenter() {
    // A new presenter instance is returned on each call.
    return new OrderBackingFragmentPresenter();
  }

  @Override
  protected int fragmentLayout() {
    return R.layout.fragment_order_backing;
  }

  @Override
  protected void onFragmentCreated(@NonNull View view, @Nullable Bundle savedState) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      // The model must be stored under exactly this key by whoever builds the arguments.
      mDetailModel = bundle.getParcelable("KEY_ORDER_DETIAL_MODEL");
      if (mDetailModel.getData() != null) {
        String path = mDetailModel.getData().getDriverPortrait();
        // With an empty or null portrait path, the header keeps whatever image the layout gives
        // it.
        if (!TextUtils.isEmpty(path)) {
          Glide.with(getContext()).load(path).into(ivDriverHeader);
        }

        // The amount is turned into a string, passed through getPrettyNumber and formatEmpty, then
        // suffixed with the unit 元.
        String temp = String.valueOf(mDetailModel.getData().getAmount());
        temp = StringUtil.formatEmpty(StringUtil.getPrettyNumber(temp));
        tvCoast.setText(temp + "元");
        tvReserveAddress.setText(mDetailModel.getData().getAddr());
        tvAcceptedTime.setText(mDetailModel.getData().getTime());
        driverName.setText(StringUtil.formatEmpty(mDetailModel.getData().getDriverName()));

        DriverLocationFragment fragment = (DriverLocationFragment) DriverLocationFragment.build(getContext(), DriverLocationFragment.class.getName());
        // Appending "" turns the order number into a String whatever its declared type.
        fragment.setOrderId(mDetailModel.getData().getOrderNo() + "");
        // replace swaps out any earlier map fragment instead of stacking a second one.
        // commitAllowingStateLoss lets this commit even after state is saved, at the cost of the
        // change not being restored.
        getChildFragmentManager().beginTransaction().replace(R.id.mapContainer, fragment).commitAllowingStateLoss();
      }
    }
  }

  /**
   * All four route-search results are ignored; nothing here reads them.
   */
  @Override
  public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

  }

  @Override
  public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

  }

  @Override
  public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

  }

  @Override
  public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

  }
}
