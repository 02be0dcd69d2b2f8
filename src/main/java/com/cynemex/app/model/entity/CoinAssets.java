/*
 * Holds one coin's balances and deposit or withdrawal limits as the server sends them, mapped by
 * fastjson using the names in each JSONField annotation, so renaming a Java field does not change
 * the JSON key. The JSON names mix camelCase and snake_case and must match the server exactly. Fee
 * and balance amounts are BigDecimal, while several other amounts arrive as strings and must be
 * parsed by callers. Implementing Serializable lets an instance be written with Java
 * serialization, and every field type here is itself serializable.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 币种资产
 */
public class CoinAssets implements Serializable {
    /**
     * 估值币数字
     */
    @JSONField(name = "btcValuatin")
    private String btcValuatin;
    /**
     * 名字
     */
    @JSONField(name = "coinName")
    private String coinName;
    /**
     * 默认提币手续费
     */
    @JSONField(name = "defaultFee")
    private BigDecimal defaultFee;
    /**
     * 禁止充币提示信息
     */
    @JSONField(name = "disDeposit")
    private String disDeposit;
    /**
     * 禁止提币
     */
    @JSONField(name = "disWithdraw")
    private String disWithdraw;
    /**
     * 最大手续费
     */
    @JSONField(name = "feeMax")
    private BigDecimal feeMax;
    /**
     * 最小手续费
     */
    @JSONField(name = "feeMin")
    private BigDecimal feeMin;
    /**
     * 锁仓
     */
    @JSONField(name = "lock_balance")
    private BigDecimal lockBalance;
    /**
     * 可用余额
     */
    @JSONField(name = "normal_balance")
    private BigDecimal normalBalance;
    /**
     * 当前币种
     */
    @JSONField(name = "present_coin_balance")
    private String presentCoinBalance;
    /**
     * 总余额
     */
    @JSONField(name = "total_balance")
    private String totalBalance;
    /**
     * 最小出款
     */
    @JSONField(name = "withdraw_min")
    private String withdrawMin;

    /**
     * Returned as text; converting it to a number is left to the caller.
     */
    public String getBtcValuatin() {
        return btcValuatin;
    }

    public void setBtcValuatin(String btcValuatin) {
        this.btcValuatin = btcValuatin;
    }

    public String getCoinName() {
        return coinName;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public BigDecimal getDefaultFee() {
        return defaultFee;
    }

    public void setDefaultFee(BigDecimal defaultFee) {
        this.defaultFee = defaultFee;
    }

    /**
     * Read from disDeposit; the field comment describes it as prompt text for when deposits are
     * barred.
     */
    public String getDisDeposit() {
        return disDeposit;
    }

    public void setDisDeposit(String disDeposit) {
        this.disDeposit = disDeposit;
    }

    public String getDisWithdraw() {
        return disWithdraw;
    }

    public void setDisWithdraw(String disWithdraw) {
        this.disWithdraw = disWithdraw;
    }

    /**
     * feeMax and feeMin bound a withdrawal fee, with defaultFee as the starting value.
     */
    public BigDecimal getFeeMax() {
        return feeMax;
    }

    public void setFeeMax(BigDecimal feeMax) {
        this.feeMax = feeMax;
    }

    public BigDecimal getFeeMin() {
        return feeMin;
    }

    public void setFeeMin(BigDecimal feeMin) {
        this.feeMin = feeMin;
    }

    /**
     * Read from the snake_case key lock_balance.
     */
    public BigDecimal getLockBalance() {
        return lockBalance;
    }

    public void setLockBalance(BigDecimal lockBalance) {
        this.lockBalance = lockBalance;
    }

    /**
     * Read from the snake_case key normal_balance.
     */
    public BigDecimal getNormalBalance() {
        return normalBalance;
    }

    public void setNormalBalance(BigDecimal normalBalance) {
        this.normalBalance = normalBalance;
    }

    public String getPresentCoinBalance() {
        return presentCoinBalance;
    }

    public void setPresentCoinBalance(String presentCoinBalance) {
        this.presentCoinBalance = presentCoinBalance;
    }

    /**
     * Unlike AllBalance's total, this total is a String, so arithmetic needs a conversion first.
     */
    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    /**
     * Read from withdraw_min as a String; compare it numerically only after parsing.
     */
    public String getWithdrawMin() {
        return withdrawMin;
    }

    public void setWithdrawMin(String withdrawMin) {
        this.withdrawMin = withdrawMin;
    }
}
