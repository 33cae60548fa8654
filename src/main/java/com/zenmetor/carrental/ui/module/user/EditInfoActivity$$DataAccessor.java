/*
 * Moves EditInfoActivity's three string fields between the activity and a Bundle: saveData writes
 * them under fixed keys, and getData reads them back under the same keys.
 */
package com.zenmetor.carrental.ui.module.user;

import android.os.Bundle;

import com.thirtydegreesray.dataautoaccess.DataAutoAccess;

public class EditInfoActivity$$DataAccessor<T extends EditInfoActivity> implements DataAutoAccess.DataAccessor<T> {
  @Override
  public void getData(T target, Bundle savedInstanceState) {
    // Each key is checked first, so a Bundle without it leaves the field at its current value
    // rather than setting it to null.
    if (savedInstanceState.containsKey("type")) {
      final Object t = DataAutoAccess.getCastData("type", savedInstanceState);
      target.type = (String)t;
    }
    if (savedInstanceState.containsKey("checkTips")) {
      final Object t = DataAutoAccess.getCastData("checkTips", savedInstanceState);
      target.checkTips = (String)t;
    }
    if (savedInstanceState.containsKey("editAction")) {
      final Object t = DataAutoAccess.getCastData("editAction", savedInstanceState);
      target.editAction = (String)t;
    }
  }

  @Override
  public void saveData(T source, Bundle outState) {
    outState.putString("type", source.type);
    outState.putString("checkTips", source.checkTips);
    outState.putString("editAction", source.editAction);
  }
}
