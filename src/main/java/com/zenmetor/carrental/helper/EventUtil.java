/*
 * Defines event keys for order, login, logout and user-info changes, plus a Bean that carries a
 * type, a value and optional data between components. createBean fills in type and value. Bean
 * writes and reads its three strings through a Parcel, so it can travel in Intents and Bundles.
 */
package com.zenmetor.carrental.helper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 事件传递
 */
public class EventUtil {


    /**
     * 详情，取消订单成功，建议根据id判定
     * 全部订单详情，订单信息变化，但是无数据回显
     * 我的租车详情，透传订单信息，费用信息会回显
     */
    public static final String KEY_ORDER_PAY_INFO_CACHE = "KEY_ORDER_PAY_INFO_CACHE";

    /**
     * 登录成功，充值模块回显费押金，我的租车回显订单状态
     */
    public static final String KEY_LOGIN_SUCCESS = "KEY_LOGIN_SUCCESS";


    /**
     * 用户信息发生变化，主要用于刷填订单信息，以及地址信息
     */
    public static final String KEY_USER_INFO_CHANGE = "KEY_USER_INFO_CHANGE";
    /**
     * 登出成功，我的租车刷新数据，主页停止轮询，页面跳转
     */
    public static final String KEY_LOGOUT_SUCCESS = "KEY_LOGOUT_SUCCESS";


    /**
     * 订单状态发生变化，主页，我的订单，首页需要刷新
     */
    public static final String KEY_ORDER_STATE_CHANGE = "KEY_ORDER_STATE_CHANGE";


    /**
     * 生成数据
     *
     * @param type
     * @param value
     * @return
     */
    public static Bean createBean(String type, String value) {
        // data is left null; set it separately with setData when it is needed.
        Bean bean = new Bean();
        bean.setType(type);
        bean.setValue(value);
        return bean;
    }


    /**
     * Plain mutable holder; any of its three strings may be null, and Parcel's string methods
     * carry null through.
     */
    public static class Bean implements Parcelable {


        String type;
        String value;
        String data;

        public void setData(String data) {
            this.data = data;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getData() {
            return data;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the bean holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in the order type, value, data. The Parcel constructor below
            // reads them in the same order, so both must change together, or the fields will swap.
            dest.writeString(this.type);
            dest.writeString(this.value);
            dest.writeString(this.data);
        }

        public Bean() {
        }

        protected Bean(Parcel in) {
            this.type = in.readString();
            this.value = in.readString();
            this.data = in.readString();
        }

        /**
         * Lets Android rebuild a Bean, or an array of Beans, from a Parcel.
         */
        public static final Parcelable.Creator<Bean> CREATOR = new Parcelable.Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel source) {
                return new Bean(source);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };
    }

}
