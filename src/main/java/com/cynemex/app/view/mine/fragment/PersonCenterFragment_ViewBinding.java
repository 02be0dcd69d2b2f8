/*
 * Links PersonCenterFragment's refresh layout, list and logout button to views in the inflated
 * layout, and undoes those links in unbind. The constructor first lets HeadFragment_ViewBinding
 * bind the parent's views, then looks up this fragment's own views. A missing id or a view of the
 * wrong type makes the required-view lookup fail.
 */
package com.cynemex.app.view.mine.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonCenterFragment_ViewBinding extends HeadFragment_ViewBinding {
  private PersonCenterFragment target;

  /**
   * Kept so that unbind can detach the click listener from the logout button.
   */
  private View view7f090046;

  @UiThread
  public PersonCenterFragment_ViewBinding(final PersonCenterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_personcenter, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClickLogout'");
    view7f090046 = view;
    // DebouncingOnClickListener ignores quick repeated taps, so a burst of taps does not start
    // several logouts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogout();
      }
    });
  }

  @Override
  public void unbind() {
    PersonCenterFragment target = this.target;
    // unbind can succeed only once. The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;

    view7f090046.setOnClickListener(null);
    view7f090046 = null;

    // The parent's bindings are released last, after this class has cleared its own views.
    super.unbind();
  }
}
