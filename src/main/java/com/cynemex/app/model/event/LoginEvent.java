/*
 * Immutable event object whose only state is the type string given at construction.
 */
package com.cynemex.app.model.event;

/**
 * 登录事件, type "login"
 */
public class LoginEvent {

    private String type;

    public LoginEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
