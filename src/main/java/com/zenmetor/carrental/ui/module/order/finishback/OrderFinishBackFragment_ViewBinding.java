/*
 * Connects OrderFinishBackFragment's annotated fields to the views of an inflated layout, and
 * wires two of those views to the fragment's click methods. The constructor looks up each view by
 * resource id and fails at once if one is missing or has the wrong type. It keeps the phone icon
 * and the submit button so that unbind can detach their listeners later. unbind then clears every
 * field and listener, and it may run only once per binding.
 */
package com.zenmetor.carrental.ui.module.order.finishback;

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

public class OrderFinishBackFragment_ViewBinding<T extends OrderFinishBackFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button so unbind can remove the click listener attached to it.
   */
  private View view2131230767;

  /**
   * Holds the phone icon so unbind can remove its click listener.
   */
  private View view2131230845;

  @UiThread
  public OrderFinishBackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the field name, when the id is absent from the source
    // view or the view is not a CircleImageView.
    target.ivDriverHeader = Utils.findRequiredViewAsType(source, R.id.ivDriverHeader, "field 'ivDriverHeader'", CircleImageView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.tvAcceptedTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptedTime, "field 'tvAcceptedTime'", TextView.class);
    // The view is first fetched untyped and then cast, because the same reference is needed both
    // for the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.ivMobile, "field 'ivMobile' and method 'CallPhone'");
    target.ivMobile = Utils.castView(view, R.id.ivMobile, "field 'ivMobile'", ImageView.class);
    view2131230845 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap triggers a single CallPhone.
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
    target.viewBottomLine = Utils.findRequiredView(source, R.id.viewBottomLine, "field 'viewBottomLine'");
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'clickSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131230767 = view;
    // A tap on the submit button reaches clickSubmit, which starts the payment screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, since target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after its layout is gone.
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

    // Clearing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener.
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;

    this.target = null;
  }
}
