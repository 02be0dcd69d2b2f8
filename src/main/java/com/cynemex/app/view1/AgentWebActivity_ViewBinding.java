/*
 * Connects AgentWebActivity's container and loading-indicator fields to views found by id, and
 * disconnects them on unbind. Each lookup requires the view to exist with the expected type.
 * unbind clears the target first, so a second call throws IllegalStateException.
 */
package com.cynemex.app.view1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.app.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AgentWebActivity_ViewBinding implements Unbinder {

    private AgentWebActivity target;

    @UiThread
    public AgentWebActivity_ViewBinding(AgentWebActivity target) {
        // The single-argument form searches the whole window from its decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentWebActivity_ViewBinding(AgentWebActivity target, View source) {
        this.target = target;

        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
        target.avLoadingIndicatorView= Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'avLoadingIndicatorView'", AVLoadingIndicatorView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        AgentWebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        // Nulling these fields lets the webViewClient's null check on the indicator skip work
        // after unbinding.
        target.layoutContainer = null;
        target.avLoadingIndicatorView= null;

    }
}
