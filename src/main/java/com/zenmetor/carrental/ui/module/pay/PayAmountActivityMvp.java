/*
 * Declares the empty View and Presenter contracts that tie the pay amount screen to its presenter
 * through the base MVP types.
 */
package com.zenmetor.carrental.ui.module.pay;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface PayAmountActivityMvp {

  interface View extends BaseMvp.FAView {

  }

  interface Presenter extends BaseMvp.FAPresenter {

  }
}
