/*
 * Wires the payment method screen's views to PaymentMethodActivity's fields and click handlers,
 * and tears that wiring down again. The constructor looks up each required view in source, stores
 * it on the target and attaches debouncing listeners. unbind reverses every step and clears the
 * target, so it may be called only once per binding.
 */
package com.zenmetor.carrental.ui.module.pay.method;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;

public class PaymentMethodActivity_ViewBinding<T extends PaymentMethodActivity> implements Unbinder {
  protected T target;

  /**
   * Views kept so unbind can detach the listeners set in the constructor.
   */
  private View llAliPayView;

  private View llWeChatView;

  private View btSubmitView;

  @UiThread
  public PaymentMethodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    View view;
    // Both payment rows share onPayMethodClick and pass the clicked view, so the activity tells
    // them apart by view id; a missing view throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.llAliPay, "field 'llAliPay' and method 'onPayMethodClick'");
    target.llAliPay = Utils.castView(view, R.id.llAliPay, "field 'llAliPay'", LinearLayout.class);
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayMethodClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeChat, "field 'llWeChat' and method 'onPayMethodClick'");
    target.llWeChat = Utils.castView(view, R.id.llWeChat, "field 'llWeChat'", LinearLayout.class);
    llWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayMethodClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onPayBtClick'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayBtClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after clearing, fails here instead of touching views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAmount = null;
    target.llAliPay = null;
    target.llWeChat = null;
    target.btSubmit = null;

    // Removing a listener drops its captured reference to the target.
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llWeChatView.setOnClickListener(null);
    llWeChatView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;

    this.target = null;
  }
}
