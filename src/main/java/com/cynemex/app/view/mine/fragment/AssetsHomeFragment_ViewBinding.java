/*
 * Binds AssetsHomeFragment's views with Butter Knife. The constructor finds the list and the
 * total-balance text in the inflated layout and assigns them to the fragment's fields. unbind
 * clears them again. findRequiredViewAsType throws if an id is missing or the view has the wrong
 * type.
 */
package com.cynemex.app.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.app.R;

public class AssetsHomeFragment_ViewBinding implements Unbinder {
  private AssetsHomeFragment target;

  @UiThread
  public AssetsHomeFragment_ViewBinding(AssetsHomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.assets_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.assetsConversionText = Utils.findRequiredViewAsType(source, R.id.textview_assets_conversion_btc, "field 'assetsConversionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsHomeFragment target = this.target;
    // Clearing target first makes a second unbind call fail loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.assetsConversionText = null;
  }
}
