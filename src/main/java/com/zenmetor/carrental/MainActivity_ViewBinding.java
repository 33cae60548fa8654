/*
 * Looks up MainActivity's toolbar, drawer, message dot image and navigation view inside a source
 * view and writes them into the activity's fields. It then attaches click handlers to six views,
 * and every one of them forwards to onClickLeftMenu. Each clickable view is kept in a field of
 * this class so that unbind can later remove its listener. The constructor must run before unbind,
 * and unbind may run only once, because it clears target and then refuses a second call.
 */
package com.zenmetor.carrental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the llOrder listener; the five fields below do the same for
   * llAccount, llNotification, llPrivacy, llSetting and btToDriver, in that order.
   */
  private View view2131230881;

  private View view2131230867;

  private View view2131230880;

  private View view2131230884;

  private View view2131230888;

  private View view2131230764;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
    target.ivMsgDot = Utils.findRequiredViewAsType(source, R.id.ivMsgDot, "field 'ivMsgDot'", ImageView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationView.class);
    view = Utils.findRequiredView(source, R.id.llOrder, "method 'onClickLeftMenu'");
    view2131230881 = view;
    // The debouncing listener drops clicks that follow each other too quickly, so rapid taps reach
    // onClickLeftMenu once. The handler receives the clicked view, and since all six views share
    // it, it must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAccount, "method 'onClickLeftMenu'");
    view2131230867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNotification, "method 'onClickLeftMenu'");
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacy, "method 'onClickLeftMenu'");
    view2131230884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSetting, "method 'onClickLeftMenu'");
    view2131230888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btToDriver, "method 'onClickLeftMenu'");
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftMenu(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call reaches this guard because target is set to null at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.drawer = null;
    target.ivMsgDot = null;
    target.navigationBar = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the released activity.
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230867.setOnClickListener(null);
    view2131230867 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230884.setOnClickListener(null);
    view2131230884 = null;
    view2131230888.setOnClickListener(null);
    view2131230888 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;

    this.target = null;
  }
}
