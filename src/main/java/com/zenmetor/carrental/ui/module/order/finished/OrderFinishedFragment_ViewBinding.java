/*
 * Connects OrderFinishedFragment's annotated fields to views in the inflated layout by resource
 * id. The constructor fails immediately if any view is missing or has the wrong type. Only the
 * phone icon gets a click listener, which forwards to CallPhone, and that view is kept so unbind
 * can detach its listener. unbind clears all twelve fields and the listener, and it may be called
 * only once.
 */
package com.zenmetor.carrental.ui.module.order.finished;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;
import com.zenmetor.tools.widgets.CircleImageView;

public class OrderFinishedFragment_ViewBinding<T extends OrderFinishedFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the phone icon so unbind can remove the listener set on it.
   */
  private View view2131230845;

  @UiThread
  public OrderFinishedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when its id is missing from the source view or the
    // view has another type.
    target.ivDriverHeader = Utils.findRequiredViewAsType(source, R.id.ivDriverHeader, "field 'ivDriverHeader'", CircleImageView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driverName, "field 'driverName'", TextView.class);
    target.tvAcceptedTime = Utils.findRequiredViewAsType(source, R.id.tvAcceptedTime, "field 'tvAcceptedTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMobile, "field 'ivMobile' and method 'CallPhone'");
    target.ivMobile = Utils.castView(view, R.id.ivMobile, "field 'ivMobile'", ImageView.class);
    view2131230845 = view;
    // The debounced listener ignores rapid repeat taps, so CallPhone runs once per tap.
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
    // These three rows exist only in this screen's layout and are required just like the shared
    // ones.
    target.tvRealReserveAddress = Utils.findRequiredViewAsType(source, R.id.tvRealReserveAddress, "field 'tvRealReserveAddress'", TextView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tvCarModel, "field 'tvCarModel'", TextView.class);
    target.tvCarNumb = Utils.findRequiredViewAsType(source, R.id.tvCarNumb, "field 'tvCarNumb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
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
    // Each bound field is nulled so the fragment drops its references to the destroyed views.
    target.tvRealReserveAddress = null;
    target.tvCarModel = null;
    target.tvCarNumb = null;

    // Detaching the listener removes the view's reference back to the fragment held by the
    // anonymous listener.
    view2131230845.setOnClickListener(null);
    view2131230845 = null;

    this.target = null;
  }
}
