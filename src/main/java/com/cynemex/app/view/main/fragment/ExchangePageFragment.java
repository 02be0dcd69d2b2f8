/*
 * Shows one market's ticker list with three sortable column headers. newInstance puts the market
 * in the arguments and onCreate reads it back; initEventAndData then sets up the list, hands the
 * arguments to the presenter and asks it to load that market's tickers. Header clicks go to the
 * presenter as a sort type, and the ExchangePageView callbacks replace the list contents and
 * redraw the sort arrows. Tapping a row passes the ticker's coin pair to JumpUtils.jumpExchange.
 */
package com.cynemex.app.view.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.utils.JumpUtils;
import com.cynemex.app.view.listener.OnItemClickListenter;
import com.cynemex.app.view.main.adapter.SymbolTickerAdapter;
import com.cynemex.app.view.main.contract.ExchangeContract;
import com.cynemex.app.view.main.presenter.ExchangePagePresenter;
import com.cynemex.app.widget.RecycleViewDivider;

import java.util.List;

import org.apache.commons.compress.utils.Lists;

/**
 * 描述 : 交易所
 */
public class ExchangePageFragment extends BaseFragment<ExchangePagePresenter> implements ExchangeContract.ExchangePageView, OnItemClickListenter<Ticker> {

    /**
     * Shared key for the market name between newInstance and onCreate.
     */
    public static final String MARKET_KEY = "market";

    /* Bundle Data */
    private String market;

    /* View */
    @BindView(R.id.textview_sort_symbol)
    TextView sortSymbol;
    @BindView(R.id.textview_sort_lastprice)
    TextView sortLastprice;
    @BindView(R.id.textview_sort_rose)
    TextView sortRose;

    @BindView(R.id.image_sort_indicator_symbol)
    ImageView sortIndicatorSymbol;
    @BindView(R.id.image_sort_indicator_lastprice)
    ImageView sortIndicatorLastprice;
    @BindView(R.id.image_sort_indicator_rose)
    ImageView sortIndicatorRose;

    @BindView(R.id.recyclerview_ticker)
    RecyclerView recyclerView;

    /* Adapter */
    private SymbolTickerAdapter symbolTickerAdapter;

    /**
     * Keeping market in the arguments rather than in a field set here means it survives the system
     * re-creating the fragment.
     */
    public static ExchangePageFragment newInstance(String market) {
        Bundle args = new Bundle();
        args.putString(MARKET_KEY, market);
        ExchangePageFragment fragment = new ExchangePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, market stays null and loadMarketTicker receives null.
        if (bundle != null) {
            market = bundle.getString(MARKET_KEY);
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_symbol_ticker_exchange_pageview;
    }

    @Override
    protected void initEventAndData() {
        // initView must come first: the presenter may answer through onUpdateMarketTicker, which
        // uses symbolTickerAdapter.
        initView();
        initData();
    }

    private void initView() {
        symbolTickerAdapter = new SymbolTickerAdapter(Lists.newArrayList());
        symbolTickerAdapter.setOnItemClickListenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 1 dp vertical divider, converted to pixels, in the bgDarkBlack colour between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext(), LinearLayoutManager.VERTICAL, SizeUtils.dp2px(1.0F), R.color.bgDarkBlack));
        recyclerView.setAdapter(symbolTickerAdapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getArguments returns the same Bundle object each time on this instance, so what the
        // presenter receives here is what initData later passes to init when the view is rebuilt.
        Bundle bundle = getArguments();
        mPresenter.onSavaData(bundle);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // init gets the arguments before any load is requested.
        mPresenter.init(bundle);
        mPresenter.loadMarketTicker(market);
    }

    /**
     * The text and the arrow of a column share one handler, so tapping either starts the same
     * sort.
     */
    @OnClick({R.id.textview_sort_symbol, R.id.image_sort_indicator_symbol})
    public void onClickSortSymbol() {
        mPresenter.onClickSort(ExchangeContract.SORT_SYMBOL);
    }

    @OnClick({R.id.textview_sort_lastprice, R.id.image_sort_indicator_lastprice})
    public void onClickSortLastprice() {
        mPresenter.onClickSort(ExchangeContract.SORT_LASTPRICE);
    }

    @OnClick({R.id.textview_sort_rose, R.id.image_sort_indicator_rose})
    public void onClickSortRose() {
        mPresenter.onClickSort(ExchangeContract.SORT_ROSE);
    }

    /*
     *-----------------------------------
     *                         PageView
     *-----------------------------------*/
    @Override
    public void onUpdateMarketTicker(List<Ticker> tickers) {
        symbolTickerAdapter.setData(tickers);
        symbolTickerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChangeSort(int sortType, int sortOrder) {
        // The two arrays are parallel: position i pairs a sort constant with its arrow, and the
        // constants 0 to 2 equal those positions. For sortType SORT_LASTPRICE and sortOrder
        // SORT_ASC, the middle arrow shows ascending and the other two show unselected; any order
        // other than SORT_DESC counts as ascending, and an unknown type leaves all three
        // unselected.
        int[] sortTypeArray = {ExchangeContract.SORT_SYMBOL, ExchangeContract.SORT_LASTPRICE, ExchangeContract.SORT_ROSE};
        ImageView[] imageViewArray = {sortIndicatorSymbol, sortIndicatorLastprice, sortIndicatorRose};
        for (int i = 0; i < sortTypeArray.length; i++) {
            ImageView imageView = imageViewArray[i];
            if (sortType == sortTypeArray[i]) {
                if (sortOrder == ExchangeContract.SORT_DESC) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.sort_indicator_desc));
                } else {
                    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.sort_indicator_asc));
                }
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), R.drawable.sort_indicator_unselect));
            }
        }
    }

    @Override
    public void onClick(View view, int pos, Ticker ticker) {
        // The row's ticker supplies the trade coin and base coin; mActivity comes from
        // BaseFragment.
        JumpUtils.jumpExchange(mActivity, ticker.getTradeCoin(), ticker.getBaseCoin());
    }
    /*-----------------------------------
     *                      PageView End
     *-----------------------------------*/

}
