/*
 * Restores and saves PayResultActivity's payAmount under the Bundle key "payAmount", so the amount
 * survives the activity being recreated.
 */
package com.zenmetor.carrental.ui.module.pay.result;

import android.os.Bundle;

import com.thirtydegreesray.dataautoaccess.DataAutoAccess;

public class PayResultActivity$$DataAccessor<T extends PayResultActivity> implements DataAutoAccess.DataAccessor<T>{

    @Override
    public void getData(T activity, Bundle savedInstanceState) {
        // If the key is absent, payAmount keeps whatever value it already had.
        if (savedInstanceState.containsKey("payAmount")) {
            activity.payAmount = (String) DataAutoAccess.getCastData("payAmount", savedInstanceState);
        }
    }

    @Override
    public void saveData(T activity, Bundle saveInstanceState) {
        saveInstanceState.putString("payAmount", activity.payAmount);
    }
}
