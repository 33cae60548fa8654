/*
 * Connects UserInformActivity to its layout. Every annotated field is looked up in the source
 * view, and the four rows also get a debounced click listener that calls onLayoutClick. The row
 * views are kept in private fields so unbind can detach those listeners after it has nulled the
 * activity's fields.
 */
package com.zenmetor.carrental.ui.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;
import com.zenmetor.tools.base.NavigateBar;

public class UserInformActivity_ViewBinding<T extends UserInformActivity> implements Unbinder {
  protected T target;

  /**
   * These are held here as well as on target because unbind nulls the target fields before it
   * removes the listeners.
   */
  private View llBirthdayView;

  private View llPhoneView;

  private View llSexView;

  private View llNameView;

  @UiThread
  public UserInformActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.navigateBar = Utils.findRequiredViewAsType(source, R.id.navigateBar, "field 'navigateBar'", NavigateBar.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    // The row is found as a plain View first because the same object is both cast into the field
    // and given the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.llBirthday, "field 'llBirthday' and method 'onLayoutClick'");
    target.llBirthday = Utils.castView(view, R.id.llBirthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted reset runs, so
    // a quick double tap opens the picker, sheet or editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so this inner class can use it. The clicked view is passed on so that
        // the switch on its id picks the row.
        target.onLayoutClick(p0);
      }
    });
    target.tvAnotherPhone = Utils.findRequiredViewAsType(source, R.id.tvAnotherPhone, "field 'tvAnotherPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPhone, "field 'llPhone' and method 'onLayoutClick'");
    target.llPhone = Utils.castView(view, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSex, "field 'llSex' and method 'onLayoutClick'");
    target.llSex = Utils.castView(view, R.id.llSex, "field 'llSex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llName, "field 'llName' and method 'onLayoutClick'");
    target.llName = Utils.castView(view, R.id.llName, "field 'llName'", LinearLayout.class);
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMobile = null;
    target.navigateBar = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvAnotherPhone = null;
    target.llPhone = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvName = null;
    target.llName = null;

    // Removing the listeners stops the views from holding inner classes that reference the
    // activity.
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;

    // A null target marks the binding as cleared, so a later unbind throws.
    this.target = null;
  }
}
