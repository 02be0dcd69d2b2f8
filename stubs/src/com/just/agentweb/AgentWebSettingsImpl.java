// Stand-in for AgentWeb 4.0.x (support library build): the default settings (JavaScript on) and
// download listener of the web shell's WebView. Subclasses add their settings in getWebSettings().
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class AgentWebSettingsImpl implements IAgentWebSettings, WebListenerManager {

    private WebSettings webSettings;

    public AgentWebSettingsImpl() {
    }

    /** Called by AgentWeb before toSetting and setDownloader. */
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
    }

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A subclass's override sets its own values here.
        getWebSettings();
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
        return this;
    }
}
