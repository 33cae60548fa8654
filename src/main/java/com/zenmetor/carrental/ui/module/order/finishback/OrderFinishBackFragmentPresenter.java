/*
 * Presenter for the finish-back screen that inherits all its behaviour from BasePresenter
 * unchanged.
 */
package com.zenmetor.carrental.ui.module.order.finishback;

import com.android.lib2.presenter.BasePresenter;

public class OrderFinishBackFragmentPresenter extends BasePresenter<OrderFinishBackFragmentMvp.View> implements OrderFinishBackFragmentMvp.Presenter{

}
