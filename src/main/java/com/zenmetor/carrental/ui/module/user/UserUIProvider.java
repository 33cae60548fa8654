/*
 * Serves the "COMPONENT_USER_INFO" component for the edit screen. For "USER_MODIFY_NAME" and
 * "USER_MODIFY_PHONE" it builds one ModifyUserRequest, taking the new value from
 * "COMPONENT_VALUE1" and the remaining fields from UserStore. It posts the request, writes the new
 * value to UserStore only on success, and then answers the waiting call with sendCCResult. Any
 * other action returns false.
 */
package com.zenmetor.carrental.ui.module.user;

import com.android.lib2.App;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.reset.model.CommonModel;
import com.zenmetor.carrental.reset.provider.BaseProvider;
import com.zenmetor.carrental.reset.request.ModifyUserRequest;

public class UserUIProvider extends BaseProvider implements IComponent {
    @Override
    public String getName() {
        // This must match the component name that EditInfoActivityPresenter calls.
        return "COMPONENT_USER_INFO";
    }

    @Override
    public boolean onCall(CC cc) {
        switch (cc.getActionName()) {
            case "USER_MODIFY_NAME":
                modifyName(cc);
                return true;
            case "USER_MODIFY_PHONE":
                modifyPhone(cc);
                return true;
        }
        // Returning true tells CC that the two actions reply later through CC.sendCCResult with
        // the call id; false that the result was sent synchronously.
        return false;
    }
    private void modifyName(CC cc) {
        ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
        // A String is expected, as the edit screen passes the text field's content; any other type
        // would throw ClassCastException here.
        String name = (String) cc.getParamItem("COMPONENT_VALUE1");
        modifyUserRequest.setName(name);
        String formatBirthDay = UserStore.getFormatBirthDay();
        // Null becomes empty so that replaceAll below can run; replaceAll then turns each 年, 月 or
        // 日 into a hyphen.
        if (formatBirthDay == null){
            formatBirthDay = "";
        }
        formatBirthDay = formatBirthDay.replaceAll("年|月|日", "-");
        modifyUserRequest.setBirthDay(formatBirthDay);
        String gender = UserStore.getGender();
        // This is the same mapping as the presenter: "女" to "2", "男" to "1", and anything else to
        // "0".
        String genderCode = "0";
        if ("女".equals(gender)) {
            genderCode = "2";
        }else if("男".equals(gender)){
            genderCode = "1";
        }
        modifyUserRequest.setGender(genderCode);
        modifyUserRequest.setStandbyContact(UserStore.getStandbyContact());

        makeRestCall(
                ResetProvider.provideRetrofit(App.getHost())
                        .create(GistService.class)
                        .postModifyUserInfo(modifyUserRequest),
                (CommonModel commonModel) -> {
                    // UserStore changes only on success, so UserInformActivity's onResume reload
                    // shows the new name only when the server accepted it.
                    if (commonModel.isSuccess()) UserStore.setUserName(name);
                    CCResult ccResult = commonModel.isSuccess() ? CCResult.success() : CCResult.error(commonModel.getMsg());
                    // The call id ties this result to the asynchronous call, whose callback in
                    // EditInfoActivityPresenter then runs on the main thread.
                    CC.sendCCResult(cc.getCallId(), ccResult);
                }
        );
    }

    private void modifyPhone(CC cc) {
        ModifyUserRequest modifyUserRequest = new ModifyUserRequest();
        String content = (String) cc.getParamItem("COMPONENT_VALUE1");
        // Only the standby contact takes the new value; the other fields mirror UserStore.
        modifyUserRequest.setStandbyContact(content);
        String formatBirthDay = UserStore.getFormatBirthDay();
        modifyUserRequest.setBirthDay(formatBirthDay);
        String gender = UserStore.getGender();
        String genderCode = "0";
        if ("女".equals(gender)) {
            genderCode = "2";
        }else if("男".equals(gender)){
            genderCode = "1";
        }
        modifyUserRequest.setGender(genderCode);
        modifyUserRequest.setName(UserStore.getUserName());
        makeRestCall(
                ResetProvider.provideRetrofit(App.getHost())
                        .create(GistService.class)
                        .postModifyUserInfo(modifyUserRequest),
                (CommonModel commonModel) -> {
                    // As with the name, the stored standby contact is replaced only after a
                    // successful response.
                    if (commonModel.isSuccess()) UserStore.setStandbyContact(content);
                    CCResult ccResult = commonModel.isSuccess() ? CCResult.success() : CCResult.error(commonModel.getMsg());
                    CC.sendCCResult(cc.getCallId(), ccResult);
                }
        );
    }
}
