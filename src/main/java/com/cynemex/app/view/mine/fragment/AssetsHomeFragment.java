/*
 * Shows the user's total balance and a per-coin list on the asset home screen. During setup it
 * builds the list, then asks the presenter to load all assets. The presenter answers through
 * onLoadAssetsSuccess, which fills the total text and the adapter. Tapping a coin row hands that
 * CoinAssets to the hosting AssetsView.
 */
package com.cynemex.app.view.mine.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.model.entity.AllBalance;
import com.cynemex.app.model.entity.CoinAssets;
import com.cynemex.app.view.listener.OnItemClickListenter;
import com.cynemex.app.view.mine.adapter.CoinAssetsAdapter;
import com.cynemex.app.view.mine.contract.AssetsContract;
import com.cynemex.app.view.mine.presenter.AssetsHomePresenter;
import com.cynemex.app.widget.RecycleViewDivider;

public class AssetsHomeFragment extends BaseFragment<AssetsHomePresenter> implements AssetsContract.AssetsHomeView, OnItemClickListenter<CoinAssets> {

    @BindView(R.id.assets_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.textview_assets_conversion_btc)
    TextView assetsConversionText;
    private CoinAssetsAdapter coinAssetsAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assets_home;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The adapter is created before loadAllAssets is requested, so onLoadAssetsSuccess always
        // has an adapter to fill. Registering this fragment as the listener routes row taps to
        // onClick.
        coinAssetsAdapter = new CoinAssetsAdapter();
        coinAssetsAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Draws a 1dp divider in the bgDarkBlack color between rows.
        recyclerView.addItemDecoration(
                new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(1), R.color.bgDarkBlack)
        );
        recyclerView.setAdapter(coinAssetsAdapter);
        mPresenter.loadAllAssets();
    }

    @Override
    public void onLoadAssetsSuccess(AllBalance allBalance) {
        // The amount and symbol are joined with no separator, so a total of "0.5" with symbol
        // "BTC" shows as "0.5BTC".
        assetsConversionText.setText(String.format("%s%s",
                allBalance.getTotalBalance(),
                allBalance.getTotalBalanceSymbol()));
        coinAssetsAdapter.setCoinAssets(allBalance.getAllCoinMap());
        // The whole map is replaced, so the full list is redrawn rather than individual rows.
        coinAssetsAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTitle(Context context) {
        return context.getResources().getString(R.string.mine_menu_title_assets);
    }

    /**
     * Relies on the host activity implementing AssetsView, which then navigates to the tapped
     * coin's detail.
     */
    @Override
    public void onClick(View view, int position, CoinAssets data) {
        ((AssetsContract.AssetsView) mActivity).jumpCoinAssets(data);
    }
}
