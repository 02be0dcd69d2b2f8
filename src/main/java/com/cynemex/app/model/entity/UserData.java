/*
 * Pairs the login token with the User profile from a login answer; fastjson fills both fields, and
 * a missing user key makes getUser return null.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 登录信息: the session token and the user
 */
public class UserData {

    /**
     * 登录凭证
     */
    @JSONField(name = "token")
    private String token;

    /**
     * 用户信息
     */
    @JSONField(name = "user")
    private User user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
