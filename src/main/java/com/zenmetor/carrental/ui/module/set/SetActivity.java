/*
 * Settings screen that opens the about and feedback screens, shows the app version in a dialog,
 * and logs the user out. Clicks from four views all arrive at onLlClick, which tells them apart by
 * view id. Logout starts in SetActivityPresenter, which shows or hides the wait dialog through
 * this view and calls onLogoutSuccess when the server accepts it or no user id is stored. That
 * callback asks the login component to show its login screen and then closes this one.
 */
package com.zenmetor.carrental.ui.module.set;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib2.ui.base.BaseActivity;
import com.billy.cc.core.component.CC;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.helper.DeviceUtil;
import com.zenmetor.carrental.helper.EventUtil;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.reset.model.CommonModel;
import com.zenmetor.carrental.ui.module.about.AboutUsActivity;
import com.zenmetor.carrental.ui.widgets.CarNetWaitDialog;
import com.zenmetor.tools.base.NavigateBar;
import com.zenmetor.tools.widgets.UI;
import com.zenmetor.tools.widgets.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class SetActivity extends BaseActivity<SetActivityMvp.View, SetActivityPresenter> implements SetActivityMvp.View {
    @BindView(R.id.navigateBar)
    NavigateBar navigateBar;
    /**
     * Holds whatever getAndShow returns, so hideProgress closes the same wait dialog that
     * showBlockingProgress opened.
     */
    CarNetWaitDialog dialog;
    @Override
    protected int layout() {
        return R.layout.activity_set;
    }

    @Override
    @NonNull
    public SetActivityPresenter providePresenter() {
        return new SetActivityPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Receives clicks for all four views listed above.
     */
    @OnClick({R.id.llAboutUs,R.id.llVersion,R.id.llFeedback,R.id.btSubmit})
    public void onLlClick(View view){
        switch (view.getId()){
            case R.id.llAboutUs:
                UI.jump(AboutUsActivity.class);
                break;
            case R.id.llVersion:
                // This local dialog shadows the wait-dialog field; it is a separate version
                // dialog.
                CommonDialog dialog=new CommonDialog();
                dialog.setOnOutAndBackCancel(false,false);
                // The message is the fixed label followed by the version name read from the
                // device.
                dialog.setInfo(null,"当前版本"+DeviceUtil.getVersionName(SetActivity.this));
                dialog.singleButton("确定", view1 -> CommonDialog.close(dialog));
                dialog.show(getSupportFragmentManager(),"dialogVersion");
                break;
            case R.id.llFeedback:
                UI.jump(FeedBackActivity.class);
                break;
            // Local state is cleared and the logout events are posted before the server answers;
            // the screen finishes in onLogoutSuccess, once its presenter has reported back.
            case R.id.btSubmit:
                // The user id is read here, before UserStore.logout() runs on the next line.
                getPresenter().logout(UserStore.getUserId());
                UserStore.logout();
                EventBus.getDefault().post(EventUtil.createBean("KEY_ORDER_STATE_CHANGE",null));
                EventBus.getDefault().post(EventUtil.createBean("KEY_LOGOUT_SUCCESS",null));
                break;
        }
    }

    @Override
    public void hideProgress() {
        CarNetWaitDialog.close(dialog);
    }

    @Override
    public void showBlockingProgress(int state){
        // The state argument is ignored; every call shows the same wait dialog.
        dialog = CarNetWaitDialog.getAndShow(dialog, this);
    }

    @Override
    public void onLogoutSuccess(CommonModel commonModel) {
        // A null model comes from the presenter's empty-id path, so no server message is shown
        // then.
        if(commonModel!=null){
            UI.show(commonModel.getMsg());
        }
        CC.obtainBuilder("componentLogin")
                .setActionName("showLogin")
                .build()
                .callAsync();
        finish();
    }
}
