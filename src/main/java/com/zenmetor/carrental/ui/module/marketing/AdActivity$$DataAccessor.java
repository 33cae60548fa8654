/*
 * Saves the activity's adUrl into a Bundle under "adUrl" and reads it back. When the key is absent
 * on restore, the field keeps its current value.
 */
package com.zenmetor.carrental.ui.module.marketing;

import android.os.Bundle;

import com.thirtydegreesray.dataautoaccess.DataAutoAccess;

public class AdActivity$$DataAccessor<T extends AdActivity> implements DataAutoAccess.DataAccessor<T> {
  @Override
  public void getData(T target, Bundle savedInstanceState) {
    if (savedInstanceState.containsKey("adUrl")) target.adUrl = DataAutoAccess.getCastData("adUrl", savedInstanceState);
  }

  @Override
  public void saveData(T target, Bundle outState) {
    outState.putString("adUrl", target.adUrl);
  }
}
