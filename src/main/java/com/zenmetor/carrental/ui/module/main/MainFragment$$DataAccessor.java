/*
 * Restores and saves three fields of MainFragment (latitude, longitude and city code) through a
 * Bundle for the DataAutoAccess library. getData copies each value back only when its key is
 * present. saveData always writes all three under the same string keys.
 */
package com.zenmetor.carrental.ui.module.main;

import android.os.Bundle;

import com.thirtydegreesray.dataautoaccess.DataAutoAccess;

public class MainFragment$$DataAccessor<T extends MainFragment> implements
        DataAutoAccess.DataAccessor<T> {

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public void getData(T target, Bundle savedInstanceState) {
        // Each key string must match the one written in saveData. A missing key leaves the field
        // at its current value.
        if (savedInstanceState.containsKey("mLat")) {
            target.mLat = (Double) DataAutoAccess.getCastData("mLat", savedInstanceState);
        }
        if (savedInstanceState.containsKey("mLng")) {
            target.mLng = (Double) DataAutoAccess.getCastData("mLng", savedInstanceState);
        }
        if (savedInstanceState.containsKey("mCityCode")) {
            target.mCityCode = (String) DataAutoAccess.getCastData("mCityCode", savedInstanceState);
        }
    }

    @Override
    public void saveData(T target, Bundle outState) {
        outState.putDouble("mLat", target.mLat);
        outState.putDouble("mLng", target.mLng);
        outState.putString("mCityCode", target.mCityCode);
    }

}
