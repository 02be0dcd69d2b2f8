/*
 * Carries one market quote mapped by fastjson from JSON keys of the same names: seven BigDecimal
 * price and volume fields plus three string identity fields. Each field has a plain getter and
 * setter with no checks, so a price field whose key is absent stays null and callers must test it
 * before doing arithmetic.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;

/**
 * 行情信息. The WS "tick" object; symbol, tradeCoin and baseCoin are filled in by the client.
 */
public class Ticker {

    /**
     * 交易对
     */
    @JSONField(name = "symbol")
    private String symbol;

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
     * 最新价
     */
    @JSONField(name = "close")
    private BigDecimal close;

    /**
     * 涨跌幅, a fraction: 0.0123 is 1.23%
     */
    @JSONField(name = "rose")
    private BigDecimal rose;

    /**
     * 成交量
     */
    @JSONField(name = "vol")
    private BigDecimal vol;

    /**
     * 最高价
     */
    @JSONField(name = "high")
    private BigDecimal high;

    /**
     * 最低价
     */
    @JSONField(name = "low")
    private BigDecimal low;

    /**
     * 开盘价
     */
    @JSONField(name = "open")
    private BigDecimal open;

    /**
     * 成交额
     */
    @JSONField(name = "amount")
    private BigDecimal amount;

    public String getSymbol() {
        return symbol;
    }

    /**
     * No check is made on the value, so a symbol set here need not agree with tradeCoin and
     * baseCoin.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getTradeCoin() {
        return tradeCoin;
    }

    public void setTradeCoin(String tradeCoin) {
        this.tradeCoin = tradeCoin;
    }

    public String getBaseCoin() {
        return baseCoin;
    }

    public void setBaseCoin(String baseCoin) {
        this.baseCoin = baseCoin;
    }

    /**
     * BigDecimal keeps the scale the server sent, so equals treats 1.0 and 1.00 as different;
     * compare prices with compareTo.
     */
    public BigDecimal getClose() {
        return close;
    }

    public void setClose(BigDecimal close) {
        this.close = close;
    }

    /**
     * The value is a raw fraction; multiply by 100 for display, so 0.0123 becomes 1.23 and -0.05
     * becomes -5.
     */
    public BigDecimal getRose() {
        return rose;
    }

    public void setRose(BigDecimal rose) {
        this.rose = rose;
    }

    public BigDecimal getVol() {
        return vol;
    }

    public void setVol(BigDecimal vol) {
        this.vol = vol;
    }

    public BigDecimal getHigh() {
        return high;
    }

    public void setHigh(BigDecimal high) {
        this.high = high;
    }

    public BigDecimal getLow() {
        return low;
    }

    public void setLow(BigDecimal low) {
        this.low = low;
    }

    public BigDecimal getOpen() {
        return open;
    }

    public void setOpen(BigDecimal open) {
        this.open = open;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
