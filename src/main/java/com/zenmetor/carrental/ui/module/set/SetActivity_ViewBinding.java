/*
 * Connects SetActivity to its layout through ButterKnife. The constructor looks up the navigation
 * bar and the four clickable views, and routes each click to onLlClick. unbind removes those
 * listeners and references, and a second call is rejected.
 */
package com.zenmetor.carrental.ui.module.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;
import com.zenmetor.tools.base.NavigateBar;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131230866;

  private View view2131230891;

  private View view2131230876;

  private View view2131230762;

  @UiThread
  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.navigateBar = Utils.findRequiredViewAsType(source, R.id.navigateBar, "field 'navigateBar'", NavigateBar.class);
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onLlClick'");
    view2131230866 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVersion, "method 'onLlClick'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFeedback, "method 'onLlClick'");
    view2131230876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onLlClick'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a second unbind fail here instead of touching views that
    // are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigateBar = null;

    view2131230866.setOnClickListener(null);
    view2131230866 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;

    this.target = null;
  }
}
