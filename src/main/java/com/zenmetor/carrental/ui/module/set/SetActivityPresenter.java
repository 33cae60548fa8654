/*
 * Presenter that logs the user out for the settings screen. With no user id it only clears local
 * user data. Otherwise it shows the wait dialog and posts a logout request. onLogoutResult then
 * clears the same data or shows the server's error.
 */
package com.zenmetor.carrental.ui.module.set;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.helper.TextTool;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.reset.model.CommonModel;
import com.zenmetor.carrental.reset.request.LogoutRequest;

public class SetActivityPresenter extends BasePresenter<SetActivityMvp.View> implements SetActivityMvp.Presenter {

    public void logout(String userId) {
        // With no stored id there is nothing to log out on the server, so local data is cleared
        // and success is reported with a null model.
        if (TextTool.isEmpty(userId)) {
            UserStore.setUserId("");
            UserStore.setUserPhone("");
            UserStore.setLoginState(false);
            sendToView(view -> view.onLogoutSuccess(null));
            return;
        }
        sendToView(view -> view.showBlockingProgress(0));
        LogoutRequest logoutRequest = new LogoutRequest();
        // The server request carries the user id as its token.
        logoutRequest.setToken(userId);
        makeRestCall(
                ResetProvider
                        .provideRetrofit(App.getHost())
                        .create(GistService.class)
                        .postLogout(logoutRequest),
                this::onLogoutResult);
    }

    @Override
    public void onLogoutResult(CommonModel commonModel) {
        // The wait dialog is hidden before either branch, so it never stays up after a reply.
        sendToView(view -> view.hideProgress());
        if (commonModel.isSuccess()) {
            UserStore.setUserId("");
            UserStore.setUserPhone("");
            UserStore.setLoginState(false);
            sendToView(view -> view.onLogoutSuccess(commonModel));
        } else {
            // On failure the screen stays open and shows the server's message.
            sendToView(view -> view.showErrorMessage(commonModel.getMsg()));
        }
    }
}
