/*
 * Shows a dialog whose content is the layout_loading view, with an AVLoadingIndicatorView that
 * animates in when the dialog shows and is hidden along with it.
 */
package com.cynemex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.cynemex.app.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends Dialog {


    private AVLoadingIndicatorView indicatorView;

    /**
     * Every constructor inflates the layout and sets indicatorView, which show and hide rely on.
     */
    public LoadingDialog(@NonNull Context context) {
        super(context);
        init(context);

    }

    private void init(Context context) {
        // Inflated with no parent, since setContentView attaches the view to the dialog window.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        setContentView(view);
        indicatorView = view.findViewById(R.id.loading_indicator);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    @Override
    public void show() {
        super.show();
        // The window is shown first, then the indicator animates in through smoothToShow.
        indicatorView.smoothToShow();
    }

    @Override
    public void hide() {
        super.hide();
        // hide only makes the window invisible without dismissing it; the indicator is hidden
        // alongside it.
        indicatorView.hide();
    }
}
