// Stand-in for AgentWeb 4.0.x (support library build): the prompts the web shell raises to the user.
package com.just.agentweb;

import android.webkit.WebView;

public abstract class AbsAgentWebUIController {

    /**
     * Raised under OpenOtherPageWays.ASK before a link leaves for another app. Run open if the user
     * agrees; otherwise do nothing and the page stays.
     */
    public abstract void onOpenPagePrompt(WebView view, String url, Runnable open);
}
