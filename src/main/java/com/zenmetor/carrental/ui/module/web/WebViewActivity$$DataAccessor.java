/*
 * Copies the web activity's two string fields to and from a Bundle under the keys "key_url" and
 * "encode", so they arrive from the launch extras and survive recreation.
 */
package com.zenmetor.carrental.ui.module.web;

import android.os.Bundle;

import com.thirtydegreesray.dataautoaccess.DataAutoAccess;

public class WebViewActivity$$DataAccessor<T extends WebViewActivity> implements DataAutoAccess.DataAccessor<T> {
  @Override
  public void getData(T target, Bundle bundle) {

    // A missing key leaves that field's current value untouched.
    if (bundle.containsKey("key_url")) {
      target.key_url = DataAutoAccess.getCastData("key_url", bundle);
    }

    if (bundle.containsKey("encode")) {
      target.encode = DataAutoAccess.getCastData("encode", bundle);
    }
  }

  @Override
  public void saveData(T target, Bundle bundle) {
    bundle.putString("key_url", target.key_url);
    bundle.putString("encode", target.encode);
  }
}
