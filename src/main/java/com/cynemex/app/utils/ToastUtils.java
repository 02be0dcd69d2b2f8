/*
 * Shows short toasts. The two convenience overloads take the application context from AppContext
 * and pass everything to the Context overload, which shows the toast directly or posts it to the
 * main looper.
 */
package com.cynemex.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.cynemex.app.core.AppContext;

/**
 * Short toasts. Safe from any thread: a call off the main thread is posted to it.
 */
public class ToastUtils {

    public static void showShortToast(String message) {
        showShortToast(AppContext.getInstance(), message);
    }

    /**
     * getString runs on the caller's thread before any hop to the main thread, so an unknown resId
     * throws there.
     */
    public static void showShortToast(@StringRes int resId) {
        showShortToast(AppContext.getInstance(), AppContext.getInstance().getString(resId));
    }

    public static void showShortToast(final Context context, final String message) {
        // A worker thread without a looper has a null myLooper, which also differs from the main
        // looper, so such calls take the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
