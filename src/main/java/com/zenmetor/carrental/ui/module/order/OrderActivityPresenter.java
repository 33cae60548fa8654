/*
 * Loads orders a page at a time and looks up dispatch details for a single order. A ListIndicator
 * made in onCreate holds the paging position. getOrderList resets it on refresh and sends it with
 * the request, and onOrderListResult advances it only for a non-empty page before passing the
 * model to the view. getDispatchOrderInfo wraps its request in a blocking progress.
 */
package com.zenmetor.carrental.ui.module.order;

import com.android.lib2.App;
import com.android.lib2.presenter.BasePresenter;
import com.qx.com2net.provider.ResetProvider;
import com.zenmetor.carrental.reset.GistService;
import com.zenmetor.carrental.reset.model.OrderModel;
import com.zenmetor.carrental.ui.base.recycler.ListIndicator;

public class OrderActivityPresenter extends BasePresenter<OrderActivityMvp.View>
                                implements OrderActivityMvp.Presenter{

    private ListIndicator indicator;

    @Override
    protected void onCreate() {
        super.onCreate();
        indicator = ListIndicator.build();
    }

    public void getOrderList( boolean refresh, String mode ){
        if( refresh ){
            indicator.reset();
        }

        makeRestCall(ResetProvider.provideRetrofit(App.getHost())
                .create(GistService.class)
                            .getOrderList(indicator.getIndicatorStr(), mode ), x -> {

            // The refresh flag rides on the model so the view can choose between replacing and
            // appending.
            x.setRefresh( refresh);
            onOrderListResult(x);

        });
    }

    @Override
    public void onOrderListResult(OrderModel orderModel) {
        // An empty or null page leaves the indicator where it was, so the next load-more repeats
        // the same position.
        if( orderModel != null && orderModel.getData() != null && !orderModel.getData().isEmpty() ){
            indicator.addIndicator();
        }
        sendToView( x -> x.onPullListSuccess( orderModel ) );
    }


    public void getDispatchOrderInfo( long no ){

        // A no of 0 or less returns before the progress is shown.
        if( no <= 0 ) return;

        // Progress is shown before the request, and in the response callback it is hidden before
        // the model is handed over; the view then decides on isSuccess.
        sendToView( x -> x.showBlockingProgress( 0 ));
        makeRestCall(ResetProvider.provideRetrofit( App.getHost())
                    .create(GistService.class)
                    .getDispatchingOrderInfo( no + ""), x -> {
            // The number is copied onto the model as text, so 42 becomes "42", matching how it was
            // sent.
            x.setOrderNo(no + "");
            sendToView( y -> y.hideProgress());
            sendToView( y -> y.onDispatchingModelSuccess( x ));
        });

    }

}
