/*
 * Builds the birthday picker for UserInformActivity. Saves birthday and gender in one REST request
 * that also resends the stored name and standby contact.
 */
package com.zenmetor.carrental.ui.module.user;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.reset.request.ModifyUserRequest;

public class UserInformActivityPresenter extends BasePresenter<UserInformActivityMvp.View> implements UserInformActivityMvp.Presenter {
    public TimePickerDialog.Builder getTimePickBuilder(){
        long currentMillseconds = System.currentTimeMillis();
        // The L suffix keeps the product in long. 24840 days is 2,146,176,000,000 ms, about 68
        // years before now, which sets the earliest selectable date.
        long minMillseconds = System.currentTimeMillis() - (24840L * 24 * 60 * 60 * 1000);
        // The maximum is 180*30 = 5400 days ahead, which is 466,560,000,000 ms or about 14.8
        // years. The callback is left null for the caller to set.
        return new TimePickerDialog.Builder()
                .setCallBack(null)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(false)
                .setMinMillseconds(minMillseconds)
                .setCurrentMillseconds(currentMillseconds)
                .setMaxMillseconds(currentMillseconds+(180L*24*60*60*30*1000))
                .setThemeColor(App.getInstant().getResources().getColor(R.color.colorAccent))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(App.getInstant().getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(App.getInstant().getResources().getColor(R.color.colorAccent))
                .setWheelItemTextSize(12);
    }

    public void modifyBirthdayAndGender(String birthday,String gender){
        sendToView(v->v.showBlockingProgress(0));
        // "女" maps to "2", "男" maps to "1", and anything else, null included, maps to "0".
        String genderCode = "0";
        if ("女".equals(gender)) {
            genderCode = "2";
        }else if("男".equals(gender)){
            genderCode = "1";
        }
        ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
        // The other two fields are filled from UserStore, so the request carries the current
        // values alongside the new ones.
        modifyUserRequest.setStandbyContact(UserStore.getStandbyContact());
        modifyUserRequest.setBirthDay(birthday);
        modifyUserRequest.setGender(genderCode);
        modifyUserRequest.setName(UserStore.getUserName());
        makeRestCall(
                ResetProvider.provideRetrofit(App.getHost())
                        .create(GistService.class)
                        .postModifyUserInfo(modifyUserRequest),
                (commonModel -> {
                    // Progress is hidden and a message is always shown: the fixed success text, or
                    // the server's message on failure.
                    sendToView(v -> v.hideProgress());
                    String msg = commonModel.isSuccess() ? "修改成功" : commonModel.getMsg();
                    sendToView(v -> v.showErrorMessage(msg));
                    if (commonModel.isSuccess()){
                        // UserStore is written only on success, so after a failed save the labels
                        // are filled back from the stored values.
                        UserStore.setGender(gender);
                        UserStore.setBirthday(birthday);
                    }
                    // This is called whatever the outcome, so the view always reloads its labels.
                    sendToView(UserInformActivityMvp.View::onModifySuccess);
                }));
    }
}
