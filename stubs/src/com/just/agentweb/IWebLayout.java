// Stand-in for AgentWeb 4.0.x (support library build): an app-made layout that holds the WebView
// the web shell uses.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public interface IWebLayout {

    /** The root view, added to the parent in the WebView's place. */
    ViewGroup getLayout();

    /** The WebView inside getLayout(). */
    WebView getWebView();
}
