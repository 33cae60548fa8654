/*
 * Pairs View and Presenter contracts that add nothing beyond the base fragment MVP interfaces.
 */
package com.zenmetor.carrental.ui.module.order.backing;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface OrderBackingFragmentMvp {

  public interface View extends BaseMvp.FAView {
  }

  public interface Presenter extends BaseMvp.FAPresenter {
  }

}
