/*
 * Presenter for the ad screen with no behavior beyond BasePresenter.
 */
package com.zenmetor.carrental.ui.module.marketing;

import com.android.lib2.presenter.BasePresenter;

public class AdActivityPresenter extends BasePresenter<AdActivityMvp.View>
    implements AdActivityMvp.Presenter {


}
