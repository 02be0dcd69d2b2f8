/*
 * Maps the server's numeric account status codes to enum constants, each paired with a string
 * resource for its label.
 */
package com.cynemex.app.model.entity;

import android.support.annotation.StringRes;

import com.cynemex.app.R;

/**
 * 账户权限状态
 */

public enum AccountStatus {
    NORMAL(0, R.string.account_status_0),//正常
    LOCKED_ALL(1, R.string.account_status_1),//锁定(禁止登录和交易)
    LOCK_EXCHANGE(2, R.string.account_status_2),//禁止交易
    LOCK_WITHDRAW(3, R.string.account_status_3);//禁止提币
    private int accountStatusLabel;
    private int accountStatus;

    AccountStatus(int status, @StringRes int label) {
        accountStatusLabel = label;
        accountStatus = status;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    /**
     * Returns a string resource id, to be resolved through a Context.
     */
    public int getAccountStatusLabel() {
        return accountStatusLabel;
    }

    /**
     * Overloads the String-based valueOf; any unknown code, for example 7 or -1, is treated as
     * NORMAL.
     */
    public static AccountStatus valueOf(int accountStatus) {
        switch (accountStatus) {
            case 0:
                return NORMAL;
            case 1:
                return LOCKED_ALL;
            case 2:
                return LOCK_EXCHANGE;
            case 3:
                return LOCK_WITHDRAW;
            default:
                return NORMAL;
        }
    }
}
