/*
 * Presenter for the canceled-order fragment; it adds nothing to BasePresenter.
 */
package com.zenmetor.carrental.ui.module.order.canceled;

import com.android.lib2.presenter.BasePresenter;

public class OrderCanceledFragmentPresenter extends BasePresenter<OrderCanceledFragmentMvp.View>
        implements OrderCanceledFragmentMvp.Presenter {
}
