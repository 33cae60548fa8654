/*
 * Binds a BottomChoicesSheet's navigateBar and listView fields from source, and clears them in
 * unbind.
 */
package com.zenmetor.carrental.ui.widgets.bottomdialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmetor.carrental.R;
import com.zenmetor.tools.base.NavigateBar;

public class BottomChoicesSheet_ViewBinding<T extends BottomChoicesSheet> implements Unbinder {
  protected T target;

  @UiThread
  public BottomChoicesSheet_ViewBinding(T target, View source) {
    this.target = target;

    target.navigateBar = Utils.findRequiredViewAsType(source, R.id.navigateBar, "field 'navigateBar'", NavigateBar.class);
    // The listView field is taken from the view whose id is recyclerView. That view must be a
    // ListView, or the lookup throws an IllegalStateException.
    target.listView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.navigateBar = null;
    target.listView = null;

    this.target = null;
  }
}
