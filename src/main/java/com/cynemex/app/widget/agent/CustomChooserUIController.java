package com.cynemex.app.widget.agent;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.cynemex.app.R;
import com.just.agentweb.AbsAgentWebUIController;

/**
 * AgentWeb UI controller of the web shell: asks before a link leaves for another app.
 */
public class CustomChooserUIController extends AbsAgentWebUIController {

    public CustomChooserUIController() {
    }

    /**
     * The link opens only when the user confirms; cancelling leaves the page as it is.
     */
    @Override
    public void onOpenPagePrompt(WebView view, String url, final Runnable open) {
        new AlertDialog.Builder(view.getContext())
                .setMessage(R.string.web_open_other_app_tip)
                .setPositiveButton(R.string.web_open_other_app_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        open.run();
                    }
                })
                .setNegativeButton(R.string.web_open_other_app_cancel, null)
                .show();
    }
}
