/*
 * Sends the edited value to the "COMPONENT_USER_INFO" component as "COMPONENT_VALUE1" under the
 * given action, and reports the outcome to the view.
 */
package com.zenmetor.carrental.ui.module.user;

import com.android.lib2.presenter.BasePresenter;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;

public class EditInfoActivityPresenter extends BasePresenter<EditInfoActivityMvp.View> implements EditInfoActivityMvp.Presenter {
    public void modify(String actionName, String content){
        sendToView(v->v.showBlockingProgress(0));
        // UserUIProvider handles only "USER_MODIFY_NAME" and "USER_MODIFY_PHONE" as action names.
        CC.obtainBuilder("COMPONENT_USER_INFO")
                .setActionName(actionName)
                .addParam("COMPONENT_VALUE1",content)
                .build()
                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        // This runs on the main thread. A message is always shown, either the
                        // fixed success text or the error text, and onModifyResult follows only on
                        // success.
                        sendToView(v -> v.hideProgress());

                        String msg = result.isSuccess() ? "修改成功":result.getErrorMessage();
                        sendToView(v->v.showErrorMessage(msg));

                        if (result.isSuccess()) {
                            sendToView(v->v.onModifyResult());
                        }
                    }
                });
    }
}
