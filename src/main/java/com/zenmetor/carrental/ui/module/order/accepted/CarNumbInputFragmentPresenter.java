/*
 * Presenter for the plate-input dialog; it adds nothing to the base presenter.
 */
package com.zenmetor.carrental.ui.module.order.accepted;

import com.android.lib2.presenter.BasePresenter;

public class CarNumbInputFragmentPresenter extends BasePresenter<CarNumbInputFragmentMvp.View> implements
        CarNumbInputFragmentMvp.Presenter {
}
