/*
 * Wires the plate dialog's input view and type button into its fields, and clears them again on
 * unbind.
 */
package com.zenmetor.carrental.ui.module.order.accepted;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.parkingwang.keyboard.view.InputView;
import com.zenmetor.carrental.R;

public class CarNumbInputFragment_ViewBinding<T extends CarNumbInputFragment> implements Unbinder {

  protected T target;

  @UiThread
  public CarNumbInputFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails at once when the layout has no view with that id, or when the view has
    // another type.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
    target.btCartType = Utils.findRequiredViewAsType(source, R.id.btCartType, "field 'btCartType'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.inputView = null;
    target.btCartType = null;

    this.target = null;
  }
}
