/*
 * Keeps a lookup of coin rates for the app's current currency, filled in the background from the
 * HTTP helper. Callers build it with an HttpHelper, call init() to start the fetch, then call
 * getCoinRate() at any time. Until the fetch delivers, and for any coin the server did not return,
 * a lookup yields BigDecimal.ONE.
 */
package com.cynemex.app.model.data;

import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.model.http.HttpHelper;
import com.cynemex.app.utils.RxUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 币种汇率读取、存取
 */
public class CoinRateManager {

    /**
     * Flat coin-to-rate lookup read by getRate; putAll adds or overwrites keys and never removes
     * any, so entries from an earlier init() call remain.
     */
    private Map<String, BigDecimal> rateMap = new HashMap<>();
    private Map<String, Map<String,BigDecimal>> currencyRateMap = new HashMap<>();
    private Map<String, BigDecimal> baseRateMap = new HashMap<>();
    private Map<String, BigDecimal> defaultValues = new HashMap<>();
    private HttpHelper httpHelper;

    public CoinRateManager(HttpHelper httpHelper) {
        this.httpHelper = httpHelper;
    }

    /**
     * Reads the currency once, at call time, so a later currency change needs another init() call;
     * the fetch runs asynchronously and this method returns before any rate is stored.
     */
    public void init() {
        String currency = AppContext.getInstance().getCurrentCurrency();
        httpHelper.getCoinRate(currency)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.<Map<String, BigDecimal>>handleApiResult())
                .subscribeWith(new CommonSubscriber<Map<String, BigDecimal>>() {
                    @Override
                    public void onNext(Map<String, BigDecimal> stringBigDecimalMap) {
                        // Keeps the server map under its currency and also merges it into rateMap,
                        // which is what lookups actually read.
                        currencyRateMap.put(currency, stringBigDecimalMap);
                        rateMap.putAll(stringBigDecimalMap);
                    }
                });
    }

    public BigDecimal getCoinRate(String coinName) {
        return getRate(coinName, BigDecimal.ONE);
    }

    /**
     * A missing coin, including one asked for before init's response arrives, falls back to
     * defaultRate rather than null.
     */
    private BigDecimal getRate(String coinName,
                               BigDecimal defaultRate) {
        BigDecimal rate = rateMap.get(coinName);
        if (rate == null) {
            return defaultRate;
        } else {
            return rate;
        }
    }
}
