/*
 * Binds PayResultActivity's amount text and close button, and undoes the binding in unbind.
 * Debounced clicks on the button are routed to close(). Each lookup throws with its quoted
 * description if the view is absent from source.
 */
package com.zenmetor.carrental.ui.module.pay.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View btButtonView;

  @UiThread
  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btButton, "field 'btButton' and method 'close'");
    target.btButton = Utils.castView(view, R.id.btButton, "field 'btButton'", Button.class);
    btButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice; target is nulled at the end of a successful unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAmount = null;
    target.btButton = null;

    // Detaching the listener releases its captured target.
    btButtonView.setOnClickListener(null);
    btButtonView = null;

    this.target = null;
  }
}
