/*
 * ButterKnife binding that wires the activity's close button to closeWindow, and removes that
 * wiring in unbind.
 */
package com.cynemex.app.view.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;

public class AuthActivity_ViewBinding implements Unbinder {
    private AuthActivity target;

    private View btnClose;

    @UiThread
    public AuthActivity_ViewBinding(AuthActivity target) {
        // Binds against the window's decor view, so the button is searched for across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthActivity_ViewBinding(final AuthActivity target, View source) {
        this.target = target;

        // Throws if the layout has no btn_close. The text names the bound method for that error
        // message.
        btnClose = Utils.findRequiredView(source, R.id.btn_close, "method 'closeWindow'");
        // The debouncing listener drops rapid repeat taps, so one double tap does not call
        // closeWindow twice.
        btnClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeWindow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails fast, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btnClose.setOnClickListener(null);
        btnClose = null;
    }
}
