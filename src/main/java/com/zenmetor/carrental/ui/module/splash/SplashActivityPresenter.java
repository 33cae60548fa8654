/*
 * Presenter that fetches the marketing data once and passes the response to the view's
 * onMarketingSuccess. Only a result callback is given to makeRestCall here.
 */
package com.zenmetor.carrental.ui.module.splash;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;

public class SplashActivityPresenter extends BasePresenter<SplashActivityMvp.View> implements SplashActivityMvp.Presenter {
    public void getMarketingActivity() {
        makeRestCall(
                ResetProvider
                        .provideRetrofit(App.getHost())
                        .create(GistService.class)
                        .getMarketingActivity(),
                (marketingActivityModel) ->
                        sendToView(view ->
                                view.onMarketingSuccess(marketingActivityModel)));
    }
}
