/*
 * Builds an AlertDialog from a Version: the title is filled with the version name, the message is
 * its description, and CAppUtils.isYes on its forceUpdate value decides whether the dialog can be
 * cancelled and whether a cancel button is added. The confirm button's behaviour is attached in
 * show(), once the button exists, and opens the version's redirect URL through an ACTION_VIEW
 * intent.
 */
package com.cynemex.app.widget.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.cynemex.app.R;
import com.cynemex.app.model.entity.Version;
import com.cynemex.app.utils.CAppUtils;
import com.cynemex.app.utils.StringUtils;

/**
 * Upgrade prompt: shows the new version's name and description and opens redirectTo on confirm.
 * With forceUpdate "1" it has no cancel button and cannot be dismissed.
 */
public class UpgradeDialog extends AlertDialog {

    private Activity activity;
    private Version version;
    private boolean forceUpdate;

    public UpgradeDialog(Activity activity, Version version) {
        super(activity);
        this.activity = activity;
        this.version = version;
        this.forceUpdate = CAppUtils.isYes(version.getForceUpdate());

        setTitle(activity.getString(R.string.upgrade_dialog_title, version.getVersionName()));
        setMessage(version.getDesc());
        // 强制更新时不能取消
        setCancelable(!forceUpdate);
        // The click is set in show(), so that a forced update keeps the dialog up.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.upgrade_dialog_confirm), (DialogInterface.OnClickListener) null);
        // With no negative button and cancelling turned off, neither back nor a tap outside closes
        // a forced update; only the confirm button is left.
        if (!forceUpdate) {
            setButton(BUTTON_NEGATIVE, activity.getString(R.string.upgrade_dialog_cancel), (DialogInterface.OnClickListener) null);
        }
    }

    @Override
    public void show() {
        // The button views exist only once the dialog is shown, so the listener must come after
        // super.show(); setting it on the view replaces the dialog's own click handling, which
        // would otherwise dismiss on every tap.
        super.show();
        getButton(BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRedirect();
                // A forced update stays on screen after the browser or store opens, so returning
                // to the app still shows it.
                if (!forceUpdate) {
                    dismiss();
                }
            }
        });
    }

    //跳转下载地址
    private void openRedirect() {
        String redirectTo = version.getRedirectTo();
        // With no URL the tap does nothing; a forced update then stays up with no way out.
        if (StringUtils.isBlank(redirectTo)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(redirectTo));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
