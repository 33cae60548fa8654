/*
 * Displays a finished order that still has to be paid: the driver's portrait, name and phone, the
 * fare, address and time, with a live driver-location map embedded below them. The order detail
 * comes in as a parcelable fragment argument, fills the bound views once when the fragment is
 * created, and is kept in mDetailModel for the click handlers. Submitting opens PayAmountActivity
 * for a result, and a matching payment result closes the host activity. The presenter adds no
 * logic.
 */
package com.zenmetor.carrental.ui.module.order.finishback;

import android.content.Intent;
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

import com.android.lib2.presenter.base.BaseFragment;
import com.bumptech.glide.Glide;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.DeviceUtil;
import com.zenmetor.carrental.helper.StringUtil;
import com.zenmetor.carrental.reset.model.OrderDetailModel;
import com.zenmetor.carrental.ui.module.order.driver.DriverLocationFragment;
import com.zenmetor.carrental.ui.module.pay.PayAmountActivity;
import com.zenmetor.tools.widgets.CircleImageView;

/**
 * The view interface and presenter add nothing to the BaseMvp contracts, so all behaviour lives in
 * this class.
 */
public class OrderFinishBackFragment extends BaseFragment<OrderFinishBackFragmentMvp.View, OrderFinishBackFragmentPresenter>
        implements OrderFinishBackFragmentMvp.View {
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

    /**
     * Set only in onFragmentCreated and read later by both click handlers; it stays null when the
     * arguments lack the parcel.
     */
    OrderDetailModel mDetailModel;
    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_order_finished;
    }

    @Override
    protected void onFragmentCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView();
        // Without arguments the views keep their layout defaults and no map child is added.
        if(null != getArguments()){
            mDetailModel=getArguments().getParcelable("KEY_ORDER_DETIAL_MODEL");
            // Returning here also skips the map fragment, so the map container stays empty.
            if(null==mDetailModel){
                return;
            }
            String imgHeader=mDetailModel.getData().getDriverPortrait();
            // An empty or null portrait URL leaves whatever image the layout gives the
            // CircleImageView.
            if(!TextUtils.isEmpty(imgHeader))
                Glide.with(getContext()).load(imgHeader).into(ivDriverHeader);
            // The amount is stringified, passed through getPrettyNumber and formatEmpty, and then
            // followed by the 元 unit.
            String rmount=String.valueOf(mDetailModel.getData().getAmount());
            tvCoast.setText(StringUtil.formatEmpty(StringUtil.getPrettyNumber(rmount))+"元");
            tvReserveAddress.setText(mDetailModel.getData().getAddr());
            tvAcceptedTime.setText(mDetailModel.getData().getTime());
            driverName.setText(StringUtil.formatEmpty(mDetailModel.getData().getDriverName()));
            // The child map fragment gets the order number as a string so it can follow this
            // order's driver.
            DriverLocationFragment fragment=(DriverLocationFragment)DriverLocationFragment.build(getContext(),DriverLocationFragment.class.getName());
            fragment.setOrderId(mDetailModel.getData().getOrderNo()+"");
            // Using replace means a repeated onFragmentCreated swaps the map rather than stacking
            // a second one; commitAllowingStateLoss lets the commit go through even after state
            // has been saved.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.mapContainer, fragment)
                    .commitAllowingStateLoss();

        }
    }

    private void initView(){
    }

    @Override
    @NonNull
    public OrderFinishBackFragmentPresenter providePresenter() {
        return new OrderFinishBackFragmentPresenter();
    }

    @OnClick(R.id.btnSubmit)
    public void clickSubmit(){
        // The whole order detail goes to the pay screen under the "orderBean" key.
        Bundle bundle =new Bundle();
        bundle.putParcelable("orderBean",mDetailModel);
        Intent intentPay=new Intent(getContext(), PayAmountActivity.class);
        intentPay.putExtras(bundle);
        // Request code 10014 must match the check in onActivityResult, or the payment result is
        // ignored.
        startActivityForResult(intentPay,10014);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair reacts; any other code or a cancelled payment leaves
        // the screen open.
        if(requestCode==10014 && resultCode==101){//支付完成
            // The same result code 101 is passed up to whoever started the host activity, before
            // the activity finishes.
            getActivity().setResult(101);
            getActivity().finish();
        }
    }

    @OnClick(R.id.ivMobile)
    public void CallPhone(){
        // Dials the driver's phone number from the stored order detail through DeviceUtil.
        DeviceUtil.dialPhone(getContext(),mDetailModel.getData().getDriverPhone());

    }
}
