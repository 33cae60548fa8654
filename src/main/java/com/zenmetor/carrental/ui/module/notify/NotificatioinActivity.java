/*
 * Hosts the notification list. onCreate places a NotifycationFragment in the container, and that
 * fragment's refresh and load-more gestures call pullList, which forwards to the presenter. The
 * presenter answers through onListSuccess, which stops both refresh indicators and updates the
 * empty-state cover only for refresh results. It then replaces or appends rows in the fragment's
 * adapter.
 */
package com.zenmetor.carrental.ui.module.notify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.android.lib2.ui.base.BaseActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.reset.model.NotifyListModel;
import com.zenmetor.carrental.ui.widgets.ExceptionCover;
import com.zenmetor.tools.base.NavigateBar;

public class NotificatioinActivity extends BaseActivity<NofificationActivityMvp.View, NofificatioinActivityPresenter> implements NofificationActivityMvp.View {


    @BindView( R.id.navigateBar ) NavigateBar navigateBar;

    @BindView( R.id.container ) FrameLayout container;

    @BindView( R.id.cover ) ExceptionCover cover;

    NotifycationFragment mNotifyFragment;

    @NonNull
    @Override
    public NofificatioinActivityPresenter providePresenter() {
        return new NofificatioinActivityPresenter();
    }

    @Override
    protected int layout() {
        return R.layout.activity_nofificatioin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is kept so onListSuccess can reach its refresh layout and adapter.
        mNotifyFragment = (NotifycationFragment) NotifycationFragment.build( this, NotifycationFragment.class.getName(), null );

        // commitNow runs the transaction synchronously, so the fragment is attached before
        // onCreate returns.
        getSupportFragmentManager()
                .beginTransaction()
                .replace( R.id.container, mNotifyFragment )
                .commitNowAllowingStateLoss();
    }

    @Override
    public void pullList(boolean fresh) {
        getPresenter().getNotifyList(fresh);
    }

    @Override
    public void onListSuccess(NotifyListModel notifyListModel) {

        if( mNotifyFragment != null ){

            // Both indicators are ended whichever kind of load just finished.
            mNotifyFragment.getRefreshLayout().endRefreshing();
            mNotifyFragment.getRefreshLayout().endLoadingMore();

            // Only refresh results decide the cover: a non-empty first page hides it, and an empty
            // or null one shows the no-data cover with a tip text. Load-more results leave the
            // cover as it is.
            if( notifyListModel != null && notifyListModel.isFlag()){
                if( notifyListModel.getData() != null && !notifyListModel.getData().isEmpty() ){
                    cover.setErrorCover(ExceptionCover.COVER_INVISIBLE);
                }else{
                    cover.setErrorCover(ExceptionCover.COVER_NO_DATE);
                    cover.setErrorTips("暂时没有任何消息哦");
                }
            }

            // A null model or null data changes no rows, but notifyDataSetChanged below still
            // runs.
            if( notifyListModel != null && notifyListModel.getData() != null ){
                if( notifyListModel.isFlag()){
                    mNotifyFragment.getAdapter().lisFresh( notifyListModel.getData() );
                }else{
                    mNotifyFragment.getAdapter().listAdd( notifyListModel.getData() );
                }
            }

            mNotifyFragment.getAdapter().notifyDataSetChanged();

        }

    }
}
