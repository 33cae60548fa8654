/*
 * Contract for the ad screen; its View and Presenter add nothing to the base MVP interfaces.
 */
package com.zenmetor.carrental.ui.module.marketing;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface AdActivityMvp {

    interface View extends BaseMvp.FAView {
    }

    interface Presenter extends BaseMvp.FAPresenter {
    }

}
