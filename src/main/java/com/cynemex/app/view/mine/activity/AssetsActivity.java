/*
 * Hosts the asset screens as fragments in fm_container and keeps the title bar matched to the
 * visible one. It starts with AssetsHomeFragment as root. Each jump method builds the next
 * fragment from a CoinAssets or CoinTransfer, sets the title from that fragment's getTitle, and
 * loads it. Going back, by the system key or btn_back, takes the title from the fragment just
 * below the top.
 */
package com.cynemex.app.view.mine.activity;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragmentActivity;
import com.cynemex.app.model.entity.CoinAssets;
import com.cynemex.app.model.entity.CoinTransfer;
import com.cynemex.app.view.mine.contract.AssetsContract;
import com.cynemex.app.view.mine.fragment.AssetsHomeFragment;
import com.cynemex.app.view.mine.fragment.CoinTransferFragment;
import com.cynemex.app.view.mine.fragment.DepositFragment;
import com.cynemex.app.view.mine.fragment.TransferDetailFragment;
import com.cynemex.app.view.mine.fragment.WithdrawFragment;
import com.cynemex.app.view.mine.presenter.AssetsHomePresenter;

import me.yokeyword.fragmentation.SupportHelper;

// 作为 我的资产的 空的Activity，用来装载Fragment
// 资产首页、充币页面、币币划转、提币页面 都是Fragment
public class AssetsActivity extends BaseFragmentActivity<AssetsHomePresenter> implements AssetsContract.AssetsView {

    @BindView(R.id.textview_title)
    TextView titleView;

    @BindView(R.id.fm_container)
    FrameLayout fmContainer;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        loadRootFragment(R.id.fm_container, AssetsHomeFragment.newInstance(AssetsHomeFragment.class), true, false);
    }

    @Override
    public void setTitle(String title) {
        // Writes to the layout's own title TextView rather than the window title.
        titleView.setText(title);
    }

    @Override
    public void jumpCoinAssets(CoinAssets coinAssets) {
        CoinTransferFragment coinTransferFragment = CoinTransferFragment.newInstance(coinAssets);
        setTitle(coinTransferFragment.getTitle(this));
        // Unlike the home fragment, this one is loaded with both back stack and animation on, so
        // it slides in and can later be popped back to the screen below.
        loadRootFragment(R.id.fm_container, coinTransferFragment, true, true);
    }

    @Override
    public void jumpTransferDetail(CoinTransfer coinTransfer) {
        TransferDetailFragment transferDetailFragment = TransferDetailFragment.newInstance(coinTransfer);
        setTitle(transferDetailFragment.getTitle(this));
        loadRootFragment(R.id.fm_container, transferDetailFragment, true, true);
    }

    @Override
    public void jumpDeposit(CoinAssets asset) {
        DepositFragment depositFragment = DepositFragment.newInstance(asset);
        setTitle(depositFragment.getTitle(this));
        loadRootFragment(R.id.fm_container, depositFragment, true, true);
    }

    @Override
    public void jumpWithdraw(CoinAssets asset) {
        WithdrawFragment withdrawFragment = WithdrawFragment.newInstance(asset);
        setTitle(withdrawFragment.getTitle(this));
        loadRootFragment(R.id.fm_container, withdrawFragment, true, true);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        popWithChangeTitle();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        // The title is taken from the fragment under the top before pop runs, so it already names
        // the screen that shows once the top one is removed.
        popWithChangeTitle();

        // 如果是第一个了，那就退出当前空Activity
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // With home plus one pushed screen the count is 2, so pop returns to home. With only
            // home it is 1, and the activity finishes.
            pop();
        } else {
            finish();
        }
    }

    private void popWithChangeTitle() {
        // An empty back stack leaves no fragment to read a title from, so the title is left
        // unchanged.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            return;
        }
        // Every fragment loaded here must implement IAssetsChildView for this cast to succeed. A
        // null pre-fragment, as when only home is present, leaves the title as is.
        AssetsContract.IAssetsChildView prefragment = (AssetsContract.IAssetsChildView) SupportHelper.getPreFragment((Fragment) getTopFragment());
        if (prefragment != null) {
            setTitle(prefragment.getTitle(this));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_assets;
    }

}
