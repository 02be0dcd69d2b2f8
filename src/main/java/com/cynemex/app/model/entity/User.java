/*
 * Holds the user profile parsed by fastjson: contact strings, two int codes for verification level
 * and account state, and two string flags for mobile and Google verification.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 用户信息
 */
public class User {

    /**
     * 昵称
     */
    @JSONField(name = "showNickName")
    private String showNickName;

    /**
     * 手机号
     */
    @JSONField(name = "mobileNumber")
    private String mobileNumber;

    /**
     * 邮箱
     */
    @JSONField(name = "email")
    private String email;

    /**
     * 实名认证等级, see AuthLevel
     */
    @JSONField(name = "authLevel")
    private int authLevel;

    /**
     * 账户状态, see AccountStatus
     */
    @JSONField(name = "accountStatus")
    private int accountStatus;

    /**
     * 手机验证开启状态, "1" is on
     */
    @JSONField(name = "mobileStatus")
    private String mobileStatus;

    /**
     * 谷歌验证开启状态, "1" is on
     */
    @JSONField(name = "googleStatus")
    private String googleStatus;

    public String getShowNickName() {
        return showNickName;
    }

    public void setShowNickName(String showNickName) {
        this.showNickName = showNickName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * An absent authLevel key reads as 0 because the field is a primitive int; accountStatus
     * behaves the same way.
     */
    public int getAuthLevel() {
        return authLevel;
    }

    public void setAuthLevel(int authLevel) {
        this.authLevel = authLevel;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    /**
     * The flag is text, so test it with "1".equals(getMobileStatus()), which also returns false
     * for null; == compares references and would miss an equal parsed string.
     */
    public String getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(String mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    /**
     * Same form as the mobile flag: only the exact string "1" means on, and null or any other
     * value means off.
     */
    public String getGoogleStatus() {
        return googleStatus;
    }

    public void setGoogleStatus(String googleStatus) {
        this.googleStatus = googleStatus;
    }
}
