/*
 * Shows an accepted order, read from the "KEY_ORDER_DETIAL_MODEL" argument, with driver details, a
 * driver-location map and two inputs: the rental platform and the plate number. Tapping the
 * platform asks the presenter for the list, which comes back in onGetCarPlatformSuccess and opens
 * a bottom sheet; the choice is applied in onBottomSelectedResult. Tapping the plate opens
 * CarNumbInputFragment, whose keyboard calls onCompleted. Both choices are kept as tags under
 * R.id.history_address_tag on tvPlatform and tvCarNumb, and submit reads those tags rather than
 * the text. The navigation bar's cancel action asks for confirmation, opens CancelReasonActivity
 * and finishes the host activity when that returns RESULT_OK.
 */
package com.zenmetor.carrental.ui.module.order.accepted;

import android.app.Activity;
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
import com.parkingwang.keyboard.OnInputChangedListener;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.DeviceUtil;
import com.zenmetor.carrental.helper.StringUtil;
import com.zenmetor.carrental.helper.TextTool;
import com.zenmetor.carrental.reset.bean.ChoiceItemBean;
import com.zenmetor.carrental.reset.model.CarPlatformModel;
import com.zenmetor.carrental.reset.model.CommonModel;
import com.zenmetor.carrental.reset.model.OrderDetailModel;
import com.zenmetor.carrental.reset.request.PostAcceptedCarInfoRequest;
import com.zenmetor.carrental.ui.module.dispatch.CancelReasonActivity;
import com.zenmetor.carrental.ui.module.order.detail.OrderDetailActivity;
import com.zenmetor.carrental.ui.module.order.driver.DriverLocationFragment;
import com.zenmetor.carrental.ui.widgets.CarNetWaitDialog;
import com.zenmetor.carrental.ui.widgets.bottomdialog.BottomChoicesSheet;
import com.zenmetor.carrental.ui.widgets.bottomdialog.OnBottomSelectedListener;
import com.zenmetor.tools.base.NavigateBar;
import com.zenmetor.tools.widgets.CircleImageView;
import com.zenmetor.tools.widgets.UI;
import com.zenmetor.tools.widgets.dialog.CommonDialog;

import java.util.ArrayList;

import timber.log.Timber;

public class OrderAcceptedFragment extends BaseFragment<OrderAcceptedFragmentMvp.View, OrderAcceptedFragmentPresenter>
        implements OrderAcceptedFragmentMvp.View, OnBottomSelectedListener, OnInputChangedListener, NavigateBar.OnOperateClickListener {

    @BindView(R.id.ivDriverHeader)
    CircleImageView ivDriverHeader;
    @BindView(R.id.driverName)
    TextView driverName;
    @BindView(R.id.tvAcceptedTime)
    TextView tvAcceptedTime;
    @BindView(R.id.tvReserveAddress)
    TextView tvReserveAddress;
    @BindView(R.id.tvCoast)
    TextView tvCoast;
    @BindView(R.id.tvPlatform)
    TextView tvPlatform;
    @BindView(R.id.tvCarNumb)
    TextView tvCarNumb;
    @BindView(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.viewBottomLine)
    View viewBottomLine;
    @BindView(R.id.llCarPlatform)
    LinearLayout llCarPlatform;
    @BindView(R.id.llCarNumb)
    LinearLayout llCarNumb;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.llInform)
    LinearLayout llInform;
    @BindView(R.id.ivMobile)
    ImageView ivMobile;


    /**
     * Read from the arguments; stays null if none were given, and the click handlers that call
     * getData() do nothing without it or its data.
     */
    private OrderDetailModel mDetailModel;
    @Nullable
    private CarPlatformModel mCachePlatform;
    /**
     * Reused across showBlockingProgress calls, so getAndShow receives the previous dialog each
     * time.
     */
    private CarNetWaitDialog mWaitDialog;
    /**
     * The open plate dialog, kept so onCompleted can dismiss it; set back to null after a
     * successful dismiss.
     */
    CarNumbInputFragment fragment;

    @NonNull
    @Override
    public OrderAcceptedFragmentPresenter providePresenter() {
        return new OrderAcceptedFragmentPresenter();
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_order_accepted;
    }

    @Override
    protected void onFragmentCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        if (null != getArguments()) {
            mDetailModel = getArguments().getParcelable("KEY_ORDER_DETIAL_MODEL");
            // Without order data, no view is filled and the map fragment is not added.
            if (mDetailModel.getData() == null) {
                return;
            }
            String portrait = mDetailModel.getData().getDriverPortrait();
            if (!TextUtils.isEmpty(portrait)) {
                Glide.with(getContext()).load(portrait).into(ivDriverHeader);
            }
            tvReserveAddress.setText(StringUtil.formatEmpty(mDetailModel.getData().getAddr()));
            tvAcceptedTime.setText(StringUtil.formatEmpty(mDetailModel.getData().getTime()));
            driverName.setText(StringUtil.formatEmpty(mDetailModel.getData().getDriverName()));
            // Concatenating "" with the amount turns it into a string before formatting, whatever
            // its numeric type.
            tvCoast.setText(StringUtil.formatEmpty(StringUtil.getPrettyNumber("" + mDetailModel.getData().getAmount())) + "元");
            String brandName = mDetailModel.getData().getRentalBrandName();
            String brandValue = mDetailModel.getData().getRentalBrandValue();
            String carNumb = mDetailModel.getData().getPlateNumber();
            // The tag is set only together with a non-empty name, so a blank server field leaves
            // the tag null and submit asks the user to choose a platform.
            if (!TextTool.isEmpty(brandName)) {
                ChoiceItemBean item = new ChoiceItemBean();
                item.setContent(brandName);
                item.setCode(brandValue);
                tvPlatform.setText(brandName);
                tvPlatform.setTag(R.id.history_address_tag, item);
            }
            // A plate from the server is both shown and tagged, so the dialog opens prefilled and
            // submit can send it unchanged.
            if (!TextTool.isEmpty(carNumb)) {
                tvCarNumb.setText(carNumb);
                tvCarNumb.setTag(R.id.history_address_tag, carNumb);
            }
            DriverLocationFragment driverLocationFragment = (DriverLocationFragment) DriverLocationFragment.build(getContext(), DriverLocationFragment.class.getName(), null);
            driverLocationFragment.setOrderId("" + mDetailModel.getData().getOrderNo());
            // commitAllowingStateLoss lets the map be added even after the state has been saved,
            // at the cost of losing this transaction on restore.
            getChildFragmentManager().beginTransaction().replace(R.id.mapOrderAccepted, driverLocationFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only an OrderDetailActivity host offers a navigation bar; in any other host the cancel
        // action is not wired.
        NavigateBar navigateBar = getControlNavigation();
        if (null != navigateBar) {
            navigateBar.setOnOperateClickListener(this);
            navigateBar.setOperateTitle("取消");
        }
    }

    public NavigateBar getControlNavigation() {
        if (getActivity() instanceof OrderDetailActivity) {
            return ((OrderDetailActivity) getActivity()).getNavigateBar();
        }
        return null;
    }

    /**
     * 呼叫司机
     */
    @OnClick(R.id.ivMobile)
    public void callPhone() {
        // Returns quietly when order data is missing, as the other click handlers do.
        if (mDetailModel == null || mDetailModel.getData() == null) return;
        DeviceUtil.dialPhone(getContext(), mDetailModel.getData().getDriverPhone());
    }

    /**
     * 填写车牌号
     */
    @OnClick(R.id.tvCarNumb)
    public void fillMoreInfo() {
        // The one-argument constructor hands this fragment in as the keyboard listener; it is also
        // the parent, so onAttach finds it again after re-creation.
        fragment = new CarNumbInputFragment(this);
        Bundle bundle = new Bundle();
        // Passes the current plate tag, which is null until a plate is known; the dialog then
        // starts empty.
        bundle.putString("carNumber", (String) tvCarNumb.getTag(R.id.history_address_tag));
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "carNumb");
    }

    /**
     * 选择平台
     */
    @OnClick(R.id.tvPlatform)
    public void platformSelected() {
        // 请求网络
        getPresenter().getPlatformInfo();
    }

    @Override
    public void onGetCarPlatformSuccess(CarPlatformModel platformModel) {
        mCachePlatform = platformModel;
        ArrayList<ChoiceItemBean> itemBeans = new ArrayList<>();
        // Each server entry becomes a ChoiceItemBean with the brand as content and the value as
        // code, the same pair that submit later sends as rentalBrand and rentalBrandVal.
        for (CarPlatformModel.DataBean item : platformModel.getData()) {
            ChoiceItemBean itemBean = new ChoiceItemBean();
            itemBean.setContent(item.getBrand());
            itemBean.setCode(item.getValue());
            itemBeans.add(itemBean);
        }
        // 弹出BottomSheet选择
        BottomChoicesSheet sheet = new BottomChoicesSheet();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_LIST_TITLE", "选择租用平台");
        bundle.putParcelableArrayList("KEY_LIST_VALUES", itemBeans);
        sheet.setArguments(bundle);
        sheet.show(getChildFragmentManager(), "carPlatform");
    }

    @OnClick(R.id.btnSubmit)
    public void onClickSubmit(View view) {
        if (mDetailModel == null || mDetailModel.getData() == null) return;
        // Validation goes by tags, not text: the platform is checked first, then the plate, and
        // each missing one stops the submit with a toast.
        if (null == tvPlatform.getTag(R.id.history_address_tag)) {
            UI.show("请选择租用平台");
            return;
        }
        if (null == tvCarNumb.getTag(R.id.history_address_tag)) {
            UI.show("请填写车牌号");
            return;
        }
        ChoiceItemBean itemBean = (ChoiceItemBean) tvPlatform.getTag(R.id.history_address_tag);
        String carNumb = (String) tvCarNumb.getTag(R.id.history_address_tag);
        // do post request
        PostAcceptedCarInfoRequest request = new PostAcceptedCarInfoRequest();
        // The order number becomes a string by concatenation; the server's reply ends in
        // onConfirmAcceptedCarInfo.
        request.setOrderNo("" + mDetailModel.getData().getOrderNo());
        request.setPlateNumber(carNumb);  // 车牌号
        request.setRentalBrand(itemBean.getContent());
        request.setRentalBrandVal(itemBean.getCode());
        getPresenter().postAcceptedCarInfo(request);
    }

    @Override
    public void onConfirmAcceptedCarInfo(CommonModel commonModel) {
        // Only the server message is shown; the fields keep their values.
        UI.show(commonModel.getMsg());
    }

    @Override
    public void onBottomSelectedResult(BottomChoicesSheet sheet, Bundle extra) {
        // A null result leaves the previous platform in place, but the sheet is dismissed either
        // way.
        ChoiceItemBean itemBean = extra.getParcelable("KEY_SELECTED_RESULT");
        if (null != itemBean) {
            tvPlatform.setText(itemBean.getContent());
            tvPlatform.setTag(R.id.history_address_tag, itemBean);
        }
        sheet.dismissAllowingStateLoss();
    }

    /**
     * 车牌输入回调
     *
     * @param carNumb   车牌号
     * @param completed 是否正确输入
     */
    @Override
    public void onCompleted(String carNumb, boolean completed) {
        // Text and tag take the plate whether or not completed is true.
        tvCarNumb.setText(carNumb);
        tvCarNumb.setTag(R.id.history_address_tag, carNumb);
        if (null != fragment) {
            // Dismissal errors are logged and swallowed; fragment then keeps its reference until
            // the next fillMoreInfo replaces it.
            try {
                fragment.dismissAllowingStateLoss();
                fragment = null;
            } catch (Exception ex) {
                Timber.d(ex);
            }
        }
    }

    @Override
    public void onChanged(String s, boolean b) {
    }

    @Override
    public void showBlockingProgress(int messageId) {
        mWaitDialog = CarNetWaitDialog.getAndShow(mWaitDialog, this);
    }

    @Override
    public void hideProgress() {
        CarNetWaitDialog.close(mWaitDialog);
    }

    @Override
    public void showErrorMessage(@NonNull String message) {
        UI.show(message);
    }

    @Override
    public void onOperateClick(View v) {
        if (mDetailModel == null || mDetailModel.getData() == null) return;
        // 取消订单
        CommonDialog dialog = new CommonDialog();
        dialog.setInfo(null, "当前有一笔订单正在派单中，点击确定取消订单？");
        dialog.setOnOutAndBackCancel(false, false);
        // Confirm starts CancelReasonActivity with the order number under "orderNo" and then
        // closes the dialog; the other button only closes it.
        dialog.doubleButton("确定", view -> {
            // 跳转页面
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", String.valueOf(mDetailModel.getData().getOrderNo()));
            Intent intent = new Intent(getContext(), CancelReasonActivity.class);
            intent.putExtras(bundle);
            // The result comes back to onActivityResult with this same request code.
            startActivityForResult(intent, 10010);
            CommonDialog.close(dialog);
        }, "取消", view -> {
            CommonDialog.close(dialog);
        });
        dialog.show(getChildFragmentManager(), "cancelDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code or result, such as a reason screen left without confirming, keeps this
        // page open.
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            // 关闭当前页面
            Activity activity = getActivity();
            if (null != activity) {
                activity.finish();
            }
        }
    }

}
