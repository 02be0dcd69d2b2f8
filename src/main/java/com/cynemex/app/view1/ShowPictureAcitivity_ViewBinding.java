/*
 * Binds ShowPictureAcitivity's imageView to the show_pictrue view and releases it on unbind. The
 * lookup requires that view to exist as an ImageView, and the single-argument constructor searches
 * from the window's decor view.
 */
package com.cynemex.app.view1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.app.R;

public class ShowPictureAcitivity_ViewBinding implements Unbinder {

    private ShowPictureAcitivity target;

    @UiThread
    public ShowPictureAcitivity_ViewBinding(ShowPictureAcitivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowPictureAcitivity_ViewBinding(ShowPictureAcitivity target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.show_pictrue, "field 'imageView'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ShowPictureAcitivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target before the field means any later unbind call hits the check above and
        // throws.
        this.target = null;

        target.imageView = null;
    }
}
