// Stand-in for AgentWeb 4.0.x (support library build): the base of a page-load progress indicator.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseIndicatorView extends FrameLayout {

    public BaseIndicatorView(Context context) {
        super(context);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void show();

    public abstract void hide();

    /** Shows the indicator while the page loads and hides it at 100. */
    public void setProgress(int newProgress) {
        if (newProgress < 100) {
            show();
        } else {
            hide();
        }
    }

    /** The layout params under which the indicator is added over the WebView. */
    public abstract FrameLayout.LayoutParams offerLayoutParams();
}
