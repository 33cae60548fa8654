/*
 * Contracts for the feedback screen: the presenter receives the submit response model, and the
 * view is told only of a successful submit.
 */
package com.zenmetor.carrental.ui.module.set;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.model.CommonModel;

interface FeedBackActivityMvp {

    interface View extends BaseMvp.FAView {

        void onFeedbackSuccess(CommonModel commonModel);
    }


    interface Presenter extends BaseMvp.FAPresenter {

        void onFeedbackResult(CommonModel commonModel);
    }
}
