/*
 * Shows the account menu as a vertical list, with pull-to-refresh for the user data and a logout
 * button. initData builds the adapter over a fixed menu list, and initView then attaches that
 * adapter to the RecyclerView. Refresh and logout go to the injected presenter, which answers
 * through the four view callbacks. Both refresh callbacks end the header animation and redraw the
 * list, and onResume redraws it again. Tapping a row opens an edit screen only for the nickname
 * and password items, and only when isDisplayForward is true.
 */
package com.cynemex.app.view.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynemex.app.R;
import com.cynemex.app.utils.ToastUtils;
import com.cynemex.app.view.listener.OnItemClickListenter;
import com.cynemex.app.view.mine.adapter.PersonCenterAdapter;
import com.cynemex.app.view.mine.contract.AccountContract;
import com.cynemex.app.view.mine.contract.AccountContract.MenuItem;
import com.cynemex.app.view.mine.presenter.PersonCenterPresenter;
import com.cynemex.app.widget.MenuRecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Arrays;
import java.util.List;

/**
 * 个人中心
 */
public class PersonCenterFragment extends HeadFragment<PersonCenterPresenter>
        implements AccountContract.PersonCenterView, OnItemClickListenter<MenuItem> {

    @BindView(R.id.recyclerview_personcenter) RecyclerView recyclerView;

    @BindView(R.id.smart_refresh_layout) SmartRefreshLayout smartRefreshLayout;

    private PersonCenterAdapter personCenterAdapter;

    /**
     * Fixed-size list from Arrays.asList, and its order is the row order on screen. Adding or
     * removing items throws, so new menu entries go into this literal.
     */
    private List<MenuItem> menuItems = Arrays.asList(MenuItem.ACCOUNT_NAME,
            MenuItem.NICKNAME, MenuItem.ACCOUNT_STATUS, MenuItem.PASSWORD,
            MenuItem.AUTH_REALNAME, MenuItem.AUTH_MOBILE, MenuItem.AUTH_EMAIL,
                                                                MenuItem.AUTH_GOOGLE);

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
    @Override
    protected void initData() {
        // initView hands this adapter to the RecyclerView, so this method must run before initView
        // or the list gets a null adapter.
        personCenterAdapter = new PersonCenterAdapter();
        personCenterAdapter.setMenuItems(menuItems);
        personCenterAdapter.setOnItemClickListenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_center;
    }

    @Override
    protected void initView() {
        recyclerView.setAdapter(personCenterAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new MenuRecycleViewDivider(mActivity, 5));
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        smartRefreshLayout.setEnableFooterTranslationContent(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // This only starts the reload. The header keeps spinning until the presenter calls
                // onRefreshUserSuccess or onRefreshUserError.
                mPresenter.refreshUser();
            }
        });
    }

    @OnClick(R.id.btn_logout)
    public void onClickLogout() {
        mPresenter.logout();
    }

    @Override
    public void onRefreshUserSuccess() {
        // The true flag ends the header animation as a success. The list is redrawn so that rows
        // pick up the refreshed user data.
        smartRefreshLayout.finishRefresh(true);
        personCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshUserError(String message) {
        // The false flag ends the animation as a failure. The list is still redrawn, and the
        // message is not shown.
        smartRefreshLayout.finishRefresh(false);
        personCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows each time the fragment resumes, so changes made while another screen
        // was on top appear without a pull-to-refresh.
        personCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLogoutSuccess() {
        // Finishing the host activity is the whole reaction to a successful logout.
        mActivity.finish();
    }

    @Override
    public void onLogoutFail(String message) {
        ToastUtils.showShortToast(mContext, message);
    }

    @Override
    public void onClick(View view, int position, MenuItem data) {
        // Items with isDisplayForward false ignore taps entirely.
        if(data.isDisplayForward() == false) {
            return ;
        }
        // Only NICKNAME and PASSWORD lead anywhere. Any other item that passes the check above
        // falls through the switch and does nothing.
        switch(data) {
            case NICKNAME: forward(ModifyNicknameFragment.newInstance(ModifyNicknameFragment.class)); break;
            case PASSWORD: forward(ModifyPasswordFragment.newInstance(ModifyPasswordFragment.class)); break;
        }
    }

}
