/*
 * Describes a trading pair: the traded coin, the base coin, their joined name, and the price and
 * volume precisions, mapped from JSON by fastjson.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class Symbol {

    /**
     * Shared, non-final static instances built with the two-argument constructor, so their
     * precisions stay 0 and a setter call on one changes it for every user.
     */
    public static Symbol BTCUSDT = new Symbol("BTC", "USDT");
    public static Symbol ETHUSDT = new Symbol("ETH", "USDT");
    public static Symbol NEALUSDT = new Symbol("NEAL", "USDT");
    public static Symbol EOSUSDT = new Symbol("EOS", "USDT");

    /**
     * 行情币种
     */
    @JSONField(name = "tradeCoin")
    private String tradeCoin;

    /**
     * 基准币种
     */
    @JSONField(name = "baseCoin")
    private String baseCoin;

    /**
     * 交易对
     */
    @JSONField(name = "name")
    private String name;

    /**
     * 价格精度
     */
    @JSONField(name = "pricePrecision")
    private int pricePrecision;

    /**
     * 交易数量精度
     */
    @JSONField(name = "volumePrecision")
    private int volumePrecision;

    /**
     * Derives the name by plain concatenation, for example BTC and USDT give BTCUSDT.
     */
    public Symbol(String tradeCoin, String baseCoin) {
        this.tradeCoin = tradeCoin;
        this.baseCoin = baseCoin;
        this.name = String.format("%s%s", tradeCoin, baseCoin);
    }

    /**
     * Leaves every string null and both precisions 0 until setters or deserialization fill them.
     */
    public Symbol() {
    }

    public String getTradeCoin() {
        return tradeCoin;
    }

    /**
     * Does not update name, so a changed coin leaves the old joined name in place.
     */
    public void setTradeCoin(String tradeCoin) {
        this.tradeCoin = tradeCoin;
    }

    public String getBaseCoin() {
        return baseCoin;
    }

    public void setBaseCoin(String baseCoin) {
        this.baseCoin = baseCoin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVolumePrecision() {
        return volumePrecision;
    }

    public void setVolumePrecision(int volumePrecision) {
        this.volumePrecision = volumePrecision;
    }

    public int getPricePrecision() {
        return pricePrecision;
    }

    public void setPricePrecision(int pricePrecision) {
        this.pricePrecision = pricePrecision;
    }
}
