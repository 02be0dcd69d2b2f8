/*
 * Immutable event object carrying only the type string its constructor received.
 */
package com.cynemex.app.model.event;

/**
 * 退出登录事件, type "logout"
 */
public class LogoutEvent {

    private String type;

    public LogoutEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
