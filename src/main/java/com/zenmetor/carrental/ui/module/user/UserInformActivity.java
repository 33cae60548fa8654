/*
 * Shows the user's name, phone, gender, birthday and standby contact as stored in UserStore, and
 * lets four of them be changed. Birthday and gender are picked here through a date picker and a
 * bottom sheet, and their results go to the presenter. The presenter's save ends in
 * onModifySuccess, which reloads every label from UserStore. Name and standby contact are edited
 * in EditInfoActivity, and the reload in onResume shows their new values on return. Destroying the
 * screen posts a change event on the default EventBus.
 */
package com.zenmetor.carrental.ui.module.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib2.helper.Bundler;
import com.android.lib2.ui.base.BaseActivity;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.EventUtil;
import com.zenmetor.carrental.reset.bean.ChoiceItemBean;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.ui.widgets.CarNetWaitDialog;
import com.zenmetor.carrental.ui.widgets.bottomdialog.BottomChoicesSheet;
import com.zenmetor.carrental.ui.widgets.bottomdialog.OnBottomSelectedListener;
import com.zenmetor.tools.base.NavigateBar;
import com.zenmetor.tools.widgets.UI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInformActivity extends BaseActivity<UserInformActivityMvp.View, UserInformActivityPresenter> implements UserInformActivityMvp.View, OnDateSetListener, OnBottomSelectedListener {

    @Override
    @NonNull
    public UserInformActivityPresenter providePresenter() {
        return new UserInformActivityPresenter();
    }

    @BindView(R.id.navigateBar)
    NavigateBar navigateBar;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.llBirthday)
    LinearLayout llBirthday;
    @BindView(R.id.tvAnotherPhone)
    TextView tvAnotherPhone;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llName)
    LinearLayout llName;

    CarNetWaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
    }

    private void initViews() {
    }

    @Override
    protected int layout() {
        return R.layout.activity_user_information;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // navigateBar serves as a sign that the views are bound, because resetLabelValue writes to
        // the bound TextViews.
        if (navigateBar != null) {
            resetLabelValue();
        }
    }

    @OnClick({R.id.llBirthday, R.id.llPhone, R.id.llSex, R.id.llName})
    public void onLayoutClick(View v) {
        switch (v.getId()) {
            case R.id.llBirthday:
                // The presenter's builder has a null callback; setting this activity here routes
                // the chosen date to onDateSet.
                TimePickerDialog.Builder builder = getPresenter().getTimePickBuilder();
                builder.setCallBack(this).build().show(getSupportFragmentManager(), "birthDay");
                break;
            case R.id.llPhone:
                // Both text rows use the STRING type, so EditInfoActivity only requires non-empty
                // text and shows checkTips otherwise; editAction picks the UserUIProvider action
                // that saves the value.
                UI.jumpWithArgs(EditInfoActivity.class, Bundler.start().put("type", EditInfoActivity.EditType.STRING.toString())
                        .put("checkTips", "请输入备用联系人")
                        .put("editAction", "USER_MODIFY_PHONE").end());
                break;
            case R.id.llSex:
                // Only the content strings matter downstream, because the presenter turns "男" and
                // "女" back into the codes "1" and "2" itself.
                List<ChoiceItemBean> list = new ArrayList<>();
                BottomChoicesSheet bottomChoicesSheet = new BottomChoicesSheet();
                ChoiceItemBean choiceItemBean = new ChoiceItemBean();
                choiceItemBean.setContent("男");
                choiceItemBean.setCode("1");

                ChoiceItemBean choiceItemBean1 = new ChoiceItemBean();
                choiceItemBean1.setContent("女");
                choiceItemBean1.setCode("2");

                list.add(choiceItemBean);
                list.add(choiceItemBean1);

                Bundle bundle = new Bundle();
                bundle.putString("KEY_LIST_TITLE", "请选择性别");
                // The cast holds because list was created as an ArrayList, which
                // putParcelableArrayList requires.
                bundle.putParcelableArrayList("KEY_LIST_VALUES", (ArrayList<ChoiceItemBean>) list);
                bottomChoicesSheet.setArguments(bundle);
                bottomChoicesSheet.show(getSupportFragmentManager(), "sexChoice");
                break;
            case R.id.llName:
                UI.jumpWithArgs(EditInfoActivity.class,Bundler.start().put("type", EditInfoActivity.EditType.STRING.toString())
                .put("checkTips", "请输入姓名")
                .put("editAction", "USER_MODIFY_NAME").end());
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        // The date is formatted in the device's default time zone, so a pick of 1 May 1990 becomes
        // "1990-05-01". The stored gender is resent so that only the birthday changes.
        String text = new SimpleDateFormat("yyyy-MM-dd").format(new Date(millseconds));
        // The label changes at once, but onModifySuccess reloads it from UserStore after the save,
        // so a failed save shows the old date again.
        tvBirthday.setText(text);
        getPresenter().modifyBirthdayAndGender(text, UserStore.getGender());
        tvBirthday.setTag(R.id.history_address_tag,millseconds);
    }

    @Override
    public void onBottomSelectedResult(BottomChoicesSheet instance, Bundle bundle) {
        ChoiceItemBean xBean = bundle.getParcelable("KEY_SELECTED_RESULT");
        // With no selection nothing is saved, but the sheet is still dismissed below.
        if (xBean != null){
            tvSex.setText(xBean.getContent());
            String formatBirthDay = UserStore.getFormatBirthDay();
            // The stored birthday is resent so that only the gender changes; the presenter maps
            // this content to a code.
            getPresenter().modifyBirthdayAndGender(formatBirthDay, xBean.getContent());
            tvSex.setTag(R.id.history_address_tag,xBean);
        }
        // Dismissing while allowing state loss avoids an exception if the activity's state was
        // already saved.
        instance.dismissAllowingStateLoss();
    }

    @Override
    public void onModifySuccess() {
        resetLabelValue();
    }

    void resetLabelValue(){
        tvName.setText(UserStore.getUserName());
        tvMobile.setText(UserStore.getUserPhone());
        tvSex.setText(UserStore.getGender());
        String formatBirthDay = UserStore.getFormatBirthDay();
        tvBirthday.setText(formatBirthDay);
        tvAnotherPhone.setText(UserStore.getStandbyContact());
    }

    @Override
    public void showBlockingProgress(int progressStatus) {
        mWaitDialog = CarNetWaitDialog.getAndShow(mWaitDialog,this);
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
    protected void onDestroy() {
        // This is posted on every destroy with a null payload, whether or not anything was
        // changed, and before super.onDestroy.
        EventBus.getDefault().post(EventUtil.createBean("KEY_USER_INFO_CHANGE",null));
        super.onDestroy();
    }
}
