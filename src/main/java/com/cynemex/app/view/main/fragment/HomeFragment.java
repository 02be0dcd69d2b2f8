/*
 * Builds the home screen from four sections: an auto-scrolling horizontal advert carousel with a
 * dot indicator, a vertically scrolling notice strip, a sideways row of hot tickers, and a
 * two-page ranking pager switched by two text tabs. Each init step creates its adapter with empty
 * data, wires it to its view and then asks the presenter to load. The presenter answers through
 * the HomeView callbacks at the end, which hand the data to that same adapter and refresh the
 * view. Tab taps move the ranking pager, and the pager's page listener recolors the tabs.
 */
package com.cynemex.app.view.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.model.entity.CmsAdvert;
import com.cynemex.app.model.entity.Notice;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.view.main.adapter.CmsAdvertViewAdapter;
import com.cynemex.app.view.main.adapter.HotSymbolReclerViewAdapter;
import com.cynemex.app.view.main.adapter.NoticeViewAdapter;
import com.cynemex.app.view.main.adapter.RankListViewPagerAdapter;
import com.cynemex.app.view.main.contract.HomeContract;
import com.cynemex.app.view.main.presenter.HomePresenter;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView {

    @BindView(R.id.ultra_viewpager_cms_advert)
    UltraViewPager cmsAdvertViewPager;
    @BindView(R.id.ultra_viewpager_notice)
    UltraViewPager noticeViewPager;
    @BindView(R.id.ultra_viewpager_ranklist)
    UltraViewPager rankListViewPager;

    @BindView(R.id.textview_rose_rank)
    TextView rankTextView;
    @BindView(R.id.textview_exchange_rank)
    TextView exchangeTextView;
    @BindView(R.id.recyclerview_hotsymbol)
    RecyclerView hotSymbolRecyclerView;


    /**
     * Adapters are kept as fields because the load callbacks reuse them; each must be assigned
     * before its load request, or a callback arriving early would hit null.
     */
    private CmsAdvertViewAdapter cmsAdvertViewAdapter;
    private NoticeViewAdapter noticeViewAdapter;
    private RankListViewPagerAdapter rankListViewAdapter;
    private HotSymbolReclerViewAdapter hotSymbolRecyclerViewAdapter;

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView() {
        // Runs the sections in a fixed order, and each of the last four starts its own presenter
        // load, so four requests go out during setup.
        initHeader();
        initCmsAdvertView();
        initNoticeView();
        initHotSymbolView();
        initRankListView();
    }

    private void initHeader() {

    }

    private void initCmsAdvertView() {
        cmsAdvertViewAdapter = new CmsAdvertViewAdapter(new ArrayList<CmsAdvert>());
        cmsAdvertViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        cmsAdvertViewPager.setAdapter(cmsAdvertViewAdapter);
        // The indicator is created with initIndicator before getIndicator is configured, and build
        // is called only after all of its settings.
        cmsAdvertViewPager.initIndicator();
        cmsAdvertViewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.GREEN)
                .setNormalColor(Color.WHITE)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        // Both gravity flags are OR-ed together so the dots sit centred along the bottom edge.
        cmsAdvertViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        cmsAdvertViewPager.getIndicator().build();
        // Wraps from the last page back to the first, and advances every 5000 ms.
        cmsAdvertViewPager.setInfiniteLoop(true);
        cmsAdvertViewPager.setAutoScroll(5000);

        mPresenter.loadCmsAdvert();
    }


    private void initNoticeView() {
        noticeViewAdapter = new NoticeViewAdapter(new ArrayList<Notice>());
        // Notices scroll vertically with the same 5000 ms looping as the adverts, but no indicator
        // is built for them.
        noticeViewPager.setScrollMode(UltraViewPager.ScrollMode.VERTICAL);
        noticeViewPager.setAdapter(noticeViewAdapter);
        noticeViewPager.setInfiniteLoop(true);
        noticeViewPager.setAutoScroll(5000);


        mPresenter.loadNotice();
    }

    private void initHotSymbolView() {
        hotSymbolRecyclerViewAdapter = new HotSymbolReclerViewAdapter();
        hotSymbolRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        hotSymbolRecyclerView.setAdapter(hotSymbolRecyclerViewAdapter);

        mPresenter.loadHostTickerList();
    }

    @OnClick(R.id.textview_rose_rank)
    public void onClickRose() {
        // Only moves the pager; the tab colors change through the page listener set in
        // initRankListView, which fires when the page actually changes.
        rankListViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.textview_exchange_rank)
    public void onClickExchange() {
        rankListViewPager.setCurrentItem(1);

    }

    // Page 0 is the rose ranking, page 1 the exchange ranking
    private void changeRank(int index) {
        // The selected tab gets textWihte and the other gets textDark; any index other than 0 or 1
        // leaves both colors as they are.
        if (index == 0) {
            rankTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.textWihte));
            exchangeTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.textDark));
        } else if (index == 1) {
            rankTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.textDark));
            exchangeTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.textWihte));
        }
    }


    private void initRankListView() {
        rankListViewAdapter = new RankListViewPagerAdapter();
        rankListViewPager.setAdapter(rankListViewAdapter);


        // Keeps the tab colors in step with the page whether it changes by a tap or by a swipe.
        rankListViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeRank(position);
            }
        });

        mPresenter.loadRankList();
    }


    @Override
    public void onLoadCmsAdvertSuccess(List<CmsAdvert> cmsAdvertList) {
        // Replaces the adapter data, then calls refresh so the pager redraws its pages for the new
        // list.
        cmsAdvertViewAdapter.setData(cmsAdvertList);
        cmsAdvertViewPager.refresh();
    }

    @Override
    public void onLoadNoticeSuccess(List<Notice> noticeList) {
        noticeViewAdapter.setData(noticeList);
        noticeViewPager.refresh();
    }

    @Override
    public void onUpdateHotTicker(List<Ticker> tickers) {
        hotSymbolRecyclerViewAdapter.setTickers(tickers);
        // Rebinds every visible ticker row after the new list is set.
        hotSymbolRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateRankList(Map<String, List<Ticker>> rankMap) {
        // Hands over the whole map of ticker lists; refresh then rebuilds the ranking pages from
        // it.
        rankListViewAdapter.setRankMap(rankMap);
        rankListViewPager.refresh();
    }

}
