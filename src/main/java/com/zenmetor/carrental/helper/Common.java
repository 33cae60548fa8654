/*
 * Holds shared string constants used as push-message labels and as keys that say what to open when
 * a notification is tapped; nothing here has behaviour.
 */
package com.zenmetor.carrental.helper;

/**
 * 存放公共的常量
 */
public class Common {

    /**
     * 司机接单推送推送标签
     */
    public final static String PUSH_LABEL_DRIVER_TAKER_ORDER = "driverTakeOrder";

    /**
     * 用户点击系统通知栏的解析key
     */
    public static final String PUSH_TYPE_ORDER_DETIAL = "orderDetail";

    public static final String PUSH_TYPE_MAIN_PAGE = "mainPage";


    /**
     * 司机租赁车辆确认收车推送标签
     */
    public final static String PUSH_LABEL_DRIVER_CAR_RESTITUTING = "carRestituting";

    /**
     * 司机租赁车辆确认交车推送标签
     */
    public final static String PUSH_LABEL_DRIVER_CAR_RESTITUTED = "carRestituted";
}
