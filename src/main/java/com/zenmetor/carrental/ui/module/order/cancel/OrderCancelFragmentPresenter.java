/*
 * Presenter for the cancel-reason fragment; it adds nothing to BasePresenter.
 */
package com.zenmetor.carrental.ui.module.order.cancel;

import com.android.lib2.presenter.BasePresenter;

public class OrderCancelFragmentPresenter extends BasePresenter<OrderCancelFragmentMvp.View>
        implements OrderCancelFragmentMvp.Presenter {
}
