/*
 * Describes one deposit or withdrawal record as mapped by fastjson, and is Serializable. Money
 * values use BigDecimal, so decimals keep exact precision. Status and update time arrive as
 * strings, and callers must convert them before use.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 充提记录
 */
public class CoinTransfer implements Serializable {

    /**
     * 币种
     */
    @JSONField(name = "symbol")
    private String symbol;

    /**
     * 数量
     */
    @JSONField(name = "amount")
    private BigDecimal amount;

    /**
     * 提币实际到账数量; null for a deposit
     */
    @JSONField(name = "payAmount")
    private BigDecimal payAmount;

    /**
     * 状态, an index into the status labels
     */
    @JSONField(name = "status")
    private String status;

    /**
     * 更新时间, epoch milliseconds
     */
    @JSONField(name = "updatedAt")
    private String updatedAt;

    /**
     * 地址
     */
    @JSONField(name = "addressTo")
    private String addressTo;

    /**
     * 手续费
     */
    @JSONField(name = "fee")
    private BigDecimal fee;

    /**
     * 交易哈希
     */
    @JSONField(name = "txid")
    private String txid;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Callers must null-check the result before arithmetic or formatting, since calling a method
     * on null throws.
     */
    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Turning this into an index needs parsing, and Integer.parseInt throws NumberFormatException
     * on non-numeric text.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Must be parsed to a long before use as a time, for example "1500000000000" becomes
     * 1500000000000L.
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getAddressTo() {
        return addressTo;
    }

    public void setAddressTo(String addressTo) {
        this.addressTo = addressTo;
    }

    /**
     * Null when the reply lacks the key, because the field has no default.
     */
    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public String getTxid() {
        return txid;
    }

    public void setTxid(String txid) {
        this.txid = txid;
    }
}
