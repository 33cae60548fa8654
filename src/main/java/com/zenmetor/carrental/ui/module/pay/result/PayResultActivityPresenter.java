/*
 * Presenter for the payment result screen; all behaviour comes from BasePresenter.
 */
package com.zenmetor.carrental.ui.module.pay.result;

import com.android.lib2.presenter.BasePresenter;

public class PayResultActivityPresenter extends
        BasePresenter<PayResultActivityMvp.View> implements PayResultActivityMvp.Presenter{
}
