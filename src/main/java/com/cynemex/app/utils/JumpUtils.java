/*
 * Opens screens with explicit intents: each method builds an Intent for the target activity, adds
 * string extras under fixed keys where needed, and starts it from the given context.
 */
package com.cynemex.app.utils;

import android.content.Context;
import android.content.Intent;

import com.cynemex.app.view.exchange.activity.ExchangeActivity;
import com.cynemex.app.view.login.activity.AuthActivity;
import com.cynemex.app.view.mine.activity.AccountActivity;

public class JumpUtils {

    /**
     * The two coins travel as separate extras named "tradeCoin" and "baseCoin", so the receiving
     * side must read exactly these keys.
     */
    public static void jumpExchange(Context context, String tradeCoin, String baseCoin) {
        Intent intent = new Intent(context, ExchangeActivity.class);
        intent.putExtra("tradeCoin", tradeCoin);
        intent.putExtra("baseCoin", baseCoin);
        context.startActivity(intent);
    }

    /**
     * Login and register both open AuthActivity; the only difference is the value of the "mode"
     * extra.
     */
    public static void jumpLogin(Context context) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra("mode", "login");
        context.startActivity(intent);
    }

    public static void jumpRegister(Context context) {
        Intent intent = new Intent(context, AuthActivity.class);
        intent.putExtra("mode", "register");
        context.startActivity(intent);
    }

    public static void jumpAccount(Context context) {
        // No extras are passed. Callers should pass an Activity context, because none of these
        // methods adds FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(new Intent(context, AccountActivity.class));
    }
}
