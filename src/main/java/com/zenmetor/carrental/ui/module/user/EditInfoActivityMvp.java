/*
 * Contract between the edit screen and its presenter; onModifyResult signals a successful change.
 */
package com.zenmetor.carrental.ui.module.user;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface EditInfoActivityMvp {
    interface Presenter extends BaseMvp.FAPresenter {
    }

    interface View extends BaseMvp.FAView{
        void onModifyResult();
    }
}
