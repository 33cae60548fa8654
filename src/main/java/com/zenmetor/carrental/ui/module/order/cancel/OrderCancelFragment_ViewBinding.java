/*
 * ButterKnife binding for OrderCancelFragment. The constructor looks up the four reason rows,
 * stores them in the fragment's fields and gives each a debounced listener that calls
 * onClick(View) with the clicked row. The submit button gets a listener for onClick() but no
 * field. unbind must run at most once: it nulls the fragment fields, detaches every listener and
 * drops the target, and a second call throws.
 */
package com.zenmetor.carrental.ui.module.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;

public class OrderCancelFragment_ViewBinding<T extends OrderCancelFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields keeps a clicked view so unbind can remove its listener.
   */
  private View view2131230887;

  private View view2131230882;

  private View view2131230872;

  private View view2131230890;

  private View view2131230767;

  @UiThread
  public OrderCancelFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for every lookup before it is cast and stored.
    View view;
    // findRequiredView fails if the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.llSelfDone, "field 'llSelfDone' and method 'onClick'");
    target.llSelfDone = Utils.castView(view, R.id.llSelfDone, "field 'llSelfDone'", LinearLayout.class);
    view2131230887 = view;
    // The debounced listener lets rapid repeated taps produce a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOtherGuy, "field 'llOtherGuy' and method 'onClick'");
    target.llOtherGuy = Utils.castView(view, R.id.llOtherGuy, "field 'llOtherGuy'", LinearLayout.class);
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCareMoney, "field 'llCareMoney' and method 'onClick'");
    target.llCareMoney = Utils.castView(view, R.id.llCareMoney, "field 'llCareMoney'", LinearLayout.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llUnPleasedService, "field 'llUnPleasedService' and method 'onClick'");
    target.llUnPleasedService = Utils.castView(view, R.id.llUnPleasedService, "field 'llUnPleasedService'", LinearLayout.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here, because the fragment declares no field for the submit button.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSelfDone = null;
    target.llOtherGuy = null;
    target.llCareMoney = null;
    target.llUnPleasedService = null;

    // Removing listeners stops the views from holding the fragment through the anonymous listener
    // classes.
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;

    this.target = null;
  }
}
