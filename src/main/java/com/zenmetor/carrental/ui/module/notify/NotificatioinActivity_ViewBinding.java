/*
 * Binds the activity's navigateBar, container and cover fields to the views with matching ids
 * inside source, failing if any of them is absent, and unbind clears those fields again. The
 * target reference marks whether the binding is still live.
 */
package com.zenmetor.carrental.ui.module.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;
import com.zenmetor.carrental.ui.widgets.ExceptionCover;
import com.zenmetor.tools.base.NavigateBar;

public class NotificatioinActivity_ViewBinding<T extends NotificatioinActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NotificatioinActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.navigateBar = Utils.findRequiredViewAsType(source, R.id.navigateBar, "field 'navigateBar'", NavigateBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ExceptionCover.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigateBar = null;
    target.container = null;
    target.cover = null;

    // Dropping the target releases the activity and arms the check above.
    this.target = null;
  }
}
