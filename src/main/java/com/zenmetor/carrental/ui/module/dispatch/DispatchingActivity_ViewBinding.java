/*
 * Binds DispatchingActivity's navigateBar to the R.id.navigateBar view and clears it on unbind.
 * findRequiredViewAsType fails if the id is missing or the view is not a NavigateBar. A second
 * unbind call throws.
 */
package com.zenmetor.carrental.ui.module.dispatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;
import com.zenmetor.tools.base.NavigateBar;

public class DispatchingActivity_ViewBinding<T extends DispatchingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DispatchingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.navigateBar = Utils.findRequiredViewAsType(source, R.id.navigateBar, "field 'navigateBar'", NavigateBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigateBar = null;

    this.target = null;
  }
}
