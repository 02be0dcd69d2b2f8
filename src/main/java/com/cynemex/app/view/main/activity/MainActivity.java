/*
 * Hosts a three-tab screen in which a bottom bar switches among a home, an exchange and a mine
 * fragment, all kept in the mFragments array. initEventAndData either creates the three fragments
 * and loads them into the tab container, or, when a HomeFragment is already attached to the
 * activity, looks up the existing instances. It then calls initView, which adds the tabs in the
 * same order as the array. Because of that shared order, a tab position reported by the bar can be
 * used directly as an index into mFragments.
 */
package com.cynemex.app.view.main.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragmentActivity;
import com.cynemex.app.view.main.contract.MainContract;
import com.cynemex.app.view.main.fragment.ExchangeFragment;
import com.cynemex.app.view.main.fragment.HomeFragment;
import com.cynemex.app.view.main.fragment.MineFragment;
import com.cynemex.app.view.main.presenter.MainPresenter;
import com.cynemex.app.widget.bottombar.BottomBar;
import com.cynemex.app.widget.bottombar.BottomBarTab;
import com.cynemex.common.base.RootFragment;

public class MainActivity extends BaseFragmentActivity<MainPresenter> implements MainContract.MainView {

    private static final String TAG = "MainActivity";

    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    /**
     * Indexed by FIRST, SECOND and THIRD. The order of this array must match the order of the
     * addItem calls in initView, because onTabSelected uses the bar's positions as indices into
     * it.
     */
    private RootFragment[] mFragments = new RootFragment[3];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEventAndData() {

        // If a HomeFragment is already present, the fragments were kept from an earlier instance
        // of this activity. In that case they are looked up rather than created again, so the
        // container never holds two copies.
        RootFragment firstFragment = findFragment(HomeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = HomeFragment.newInstance();
            mFragments[SECOND] = ExchangeFragment.newInstance();
            mFragments[THIRD] = MineFragment.newInstance();

            // The second argument, FIRST, selects the home fragment as the one shown at start. The
            // other two are loaded together with it.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]
            );
        } else {
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(ExchangeFragment.class);
            mFragments[THIRD] = findFragment(MineFragment.class);
        }
        initView();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    private void initView() {

        bottomBar.addItem(new BottomBarTab(this, R.drawable.icon_tabbar_home_unselect, R.drawable.icon_tabbar_home_select, "首页"))
                .addItem(new BottomBarTab(this, R.drawable.icon_tabbar_exchange_unselect, R.drawable.icon_tabbar_exchange_select, "交易中心"))
                .addItem(new BottomBarTab(this, R.drawable.icon_tabbar_mine_unselect, R.drawable.icon_tabbar_mine_select, "我的"));

        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Shows the fragment for the newly selected tab and hides the previously selected
                // one. Both indices come from the bar and rely on the tab order matching the array
                // order.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {
                mFragments[position].getChildFragmentManager().getBackStackEntryCount();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }
}
