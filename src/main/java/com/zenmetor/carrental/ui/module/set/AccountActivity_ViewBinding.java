/*
 * Binds AccountActivity's navigation bar, both rows, amount text and call button, and clears them
 * in unbind. The two rows share onClickView and receive the clicked view. btCall has no field and
 * only forwards clicks to onCallService. Every click goes through a debouncing listener, and each
 * lookup throws with its quoted description when the view is missing from source.
 */
package com.zenmetor.carrental.ui.module.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;
import com.zenmetor.tools.base.NavigateBar;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  /**
   * Views kept so unbind can detach the listeners set below.
   */
  private View llDiscountView;

  private View llCouponView;

  private View callView;

  @UiThread
  public AccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The bar is stored but gets no click handler.
    target.navigateBar = Utils.findRequiredViewAsType(source, R.id.navigateBar, "field 'navigateBar'", NavigateBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llDiscount, "field 'llDiscount' and method 'onClickView'");
    target.llDiscount = Utils.castView(view, R.id.llDiscount, "field 'llDiscount'", LinearLayout.class);
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCoupon, "field 'llCoupon' and method 'onClickView'");
    target.llCoupon = Utils.castView(view, R.id.llCoupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // Found only for its click handler, so nothing is stored on the target.
    view = Utils.findRequiredView(source, R.id.btCall, "method 'onCallService'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCallService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here; target is nulled once everything is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigateBar = null;
    target.llDiscount = null;
    target.llCoupon = null;
    target.tvAmount = null;

    // Clearing listeners drops their captured reference to the target.
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    callView.setOnClickListener(null);
    callView = null;

    this.target = null;
  }
}
