/*
 * Empty presenter and view contracts for the about screen, adding no methods.
 */
package com.zenmetor.carrental.ui.module.about;

import com.android.lib2.ui.base.mvp.BaseMvp;

interface AboutUsActivityMvp
{

    interface Presenter extends BaseMvp.FAPresenter
    {

    }


    interface View extends BaseMvp.FAView
    {

    }

}
