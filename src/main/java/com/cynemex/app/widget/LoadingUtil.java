package com.cynemex.app.widget;

/**
 * Holds the LoadingDialog of the current screen. detachView dismisses and drops it, so the dialog
 * never outlives the view that showed it; with nothing held it does nothing.
 */
public class LoadingUtil {

    private static LoadingDialog loadingDialog;

    public static void detachView() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
