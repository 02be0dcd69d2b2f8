/*
 * Maps the server's numeric verification levels to enum constants, each paired with a string
 * resource for its label.
 */
package com.cynemex.app.model.entity;

import android.support.annotation.StringRes;

import com.cynemex.app.R;

/**
 * 用户权限等级
 */

public enum AuthLevel {
    AUTH_ADUIT(0, R.string.account_authlevel_0),//审核中
    AUTH_PASSED(1, R.string.account_authlevel_1), //已通过
    AUTH_FAILED(2, R.string.account_authlevel_2),//未通过
    AUTH_UNAUTH(3, R.string.account_authlevel_3);//未认证

    private int authLabel;
    private int authLevel;

    AuthLevel(int level, @StringRes int authLabel) {
        this.authLabel = authLabel;
        this.authLevel = level;
    }

    public int getAuthLevel() {
        return authLevel;
    }

    /**
     * Returns a string resource id, not text.
     */
    public int getAuthLabel() {
        return authLabel;
    }

    /**
     * Overloads the String-based valueOf; any unknown level, for example 9, becomes AUTH_UNAUTH,
     * the same as an explicit 3.
     */
    public static AuthLevel valueOf(int level) {
        switch (level) {
            case 0:
                return AUTH_ADUIT;
            case 1:
                return AUTH_PASSED;
            case 2:
                return AUTH_FAILED;
            case 3:
                return AUTH_UNAUTH;
            default:
                return AUTH_UNAUTH;
        }
    }
}
