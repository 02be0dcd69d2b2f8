/*
 * Connects ExchangePageFragment's seven view fields to views in its inflated layout and wires
 * click listeners on the six sort header views. For each column the text and its arrow both call
 * the same fragment method, so the fragment sees one sort request whichever is tapped. Each
 * clicked view is also kept in a private field, so unbind can clear the fragment's fields and
 * detach every listener, leaving the views with no reference back to the fragment.
 */
package com.cynemex.app.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;

public class ExchangePageFragment_ViewBinding implements Unbinder {
  private ExchangePageFragment target;

  /**
   * These six fields hold the views that received a click listener; unbind needs them because the
   * fragment's own fields are already null by then.
   */
  private View view2131296657;

  private View view2131296437;

  private View view2131296655;

  private View view2131296435;

  private View view2131296656;

  private View view2131296436;

  @UiThread
  public ExchangePageFragment_ViewBinding(final ExchangePageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the message names both the field and the click
    // method that depend on it, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.textview_sort_symbol, "field 'sortSymbol' and method 'onClickSortSymbol'");
    target.sortSymbol = Utils.castView(view, R.id.textview_sort_symbol, "field 'sortSymbol'", TextView.class);
    view2131296657 = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that come too soon after a previous
    // one before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortSymbol();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_sort_lastprice, "field 'sortLastprice' and method 'onClickSortLastprice'");
    target.sortLastprice = Utils.castView(view, R.id.textview_sort_lastprice, "field 'sortLastprice'", TextView.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortLastprice();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_sort_rose, "field 'sortRose' and method 'onClickSortRose'");
    target.sortRose = Utils.castView(view, R.id.textview_sort_rose, "field 'sortRose'", TextView.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortRose();
      }
    });
    // The arrow views repeat the pattern of the text views above, calling the same three methods
    // in the same order.
    view = Utils.findRequiredView(source, R.id.image_sort_indicator_symbol, "field 'sortIndicatorSymbol' and method 'onClickSortSymbol'");
    target.sortIndicatorSymbol = Utils.castView(view, R.id.image_sort_indicator_symbol, "field 'sortIndicatorSymbol'", ImageView.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortSymbol();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_sort_indicator_lastprice, "field 'sortIndicatorLastprice' and method 'onClickSortLastprice'");
    target.sortIndicatorLastprice = Utils.castView(view, R.id.image_sort_indicator_lastprice, "field 'sortIndicatorLastprice'", ImageView.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortLastprice();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_sort_indicator_rose, "field 'sortIndicatorRose' and method 'onClickSortRose'");
    target.sortIndicatorRose = Utils.castView(view, R.id.image_sort_indicator_rose, "field 'sortIndicatorRose'", ImageView.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSortRose();
      }
    });
    // recyclerView has no click method, so it is only found and cast.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_ticker, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangePageFragment target = this.target;
    // Unbinding twice throws, as target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortSymbol = null;
    target.sortLastprice = null;
    target.sortRose = null;
    target.sortIndicatorSymbol = null;
    target.sortIndicatorLastprice = null;
    target.sortIndicatorRose = null;
    target.recyclerView = null;

    // Listeners are removed so the views, which may outlive this binding, no longer call into the
    // fragment.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
