/*
 * Contract between the user information screen and its presenter; onModifySuccess follows a
 * birthday or gender save attempt.
 */
package com.zenmetor.carrental.ui.module.user;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface UserInformActivityMvp {

    interface Presenter extends BaseMvp.FAPresenter {
    }

    interface View extends BaseMvp.FAView{
        void onModifySuccess();
    }
}
