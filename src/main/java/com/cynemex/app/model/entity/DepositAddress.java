/*
 * Holds the deposit address returned for a coin, as a QR code string and an address string, mapped
 * from JSON by fastjson.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 根据币种返回的充币地址
 */
public class DepositAddress {


    /**
     * 充币地址二维码
     */
    @JSONField(name = "addressQRCode")
    private String addressQRCode;

    /**
     * 充币地址字符
     */
    @JSONField(name = "addressStr")
    private String addressStr;

    /**
     * Returns the QR code as the server sent it.
     */
    public String getAddressQRCode() {
        return addressQRCode;
    }

    public void setAddressQRCode(String addressQRCode) {
        this.addressQRCode = addressQRCode;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }
}
