/*
 * Loads the notification list page by page for the view. A ListIndicator created in onCreate holds
 * the paging position. getNotifyList resets it on refresh, sends its string with the request, and
 * advances it only when a non-empty page comes back. The response is tagged with the refresh flag
 * and handed to the view's onListSuccess.
 */
package com.zenmetor.carrental.ui.module.notify;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.ui.base.recycler.ListIndicator;

public class NofificatioinActivityPresenter extends BasePresenter<NofificationActivityMvp.View>
                                            implements NofificationActivityMvp.Presenter{

    private ListIndicator indicator;

    @Override
    protected void onCreate() {
        super.onCreate();
        indicator = ListIndicator.build();
    }

    public void getNotifyList( boolean refresh){

        // Resetting first means the request is built from the reset indicator rather than one
        // advanced by earlier load-more calls.
        if( refresh ){
            indicator.reset();
        }

        makeRestCall(ResetProvider.provideRetrofit(App.getHost())
                .create(GistService.class)
                .getNotifyList(indicator.getIndicatorStr()), x -> {
            // The flag tells the view whether to replace the rows or append to them.
            x.setFlag(refresh);
            // An empty or missing page leaves the indicator unchanged, so the next load-more asks
            // for the same position again.
            if( x.getData() != null && !x.getData().isEmpty() ){
                indicator.addIndicator();
            }
            sendToView( y -> y.onListSuccess(x));
        });

    }

}
