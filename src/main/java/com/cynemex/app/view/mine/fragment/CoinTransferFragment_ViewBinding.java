/*
 * Binds CoinTransferFragment's list, refresh layout and both buttons from the inflated layout. It
 * attaches click listeners that call onClickDeposit and onClickWithDraw. The button views are also
 * kept here, so unbind can remove their listeners as well as null the fragment's fields. A second
 * unbind throws IllegalStateException.
 */
package com.cynemex.app.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CoinTransferFragment_ViewBinding implements Unbinder {
  private CoinTransferFragment target;

  /**
   * Kept here so unbind can still reach the deposit button to detach its listener after the
   * fragment's field is nulled.
   */
  private View view2131296323;

  private View view2131296330;

  @UiThread
  public CoinTransferFragment_ViewBinding(final CoinTransferFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.coin_transfer_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // RefreshLayout is an interface; the found view is cast to it, and the lookup throws if the
    // view does not implement it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_deposit, "field 'btnDeposit' and method 'onClickDeposit'");
    target.btnDeposit = Utils.castView(view, R.id.btn_deposit, "field 'btnDeposit'", Button.class);
    view2131296323 = view;
    // Butter Knife's debouncing listener drops a second click that arrives before its reset runs
    // on the main thread, so a fast double tap calls onClickDeposit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDeposit();
      }
    });
    // Same steps as the deposit button: one lookup both fills the field and becomes the click
    // source for onClickWithDraw.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClickWithDraw'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    view2131296330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickWithDraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.btnDeposit = null;
    target.btnWithdraw = null;

    // Removing the listeners stops the button views from holding a reference to the fragment after
    // unbinding.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
