/*
 * Defines the contract between the main screen and its presenter. The view gets heartbeat, update,
 * one-shot location and drawer callbacks. The presenter receives the results of the location
 * upload, the device-id upload and the push-tag binding.
 */
package com.zenmetor.carrental.ui.module.main;

import com.amap.api.location.AMapLocation;
import com.android.lib2.ui.base.mvp.BaseMvp;
import com.zenmetor.carrental.reset.model.CommonModel;
import com.zenmetor.carrental.reset.model.VersionModel;

public interface MainActivityMvp {
    interface View extends BaseMvp.FAView {

        /**
         * 心跳
         */
        void onTicker();

        /**
         * 版本更新
         */
        void onVersionNeedUpdate(VersionModel model);

        /**
         * 获取到了一次定位结果
         */
        void onOnceLocationSuccess(AMapLocation aMapLocation);

        /**
         * 关闭抽屉
         */
        void closeDrawer();
    }

    /**
     * Each method takes the outcome of one background request, so the presenter can record that
     * the step is done and avoid repeating it.
     */
    interface Presenter extends BaseMvp.FAPresenter {
        /**
         * 上传位置信息
         */
        void onPostUserCityInfoResult(CommonModel model);

        /**
         * 上传设备信息
         */
        void onUploadDeviceIdResult(CommonModel model);

        /**
         * 绑定推送标签
         */
        void onBindPushTagResult(boolean isSuccess);
    }
}
