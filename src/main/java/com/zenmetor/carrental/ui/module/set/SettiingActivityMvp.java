/*
 * Empty view and presenter contract for a settings screen.
 */
package com.zenmetor.carrental.ui.module.set;

import com.android.lib2.ui.base.mvp.BaseMvp;

public interface SettiingActivityMvp {
    interface View extends BaseMvp.FAView {
    }

    interface Presenter extends BaseMvp.FAPresenter {
    }
}
