/*
 * Connects the about screen's three views to the activity's fields and disconnects them again. The
 * constructor finds each id under the source view and stores it in the target, and fails if a view
 * is missing or is not of the expected type. Unbind nulls those fields and drops the target.
 */
package com.zenmetor.carrental.ui.module.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;
import com.zenmetor.tools.base.NavigateBar;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.navigateBar = Utils.findRequiredViewAsType(source, R.id.navigateBar, "field 'navigateBar'", NavigateBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigateBar = null;
    target.tvVersion = null;
    target.tvTips = null;

    this.target = null;
  }
}
