/*
 * Names the components reachable through the CC component bus and the actions passed between them.
 * jumpLogin uses COMPONENT_LOGIN to ask the login component, asynchronously, to show its login
 * screen.
 */
package com.zenmetor.carrental.helper;

import com.billy.cc.core.component.CC;

/**
 * 组件间通信
 */

public class Component {

    /**
     * 登录组建
     */
    public final static String COMPONENT_LOGIN = "componentLogin";

    /**
     * 自身
     */
    public final static String COMPONENT_SELF = "MainUIProvider";


    /**
     * 重要的用户信息
     */
    public final static String COMPONENT_USER_INFO = "COMPONENT_USER_INFO";


    /**
     * 暂时的网约车界面连接
     * 待定
     */
    public static final String COMPONENT_VALUE1 = "COMPONENT_VALUE1";
    public static final String COMPONENT_VALUE2 = "COMPONENT_VALUE2";
    public static final String COMPONENT_VALUE3 = "COMPONENT_VALUE3";
    public static final String COMPONENT_VALUE4 = "COMPONENT_VALUE4";


    /**
     * Fire-and-forget: callAsync is given no callback, so the caller returns at once and never
     * learns whether the login component handled "showLogin".
     */
    public static void jumpLogin() {
        CC.obtainBuilder(COMPONENT_LOGIN)
                .setActionName("showLogin")
                .build()
                .callAsync();
    }

    public interface action {
        /**
         * 更新昵称
         */
        String USER_MODIFY_NAME = "USER_MODIFY_NAME";

        /**
         * 更新手机号
         */
        String USER_MODIFY_PHONE = "USER_MODIFY_PHONE";
    }
}
