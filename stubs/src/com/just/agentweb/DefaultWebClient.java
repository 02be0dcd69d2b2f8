// Stand-in for AgentWeb 4.0.x (support library build): the WebViewClient set on the web shell's
// WebView. It passes the page callbacks to the app's client, shows the error view when the main
// frame fails, and sends links the app's client leaves alone and no web page can show to other apps.
package com.just.agentweb;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    /** How a link to another app is opened. */
    public enum OpenOtherPageWays {
        /** Asks the UI controller first. */
        ASK
    }

    private final Activity activity;
    private final WebViewClient delegate;
    private final WebCreator webCreator;
    private final AbsAgentWebUIController uiController;
    private final OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    private boolean mainFrameFailed;

    DefaultWebClient(Activity activity, WebViewClient delegate, WebCreator webCreator,
                     AbsAgentWebUIController uiController, OpenOtherPageWays openOtherPageWays,
                     boolean interceptUnknownUrl) {
        this.activity = activity;
        this.delegate = delegate != null ? delegate : new WebViewClient();
        this.webCreator = webCreator;
        this.uiController = uiController;
        this.openOtherPageWays = openOtherPageWays;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mainFrameFailed = false;
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!mainFrameFailed) {
            webCreator.hideMainFrameError();
        }
        delegate.onPageFinished(view, url);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return delegate.shouldOverrideUrlLoading(view, url) || openOtherApp(view, url);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return delegate.shouldOverrideUrlLoading(view, request) || openOtherApp(view, request.getUrl().toString());
    }

    @SuppressWarnings("deprecation")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return delegate.shouldInterceptRequest(view, url);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return delegate.shouldInterceptRequest(view, request);
    }

    /** Called for main-frame errors only, directly below API 23. */
    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        delegate.onReceivedError(view, errorCode, description, failingUrl);
        onMainFrameError(failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            onMainFrameError(request.getUrl().toString());
        }
    }

    private void onMainFrameError(String failingUrl) {
        mainFrameFailed = true;
        webCreator.showMainFrameError(failingUrl);
    }

    /**
     * Non-web links go to the app that handles them (asked first under ASK). A link no app handles
     * is consumed when unknown URLs are intercepted, else the WebView tries it.
     */
    private boolean openOtherApp(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        final Intent intent;
        try {
            if (url.startsWith("intent:")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
        } catch (Exception e) {
            if (LogUtils.isDebug()) {
                e.printStackTrace();
            }
            return interceptUnknownUrl;
        }
        if (activity.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            return interceptUnknownUrl;
        }
        Runnable open = new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        };
        if (openOtherPageWays == OpenOtherPageWays.ASK && uiController != null) {
            uiController.onOpenPagePrompt(view, url, open);
        } else {
            open.run();
        }
        return true;
    }
}
