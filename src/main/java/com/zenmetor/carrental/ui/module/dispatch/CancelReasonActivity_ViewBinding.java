/*
 * Binds a CancelReasonActivity's navigateBar and container fields to views found in source. unbind
 * clears them, so the activity no longer holds those views.
 */
package com.zenmetor.carrental.ui.module.dispatch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;
import com.zenmetor.tools.base.NavigateBar;

public class CancelReasonActivity_ViewBinding<T extends CancelReasonActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CancelReasonActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view is of another type.
    target.navigateBar = Utils.findRequiredViewAsType(source, R.id.navigateBar, "field 'navigateBar'", NavigateBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigateBar = null;
    target.container = null;

    this.target = null;
  }
}
