/*
 * Wires the four views of the address search screen to the activity: fields, a back tap, a text
 * watcher on the input and taps on both history entries. Each wired view is also kept in a field
 * named after its resource id value, and the watcher is kept too. This lets unbind detach exactly
 * what was attached before it nulls the activity's fields and the target.
 */
package com.zenmetor.carrental.ui.module.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;

public class AddressSearchActivity_ViewBinding<T extends AddressSearchActivity> implements Unbinder {
  protected T target;

  /**
   * These views keep the listeners attached here, and unbind reaches them through these fields
   * after the activity's fields are cleared.
   */
  private View view2131231053;

  private View view2131230809;
  private TextWatcher view2131230809TextWatcher;

  private View view2131231036;

  private View view2131231037;

  @UiThread
  public AddressSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the handler, so a missing view points at what needs it.
    view = Utils.findRequiredView(source, R.id.tvTitleBar, "field 'tvTitleBar' and method 'back'");
    target.tvTitleBar = Utils.castView(view, R.id.tvTitleBar, "field 'tvTitleBar'", TextView.class);
    view2131231053 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so back runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.etSearchInput, "field 'etSearchInput' and method 'onTextCharge'");
    target.etSearchInput = Utils.castView(view, R.id.etSearchInput, "field 'etSearchInput'", EditText.class);
    view2131230809 = view;
    // Only afterTextChanged forwards to the activity, matching the AFTER_TEXT_CHANGED callback the
    // activity asked for.
    view2131230809TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextCharge(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131230809TextWatcher);
    view = Utils.findRequiredView(source, R.id.tvHistoryAddress1, "field 'tvHistoryAddress1' and method 'onHistoryAddressClick'");
    target.tvHistoryAddress1 = Utils.castView(view, R.id.tvHistoryAddress1, "field 'tvHistoryAddress1'", TextView.class);
    view2131231036 = view;
    // Both history views call the same handler, which tells them apart by the tag on the passed
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryAddressClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHistoryAddress2, "field 'tvHistoryAddress2' and method 'onHistoryAddressClick'");
    target.tvHistoryAddress2 = Utils.castView(view, R.id.tvHistoryAddress2, "field 'tvHistoryAddress2'", TextView.class);
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryAddressClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleBar = null;
    target.etSearchInput = null;
    target.tvHistoryAddress1 = null;
    target.tvHistoryAddress2 = null;

    // The anonymous listeners hold the target. Removing them lets the activity be released even if
    // the views outlive this binding.
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    ((TextView) view2131230809).removeTextChangedListener(view2131230809TextWatcher);
    view2131230809TextWatcher = null;
    view2131230809 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;

    this.target = null;
  }
}
