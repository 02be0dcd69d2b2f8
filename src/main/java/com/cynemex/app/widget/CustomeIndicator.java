/*
 * Adapts an AVLoadingIndicatorView to AgentWeb's BaseIndicatorView. show and hide forward to the
 * spinner given to the two-argument constructor, while progress values go to the base class
 * unchanged.
 */
package com.cynemex.app.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.just.agentweb.BaseIndicatorView;
import com.wang.avi.AVLoadingIndicatorView;

public class CustomeIndicator extends BaseIndicatorView {


    private AVLoadingIndicatorView avLoadingIndicatorView;

    public CustomeIndicator(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets the spinner; with any other, show and hide do nothing.
     */
    public CustomeIndicator(Context context, AVLoadingIndicatorView avLoadingIndicatorView) {
        super(context);
        this.avLoadingIndicatorView = avLoadingIndicatorView;

    }

    public CustomeIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomeIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void show() {
        if (avLoadingIndicatorView != null) {
            avLoadingIndicatorView.show();
            // Bringing the spinner to the front after showing it keeps it drawn above its
            // siblings.
            avLoadingIndicatorView.bringToFront();//即时置顶
        }
    }

    @Override
    public void hide() {
        if (avLoadingIndicatorView != null) {
            avLoadingIndicatorView.hide();
        }
    }

    @Override
    public void setProgress(int newProgress) {
        super.setProgress(newProgress);
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        // Wrap-content in both directions, so the indicator takes only its own size.
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }
}
