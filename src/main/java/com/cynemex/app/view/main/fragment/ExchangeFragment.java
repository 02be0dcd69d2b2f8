package com.cynemex.app.view.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.view.main.presenter.ExchangePresenter;

import java.util.List;

import org.apache.commons.compress.utils.Lists;

/**
 * 描述 : 交易所
 */
public class ExchangeFragment extends BaseFragment<ExchangePresenter> {

    /* view */
    @BindView(R.id.tablayout_market)
    TabLayout marketTabLayout;
    @BindView(R.id.viewpager_container)
    ViewPager viewPager;
    /* data */
    private String[] markets = {"BTC", "ETH", "USDT"};
    /**
     * One page per market, in the same order as markets, so a pager position indexes both.
     */
    private List<Fragment> fragments = Lists.newArrayList();

    public static ExchangeFragment newInstance() {
        Bundle args = new Bundle();
        ExchangeFragment fragment = new ExchangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    /**
     * Tabs are linked to the pager before it has an adapter; the adapter set in initFragments
     * takes its page titles from markets.
     */
    private void initView() {
        initTabLayout();
        initFragments();
    }

    private void initTabLayout() {
        for (int i = 0; i < markets.length; i++) {
            // Only the tab at index 1 is selected as it is added.
            marketTabLayout.addTab(marketTabLayout.newTab().setText(markets[i]), i == 1);
        }
        marketTabLayout.setupWithViewPager(viewPager);
    }

    private void initFragments() {
        // A view made again starts a new list; the child manager still holds the pages it made.
        fragments.clear();
        for (String market : markets) {
            ExchangePageFragment fragment = ExchangePageFragment.newInstance(market);
            fragments.add(fragment);
        }
        // getItem returns the fragments built above, used only where the child manager holds no
        // page yet, so each market keeps one page instance for the life of this fragment.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return markets[position];
            }
        });
    }

}
