/*
 * Contract between the settings screen and its presenter, adding the logout callbacks on each
 * side.
 */
package com.zenmetor.carrental.ui.module.set;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.model.CommonModel;

interface SetActivityMvp {
    interface View extends BaseMvp.FAView {
        void onLogoutSuccess(CommonModel commonModel);
    }

    interface Presenter extends BaseMvp.FAPresenter {
        void onLogoutResult(CommonModel commonModel);
    }
}
