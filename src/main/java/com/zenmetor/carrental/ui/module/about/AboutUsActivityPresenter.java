/*
 * Presenter for the about screen, adding nothing to its base class.
 */
package com.zenmetor.carrental.ui.module.about;

import com.android.lib2.presenter.BasePresenter;

public class AboutUsActivityPresenter extends BasePresenter<AboutUsActivityMvp.View> implements AboutUsActivityMvp.Presenter
{

}
