/*
 * Presenter for the web activity; it adds nothing beyond BasePresenter's behaviour.
 */
package com.zenmetor.carrental.ui.module.web;

import com.android.lib2.presenter.BasePresenter;

public class WebViewActivityPresenter
		extends BasePresenter<WebViewActivityMvp.View>
		implements WebViewActivityMvp.Presenter {
}
