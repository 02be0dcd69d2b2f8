/*
 * Binds HomeFragment's views for ButterKnife. The constructor looks up each required view by id in
 * the inflated layout, casts it into the fragment's field and makes the two ranking tabs forward
 * clicks; unbind reverses all of it. The fragment's view fields and click handlers are only usable
 * between these two calls.
 */
package com.cynemex.app.view.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The tab views are held here as well so that unbind can detach their listeners after the
   * fragment fields are nulled.
   */
  private View rankTextClickView;

  private View exchangeTextClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.cmsAdvertViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager_cms_advert, "field 'cmsAdvertViewPager'", UltraViewPager.class);
    target.noticeViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager_notice, "field 'noticeViewPager'", UltraViewPager.class);
    target.rankListViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager_ranklist, "field 'rankListViewPager'", UltraViewPager.class);
    View view;
    // The description text appears only in the error thrown when the id is missing from the
    // layout; the same view fills the field and carries the click listener.
    view = Utils.findRequiredView(source, R.id.textview_rose_rank, "field 'rankTextView' and method 'onClickRose'");
    target.rankTextView = Utils.castView(view, R.id.textview_rose_rank, "field 'rankTextView'", TextView.class);
    rankTextClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched, then calls the fragment handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRose();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_exchange_rank, "field 'exchangeTextView' and method 'onClickExchange'");
    target.exchangeTextView = Utils.castView(view, R.id.textview_exchange_rank, "field 'exchangeTextView'", TextView.class);
    exchangeTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExchange();
      }
    });
    target.hotSymbolRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_hotsymbol, "field 'hotSymbolRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is cleared right after being read.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmsAdvertViewPager = null;
    target.noticeViewPager = null;
    target.rankListViewPager = null;
    target.rankTextView = null;
    target.exchangeTextView = null;
    target.hotSymbolRecyclerView = null;

    rankTextClickView.setOnClickListener(null);
    rankTextClickView = null;
    exchangeTextClickView.setOnClickListener(null);
    exchangeTextClickView = null;
  }
}
