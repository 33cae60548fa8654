/*
 * Connects the activity's @BindView fields to views in the inflated layout and clears them again
 * on unbind. The constructor needs all three ids to be present, because findRequiredViewAsType
 * fails when a view is missing or has the wrong type.
 */
package com.zenmetor.carrental.ui.module.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;
import com.zenmetor.carrental.ui.widgets.ExceptionCover;
import com.zenmetor.tools.base.NavigateBar;

public class DiscountCouponActivity_ViewBinding<T extends DiscountCouponActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DiscountCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.navigateBar = Utils.findRequiredViewAsType(source, R.id.navigateBar, "field 'navigateBar'", NavigateBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ExceptionCover.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so nothing can reach them
    // after unbind.
    target.navigateBar = null;
    target.container = null;
    target.cover = null;

    this.target = null;
  }
}
