/*
 * Saves and restores DispatchingActivity's dispatchingModel as a Parcelable under
 * "dispatchingModel". getData casts the stored value back to DisPatchingOrderModel and leaves the
 * field alone when the key is missing. saveData stores whatever the field holds, including null.
 */
package com.zenmetor.carrental.ui.module.dispatch;

import android.os.Bundle;

import com.thirtydegreesray.dataautoaccess.DataAutoAccess;
import com.zenmetor.carrental.reset.model.DisPatchingOrderModel;

public class DispatchingActivity$$DataAccessor<T extends DispatchingActivity>
      implements DataAutoAccess.DataAccessor<T> {
    @Override
    public void getData(T targetObj, Bundle savedInstanceState) {
        if (savedInstanceState.containsKey("dispatchingModel")) {
            targetObj.dispatchingModel = (DisPatchingOrderModel) DataAutoAccess.getCastData(
                  "dispatchingModel", savedInstanceState);
        }
    }

    @Override
    public void saveData(T targetObj, Bundle outState) {
        outState.putParcelable("dispatchingModel", targetObj.dispatchingModel);
    }
}
