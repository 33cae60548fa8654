/*
 * ButterKnife binding for OrderCanceledFragment. The constructor looks up nine views and assigns
 * them to the fragment's fields. Only the phone icon gets a debounced listener, which calls
 * CallPhone; its reference is kept so unbind can detach it. unbind nulls every field, removes that
 * listener and drops the target, so a second call throws.
 */
package com.zenmetor.carrental.ui.module.order.canceled;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;
import com.zenmetor.tools.widgets.CircleImageView;

public class OrderCanceledFragment_ViewBinding<T extends OrderCanceledFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the phone icon so unbind can clear its click listener.
   */
  private View view2131230845;

  @UiThread
  public OrderCanceledFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and casts it, failing if the id is missing or has
    // the wrong type.
    target.ivDriverHeader = Utils.findRequiredViewAsType(source, R.id.ivDriverHeader, "field 'ivDriverHeader'", CircleImageView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.tvAcceptedTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptedTime, "field 'tvAcceptedTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMobile, "field 'ivMobile' and method 'CallPhone'");
    target.ivMobile = Utils.castView(view, R.id.ivMobile, "field 'ivMobile'", ImageView.class);
    view2131230845 = view;
    // The debounced listener keeps quick repeated taps from dialing more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CallPhone();
      }
    });
    target.tvCoast = Utils.findRequiredViewAsType(source, R.id.tvCoast, "field 'tvCoast'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
    target.tvReserveAddress = Utils.findRequiredViewAsType(source, R.id.tvReserveAddress, "field 'tvReserveAddress'", TextView.class);
    target.llInform = Utils.findRequiredViewAsType(source, R.id.llInform, "field 'llInform'", LinearLayout.class);
    // The divider is bound as a plain View, so no cast is needed.
    target.viewBottomLine = Utils.findRequiredView(source, R.id.viewBottomLine, "field 'viewBottomLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on already cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDriverHeader = null;
    target.driverName = null;
    target.tvAcceptedTime = null;
    target.ivMobile = null;
    target.tvCoast = null;
    target.tvAddressTitle = null;
    target.tvReserveAddress = null;
    target.llInform = null;
    target.viewBottomLine = null;

    view2131230845.setOnClickListener(null);
    view2131230845 = null;

    this.target = null;
  }
}
