/*
 * Holds a deposit address together with an Android Bitmap of its QR code. It has no JSON
 * annotations and is filled only through setters.
 */
package com.cynemex.app.model.entity;

import android.graphics.Bitmap;

/**
 * 充币地址详情
 */
public class DepositAddressWapper {
    /**
     * 充币地址二维码
     */
    private String addressQRCode;
    /**
     * 充币地址字符
     */
    private String addressStr;
    /**
     * 充币二维码bitmap
     */
    private Bitmap qrCodeBitmap;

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

    /**
     * Null until setQrCodeBitmap is called.
     */
    public Bitmap getQrCodeBitmap() {
        return qrCodeBitmap;
    }

    public void setQrCodeBitmap(Bitmap qrCodeBitmap) {
        this.qrCodeBitmap = qrCodeBitmap;
    }
}
