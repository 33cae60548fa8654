/*
 * Presenter for that screen; it only inherits BasePresenter behaviour.
 */
package com.zenmetor.carrental.ui.module.set;

import com.android.lib2.presenter.BasePresenter;

public class SettiingActivityPresenter extends BasePresenter<SettiingActivityMvp.View> implements SettiingActivityMvp.Presenter {

}
