/*
 * Binds HeadFragment's header field to the R.id.header view and clears it on unbind. Subclass
 * bindings call this constructor first, so the header is bound before their own fields.
 */
package com.cynemex.app.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.app.R;
import com.cynemex.app.widget.HeaderView;

public class HeadFragment_ViewBinding implements Unbinder {
  private HeadFragment target;

  @UiThread
  public HeadFragment_ViewBinding(HeadFragment target, View source) {
    this.target = target;

    // Throws if R.id.header is absent from the root view or is not a HeaderView.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerView'", HeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadFragment target = this.target;
    // A second unbind throws; subclasses call super.unbind exactly once, after clearing their own
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
  }
}
