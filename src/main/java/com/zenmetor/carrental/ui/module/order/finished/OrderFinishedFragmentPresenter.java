/*
 * Presenter for the finished-order screen that uses BasePresenter's behaviour unchanged.
 */
package com.zenmetor.carrental.ui.module.order.finished;

import com.android.lib2.presenter.BasePresenter;

public class OrderFinishedFragmentPresenter extends BasePresenter<OrderFinishedFragmentMvp.View> implements OrderFinishedFragmentMvp.Presenter{

}
