/*
 * Shows the user's profile header and a fixed menu. The header reads the shared AppContext login
 * state and user data, showing the nickname plus the mobile number or email when logged in, and a
 * not-logged-in text otherwise. It is rebuilt on setup, on a login event and on logout. Menu
 * clicks map the row position back into the same array given to the adapter and pass the item to
 * the presenter, and for ASSETS the fragment also opens the assets screen directly.
 */
package com.cynemex.app.view.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.entity.User;
import com.cynemex.app.model.entity.UserData;
import com.cynemex.app.model.event.LoginEvent;
import com.cynemex.app.utils.JumpUtils;
import com.cynemex.app.view.login.activity.AuthActivity;
import com.cynemex.app.view.main.adapter.MenuListAdapter;
import com.cynemex.app.view.main.contract.MineContract;
import com.cynemex.app.view.main.presenter.MinePresenter;
import com.cynemex.app.view.mine.activity.AssetsActivity;
import com.cynemex.app.widget.CircleImageView;
import com.cynemex.app.widget.MenuRecycleViewDivider;

import org.apache.commons.lang3.StringUtils;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.MineView, MenuListAdapter.OnItemClickListener {
    @BindView(R.id.imageview_userhead)
    CircleImageView headView;
    @BindView(R.id.recyclerview_menu)
    RecyclerView recyclerView;

    @BindView(R.id.textview_user_name)
    TextView textviewNickName;
    @BindView(R.id.textview_user_account)
    TextView textviewAccount;

    /**
     * This order is both the on-screen menu order and the lookup table for click positions:
     * position 0 is ASSETS and 5 is ABOUT.
     */
    private MineContract.MenuItem[] menuItems = {MineContract.MenuItem.ASSETS
            , MineContract.MenuItem.ORDER
            , MineContract.MenuItem.ADDRESS
            , MineContract.MenuItem.SERVICE
            , MineContract.MenuItem.NOTICE
            , MineContract.MenuItem.ABOUT
    };

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initEventAndData() {
        initHeader();
        initMenu();
    }

    private void initHeader() {
        UserData userData = AppContext.getInstance().getUserData();
        // All three checks must pass before the user is read; a logged-in flag with missing user
        // data falls through to the not-logged-in text.
        if (AppContext.getInstance().isLogin() && userData != null && userData.getUser()!=null) {
            User user = userData.getUser();
            String mobileNumber = user.getMobileNumber();
            // isBlank treats null, empty and whitespace-only strings as blank, so a mobile number
            // of "  " shows the email instead.
            String account = StringUtils.isBlank(mobileNumber) ? user.getEmail() : mobileNumber;
            textviewNickName.setText(user.getShowNickName());
            textviewAccount.setText(account);
        } else {
            textviewNickName.setText(R.string.mine_header_not_login);
            // Clears any account text left from an earlier logged-in state, since the header is
            // redrawn in place.
            textviewAccount.setText("");
        }
    }

    private void initMenu() {
        MenuListAdapter menuListAdapter = new MenuListAdapter(menuItems);
        menuListAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(menuListAdapter);
        recyclerView.addItemDecoration(new MenuRecycleViewDivider(recyclerView.getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    @OnClick(R.id.imageview_userhead)
    public void onClick() {
        if (!AppContext.getInstance().isLogin()) {
            startActivity(new Intent(mActivity, AuthActivity.class));
        } else {
            JumpUtils.jumpAccount(mActivity);
        }
    }

    @Override
    public void onClick(View itemView, int position) {
        MineContract.MenuItem menuItem = menuItems[position];
        // The presenter is told about every item; only ASSETS is also handled here by starting
        // AssetsActivity.
        mPresenter.jumpMenu(menuItem);

        switch (menuItem) {
            case ASSETS:
                jumpAssets();
                break;
            default:
                break;
        }

    }

    private void jumpAssets() {
        startActivity(new Intent(mActivity, AssetsActivity.class));
    }

    @Override
    public void onReceiveLoginEvent(LoginEvent event) {
        initHeader();
    }

    @Override
    public void onLogout() {
        initHeader();
    }


}
