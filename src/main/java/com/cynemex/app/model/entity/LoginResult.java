/*
 * Holds the login reply that fastjson maps from the keys token, checkType and confirmed, and is
 * Serializable.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 登录结果
 */
public class LoginResult implements Serializable {

    /**
     * 登录凭证
     */
    @JSONField(name = "token")
    private String token;

    /**
     * 二次验证方式: "SMS", "EMAIL" or "GOOGLE"
     */
    @JSONField(name = "checkType")
    private String checkType;

    /**
     * 是否已通过二次验证
     */
    @JSONField(name = "confirmed")
    private boolean confirmed;

    /**
     * Null if the reply carried no token.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    /**
     * False when the reply lacks the key, since the field is a primitive boolean.
     */
    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }
}
