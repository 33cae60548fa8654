/*
 * Saves and restores CancelReasonActivity's orderNo under the "orderNo" key of a Bundle. getData
 * overwrites the field only when the key is present; otherwise the field keeps its current value.
 */
package com.zenmetor.carrental.ui.module.dispatch;

import android.os.Bundle;

import com.thirtydegreesray.dataautoaccess.DataAutoAccess;

public class CancelReasonActivity$$DataAccessor<T extends CancelReasonActivity>
      implements DataAutoAccess.DataAccessor<T> {
    @Override
    public void getData(T targetObj, Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("orderNo")) {
            targetObj.orderNo = DataAutoAccess.getCastData(
                  "orderNo", savedInstanceState);
        }
    }

    @Override
    public void saveData(T targetObj, Bundle outState) {
        outState.putString("orderNo", targetObj.orderNo);
    }
}
