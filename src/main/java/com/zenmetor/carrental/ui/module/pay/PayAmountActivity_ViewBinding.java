/*
 * Binds the pay amount screen's two text views and wires its submit button and coupon row to the
 * activity's click methods, then undoes all of it on unbind. The constructor fills the target's
 * fields and keeps the two clicked views so that unbind can detach their listeners. unbind may run
 * only once, because it sets target to null.
 */
package com.zenmetor.carrental.ui.module.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;

public class PayAmountActivity_ViewBinding<T extends PayAmountActivity> implements Unbinder {
  protected T target;

  /**
   * Submit button, kept so that unbind can clear its listener.
   */
  private View view2131230767;

  /**
   * Coupon row, kept so that unbind can clear its listener.
   */
  private View view2131230872;

  @UiThread
  public PayAmountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type, and the quoted
    // text names the field in that error.
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tvPayAmount, "field 'tvPayAmount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onPayClick'");
    view2131230767 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap opens one
    // payment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llCareMoney, "method 'selectedDiscount'");
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedDiscount(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPayAmount = null;
    target.tvDiscount = null;

    // Clearing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;

    this.target = null;
  }
}
