/*
 * Shows one coin's transfer history with pull-to-refresh and load-more, plus deposit and withdraw
 * buttons. newInstance stores the CoinAssets in the arguments. Setup reads it back, initializes
 * the presenter and starts a refresh, then prepares the refresh layout, the list and the buttons.
 * The presenter returns pages through onRefreshTransfer (replace) and onLoadMoreTransfer (append).
 * Button and row taps go to the hosting AssetsView unless the coin has that action disabled.
 */
package com.cynemex.app.view.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.model.entity.CoinAssets;
import com.cynemex.app.model.entity.CoinTransfer;
import com.cynemex.app.utils.CAppUtils;
import com.cynemex.app.utils.ToastUtils;
import com.cynemex.app.view.listener.OnItemClickListenter;
import com.cynemex.app.view.mine.adapter.CoinTransferLayoutAdapter;
import com.cynemex.app.view.mine.contract.AssetsContract;
import com.cynemex.app.view.mine.presenter.CoinTransferPresenter;
import com.cynemex.app.widget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CoinTransferFragment extends BaseFragment<CoinTransferPresenter> implements AssetsContract.CoinTransferView, OnItemClickListenter<CoinTransfer> {


    /**
     * Bundle key written by newInstance and read back by initData.
     */
    public static final String KEY_COIN_ASSETS ="coin_assets";
    @BindView(R.id.coin_transfer_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.btn_deposit)
    Button btnDeposit;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    private CoinTransferLayoutAdapter adapter;
    private CoinAssets coinAssets;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public static CoinTransferFragment newInstance(CoinAssets coinAssets){
        Bundle bundle = new Bundle();
        // The coin travels in the fragment arguments, so a fragment that the system recreates gets
        // the same coin back.
        bundle.putSerializable(KEY_COIN_ASSETS,coinAssets);
        CoinTransferFragment coinTransferFragment = new CoinTransferFragment();
        coinTransferFragment.setArguments(bundle);
        return coinTransferFragment;

    }

    @OnClick(R.id.btn_deposit)
    public void onClickDeposit(){
        // When CAppUtils.isYes reports deposits disabled, the tap shows a toast and stops. The
        // same flag greys the button in initButtons.
        if (CAppUtils.isYes(coinAssets.getDisDeposit())){
            ToastUtils.showShortToast(R.string.assets_coin_transfer_deposit_disable);
            return;
        }
        ((AssetsContract.AssetsView)mActivity).jumpDeposit(coinAssets);
    }

    @OnClick(R.id.btn_withdraw)
    public void onClickWithDraw(){
        if (CAppUtils.isYes(coinAssets.getDisWithdraw())){
            ToastUtils.showShortToast(R.string.assets_coin_transfer_withdraw_disable);
            return;
        }
        ((AssetsContract.AssetsView)mActivity).jumpWithdraw(coinAssets);
    }

    @Override
    protected void initEventAndData() {

        // Order matters. initData sets coinAssets, which initView and initButtons read. initView
        // creates the adapter that onRefreshTransfer writes to, so it must exist before the
        // presenter delivers the first page.
        initData();
        initRefreshLayout();
        initView();
        initButtons();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            coinAssets = (CoinAssets)bundle.getSerializable(KEY_COIN_ASSETS);
            // With no coin in the arguments, the presenter is neither initialized nor refreshed,
            // and the list stays empty.
            if (coinAssets!=null){
                mPresenter.init(coinAssets);
                mPresenter.onRefresh(refreshLayout);
            }

        }
    }

    private void initView(){
        adapter = new CoinTransferLayoutAdapter(coinAssets);
        adapter.setOnItemClickListenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(
                new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(1), R.color.bgDarkBlack));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Greying only changes the text color; the buttons stay clickable. That is why the click
     * handlers check the same flags again.
     */
    private void initButtons(){
        String disDeposit = coinAssets.getDisDeposit();
        String disWithdraw = coinAssets.getDisWithdraw();
        if (CAppUtils.isYes(disDeposit)){
            btnDeposit.setTextColor(mContext.getResources().getColor(R.color.textDisable));
        }
        if (CAppUtils.isYes(disWithdraw)){
            btnWithdraw.setTextColor(mContext.getResources().getColor(R.color.textDisable));
        }
    }
    private void initRefreshLayout(){
        // Both gestures are handed to the presenter together with the layout instance that fired
        // them, so the presenter can drive that layout.
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.onLoadMore(refreshLayout);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.onRefresh(refreshLayout);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assets_coinasset;
    }

    @Override
    public String getTitle(Context context) {
        return context.getResources().getString(R.string.mine_menu_title_assets_transfer);
    }

    @Override
    public void onLoadMoreTransfer(List<CoinTransfer> coinTransfers) {
        // Appends the page to the rows already shown. The whole list is redrawn afterwards.
        adapter.addCoinTransferList(coinTransfers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshTransfer(List<CoinTransfer> coinTransfers) {
        // Replaces all rows, so a refresh drops any pages loaded earlier.
        adapter.setCoinTransferList(coinTransfers);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view, int position, CoinTransfer data) {
        ((AssetsContract.AssetsView) mActivity).jumpTransferDetail(data);
    }
}
