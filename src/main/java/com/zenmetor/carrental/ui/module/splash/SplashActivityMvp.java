/*
 * Contract for the splash screen; the view receives the fetched marketing model.
 */
package com.zenmetor.carrental.ui.module.splash;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.model.MarketingActivityModel;

interface SplashActivityMvp {
    interface View extends BaseMvp.FAView {
        void onMarketingSuccess(MarketingActivityModel marketingActivityModel);
    }

    interface Presenter extends BaseMvp.FAPresenter {
    }
}
