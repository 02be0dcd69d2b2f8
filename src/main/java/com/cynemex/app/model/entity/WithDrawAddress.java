/*
 * Describes one saved withdrawal address with its label and coin symbol as fastjson-mapped
 * strings; being Serializable it can go into Intent extras, and with no declared serialVersionUID
 * the computed one changes whenever the fields change.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 提币地址
 */
public class WithDrawAddress implements Serializable {

    /**
     * 地址
     */
    @JSONField(name = "address")
    private String address;

    /**
     * 标签
     */
    @JSONField(name = "label")
    private String label;

    /**
     * 币种
     */
    @JSONField(name = "symbol")
    private String symbol;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
