/*
 * Binds the main fragment's views and clicks. The constructor finds each required view in source,
 * stores four of them on target, and wires four views to target.onSelectedReserveCondition through
 * debouncing listeners, so all of them share one handler that can tell the views apart by the view
 * argument. unbind undoes this and may run only once.
 */
package com.zenmetor.carrental.ui.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views only so that unbind can detach their listeners.
   */
  private View view2131231012;

  private View view2131230885;

  private View view2131230886;

  private View view2131230761;

  @UiThread
  public MainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvReserveAddress = Utils.findRequiredViewAsType(source, R.id.tvReserveAddress, "field 'tvReserveAddress'", TextView.class);
    target.tvReserveTime = Utils.findRequiredViewAsType(source, R.id.tvReserveTime, "field 'tvReserveTime'", TextView.class);
    // The description string is used in the error raised when the view is missing. topBanner is
    // both stored on target and made clickable.
    view = Utils.findRequiredView(source, R.id.topBanner, "field 'topBanner' and method 'onSelectedReserveCondition'");
    target.topBanner = view;
    view2131231012 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectedReserveCondition(v);
      }
    });
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tvAd, "field 'tvAd'", TextView.class);
    // This row, the time row and the submit button are only wired for clicks and are not stored on
    // target.
    view = Utils.findRequiredView(source, R.id.llReserveAddress, "method 'onSelectedReserveCondition'");
    view2131230885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectedReserveCondition(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llReserveTime, "method 'onSelectedReserveCondition'");
    view2131230886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectedReserveCondition(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btReserveSubmit, "method 'onSelectedReserveCondition'");
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectedReserveCondition(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the bindings were cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReserveAddress = null;
    target.tvReserveTime = null;
    target.topBanner = null;
    target.tvAd = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131231012.setOnClickListener(null);
    view2131231012 = null;
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;

    this.target = null;
  }
}
