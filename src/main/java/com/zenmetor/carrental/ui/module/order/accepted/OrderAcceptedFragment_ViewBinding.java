/*
 * Binds the views of an OrderAcceptedFragment layout to the fragment's fields and wires four
 * clickable views to handler methods on it. The constructor looks up each view by id in the source
 * view, casts it to the field's type and stores it on the target. For the four clickable views, it
 * also saves the view in a private field and attaches a debouncing click listener that calls the
 * target. unbind reverses all of this and may run only once per binding.
 */
package com.zenmetor.carrental.ui.module.order.accepted;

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

public class OrderAcceptedFragment_ViewBinding<T extends OrderAcceptedFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null is how unbind detects a second call.
   */
  protected T target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View ivMobileView;

  private View llCarPlatformView;

  private View llCarNumbView;

  private View btnSubmitView;

  @UiThread
  public OrderAcceptedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivDriverHeader = Utils.findRequiredViewAsType(source, R.id.ivDriverHeader, "field 'ivDriverHeader'", CircleImageView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.tvAcceptedTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptedTime, "field 'tvAcceptedTime'", TextView.class);
    // The view is fetched once as a plain View and then cast, so the same reference is stored,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ivMobile, "field 'ivMobile' and method 'callPhone'");
    target.ivMobile = Utils.castView(view, R.id.ivMobile, "field 'ivMobile'", ImageView.class);
    ivMobileView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one is
    // handled, so a double tap dials only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    target.tvCoast = Utils.findRequiredViewAsType(source, R.id.tvCoast, "field 'tvCoast'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
    target.tvReserveAddress = Utils.findRequiredViewAsType(source, R.id.tvReserveAddress, "field 'tvReserveAddress'", TextView.class);
    target.llInform = Utils.findRequiredViewAsType(source, R.id.llInform, "field 'llInform'", LinearLayout.class);
    // No cast here because the field is declared as a plain View.
    target.viewBottomLine = Utils.findRequiredView(source, R.id.viewBottomLine, "field 'viewBottomLine'");
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tvPlatform, "field 'tvPlatform'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCarPlatform, "field 'llCarPlatform' and method 'platformSelected'");
    target.llCarPlatform = Utils.castView(view, R.id.llCarPlatform, "field 'llCarPlatform'", LinearLayout.class);
    llCarPlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.platformSelected();
      }
    });
    target.tvCarNumb = Utils.findRequiredViewAsType(source, R.id.tvCarNumb, "field 'tvCarNumb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCarNumb, "field 'llCarNumb' and method 'fillMoreInfo'");
    target.llCarNumb = Utils.castView(view, R.id.llCarNumb, "field 'llCarNumb'", LinearLayout.class);
    llCarNumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fillMoreInfo();
      }
    });
    // Unlike the other three handlers, onClickSubmit receives the clicked view, passed through as
    // p0.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of dereferencing the nulled click views below.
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
    target.tvPlatform = null;
    target.llCarPlatform = null;
    target.tvCarNumb = null;
    target.llCarNumb = null;
    target.btnSubmit = null;

    // Removing each listener drops the anonymous class's reference to the target, so the views no
    // longer keep the fragment reachable.
    ivMobileView.setOnClickListener(null);
    ivMobileView = null;
    llCarPlatformView.setOnClickListener(null);
    llCarPlatformView = null;
    llCarNumbView.setOnClickListener(null);
    llCarNumbView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Cleared last, after every other step has succeeded, so a failure part way leaves the binding
    // still marked as bound.
    this.target = null;
  }
}
