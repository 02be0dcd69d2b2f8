/*
 * Supplies AgentWeb with a layout inflated once from fragment_twk_web and the WebView found inside
 * it. The WebView is made transparent so the layout behind it shows through. The same instances
 * are returned on every call.
 */
package com.cynemex.app.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.cynemex.app.R;
import com.just.agentweb.IWebLayout;

public class WebLayout implements IWebLayout {
    private WebView mWebView = null;
    private Activity mActivity;
    private final RelativeLayout relativeLayout;

    public WebLayout(Activity activity) {
        this.mActivity = activity;

        // Inflated with no parent, so the root is detached until AgentWeb attaches it.
        relativeLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_twk_web, null);

        // The layout must contain a WebView with id webView, or this assignment or the calls below fail.
        mWebView = relativeLayout.findViewById(R.id.webView);
        // Sets the background colour to 0, then sets its drawable's alpha to 0.
        mWebView.setBackgroundColor(0); // 设置背景色
        mWebView.getBackground().setAlpha(0); // 设置填充透明度
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return relativeLayout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
