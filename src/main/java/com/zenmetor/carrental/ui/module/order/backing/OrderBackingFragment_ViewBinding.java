/*
 * Binds the views of an OrderBackingFragment layout to its fields and wires the mobile icon and
 * submit button to its click handlers. The constructor looks up and casts each view by id and
 * stores it on the target. It keeps the two clickable views privately so unbind can remove their
 * debouncing listeners. unbind then nulls every bound field and may run only once.
 */
package com.zenmetor.carrental.ui.module.order.backing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;
import com.zenmetor.tools.widgets.CircleImageView;

public class OrderBackingFragment_ViewBinding<T extends OrderBackingFragment> implements Unbinder {
  /**
   * Stays non-null until unbind, whose null check relies on it to reject a second call.
   */
  protected T target;

  private View ivMobileView;

  private View btnSubmitView;

  @UiThread
  public OrderBackingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivDriverHeader = Utils.findRequiredViewAsType(source, R.id.ivDriverHeader, "field 'ivDriverHeader'", CircleImageView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.tvAcceptedTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptedTime, "field 'tvAcceptedTime'", TextView.class);
    // The message names both the field and the CallPhone handler, because this one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.ivMobile, "field 'ivMobile' and method 'CallPhone'");
    target.ivMobile = Utils.castView(view, R.id.ivMobile, "field 'ivMobile'", ImageView.class);
    ivMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the capitalised CallPhone, which does nothing until the fragment has loaded a
        // model with data.
        target.CallPhone();
      }
    });
    target.tvCoast = Utils.findRequiredViewAsType(source, R.id.tvCoast, "field 'tvCoast'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
    target.tvReserveAddress = Utils.findRequiredViewAsType(source, R.id.tvReserveAddress, "field 'tvReserveAddress'", TextView.class);
    target.llInform = Utils.findRequiredViewAsType(source, R.id.llInform, "field 'llInform'", LinearLayout.class);
    // Stored uncast because the field is a plain View.
    target.viewBottomLine = Utils.findRequiredView(source, R.id.viewBottomLine, "field 'viewBottomLine'");
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler takes no arguments, so the clicked view p0 is not passed on.
        target.onClickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards a repeat unbind, which would otherwise fail on the already nulled click views.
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
    target.btnSubmit = null;

    // Detaching the listeners breaks their hold on the target before the saved views are dropped.
    ivMobileView.setOnClickListener(null);
    ivMobileView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Cleared only after every field and listener is released.
    this.target = null;
  }
}
