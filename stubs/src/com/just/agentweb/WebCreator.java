// Stand-in for AgentWeb 4.0.x (support library build): makes the WebView (or takes the IWebLayout's)
// inside a frame added to the parent, and lays the main-frame error view over it when asked.
package com.just.agentweb;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class WebCreator {

    private final FrameLayout frame;
    private final WebView webView;
    private final int errorLayoutId;
    private final int errorClickId;
    private View errorView;
    private String failingUrl;

    WebCreator(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams, IWebLayout webLayout,
               int errorLayoutId, int errorClickId) {
        this.errorLayoutId = errorLayoutId;
        this.errorClickId = errorClickId;
        frame = new FrameLayout(activity);
        View content;
        if (webLayout != null) {
            webView = webLayout.getWebView();
            content = webLayout.getLayout();
        } else {
            webView = new WebView(activity);
            content = webView;
        }
        frame.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 keeps the parent's own views (e.g. a loading indicator) above the page.
        parent.addView(frame, 0, layoutParams);
    }

    public WebView getWebView() {
        return webView;
    }

    /** Covers the WebView with the error layout; a tap on it (or its click id) loads the URL again. */
    void showMainFrameError(String url) {
        if (errorLayoutId == 0) {
            return;
        }
        failingUrl = url;
        if (errorView == null) {
            errorView = LayoutInflater.from(frame.getContext()).inflate(errorLayoutId, frame, false);
            View target = errorView.findViewById(errorClickId);
            (target != null ? target : errorView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideMainFrameError();
                    if (failingUrl != null) {
                        webView.loadUrl(failingUrl);
                    } else {
                        webView.reload();
                    }
                }
            });
            frame.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
        errorView.bringToFront();
    }

    void hideMainFrameError() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }
}
