/*
 * Contract between the notification presenter and its activity: the fragment asks the view to
 * pullList, and results come back through onListSuccess.
 */
package com.zenmetor.carrental.ui.module.notify;

import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.model.NotifyListModel;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

interface NofificationActivityMvp {

    interface Presenter extends BaseMvp.FAPresenter{


    }

    interface View extends BaseMvp.FAView{

        /**
         * Runs on the main thread because the implementation touches views and the adapter.
         */
        @CallOnMainThread
        void onListSuccess( NotifyListModel notifyListModel);

        void pullList( boolean fresh );

    }

}
