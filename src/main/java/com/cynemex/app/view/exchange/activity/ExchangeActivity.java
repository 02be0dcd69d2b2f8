/*
 * Opens an exchange trading page in a WebView for one coin pair taken from the launching intent.
 * initEventAndData reads both coin extras and then loads a URL that wraps the pair's trading page
 * inside an authentication switch URL carrying the current user token. The presenter is injected
 * through initInject, but no presenter method is called here.
 */
package com.cynemex.app.view.exchange.activity;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import butterknife.BindView;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseActivity;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.view.exchange.contract.ExchangeContract;
import com.cynemex.app.view.exchange.presenter.ExchangePresenter;

/**
 * 交易所
 */
public class ExchangeActivity extends BaseActivity<ExchangePresenter> implements ExchangeContract.ExchangeView {
    private static final String TAG = ExchangeActivity.class.getName();

    /**
     * 交易币种
     */
    public static final String KEY_TRADE_COIN = "tradeCoin";
    /**
     * 基础币种
     */
    public static final String KEY_BASE_COIN = "baseCoin";
    /**
     * Set by initData from the intent and read by loadExchange, so it must be filled before the
     * page is built.
     */
    public String tradeCoin;
    private String baseCoin;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // initData must run first, because loadExchange reads the two fields it sets.
        initData();
        loadExchange();
    }

    private void initData() {
        Intent intent = getIntent();
        tradeCoin = intent.getStringExtra(KEY_TRADE_COIN);
        baseCoin = intent.getStringExtra(KEY_BASE_COIN);
    }

    private void loadExchange() {
        String url = makeExchangeUrl(tradeCoin, baseCoin);
        // the url carries the user token, so only the pair is logged
        Log.i(TAG, tradeCoin + "-" + baseCoin);
        webView.loadUrl(url);
    }

    /**
     * Both coins must be non-null, since toUpperCase is called on each. For example, tradeCoin
     * "eth" and baseCoin "btc" give a pair query of s=ETH-BTC. That pair URL is then placed as the
     * returnUrl parameter beside the token.
     */
    private String makeExchangeUrl(String tradeCoin, String baseCoin) {
        String returnUrl = String.format("%s?s=%s-%s", "https://h5.exchange.example/business.html",
                tradeCoin.toUpperCase(), baseCoin.toUpperCase());
        return String.format("%s?token=%s&returnUrl=%s", "https://api.exchange.example/auth/switch", AppContext.getInstance().getUserToken(), returnUrl);
    }
}
