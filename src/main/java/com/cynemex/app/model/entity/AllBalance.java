/*
 * Holds the whole-account balance from the server: a total, the coin it is valued in, and one
 * entry per coin, mapped from JSON by fastjson field names.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.compress.utils.Lists;

/**
 * 全部资产
 */

public class AllBalance {

    /**
     * 总余额
     */
    @JSONField(name = "totalBalance")
    private BigDecimal totalBalance;

    /**
     * 估值币
     */
    @JSONField(name = "totalBalanceSymbol")
    private String totalBalanceSymbol;

    /**
     * 各个币种资产
     */
    @JSONField(name = "allCoinMap")
    private List<CoinAssets> allCoinMap = Lists.newArrayList();

    public BigDecimal getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(BigDecimal totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getTotalBalanceSymbol() {
        return totalBalanceSymbol;
    }

    public void setTotalBalanceSymbol(String totalBalanceSymbol) {
        this.totalBalanceSymbol = totalBalanceSymbol;
    }

    /**
     * Despite its name this is a list, which starts empty, so callers get a non-null list unless a
     * setter call replaces it with null.
     */
    public List<CoinAssets> getAllCoinMap() {
        return allCoinMap;
    }

    public void setAllCoinMap(List<CoinAssets> allCoinMap) {
        this.allCoinMap = allCoinMap;
    }
}
