// Stand-in for AgentWeb 4.0.x (support library build): configures the WebSettings of the web shell's
// WebView.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {

    /** Takes the WebView and applies the settings to it. */
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
