/*
 * Binds a DepositFragment's address text and QR image fields to views found under the given root
 * view. It also routes taps on the save-QR and copy-address buttons to the fragment's handlers
 * through Butter Knife's debouncing listener. Every lookup happens in the constructor, so a
 * missing or wrongly typed view fails at bind time. unbind then clears the fragment fields and
 * both listeners, and it may run only once.
 */
package com.cynemex.app.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;

public class DepositFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private DepositFragment target;

  /**
   * The button views are kept only so unbind can detach their listeners.
   */
  private View view2131296361;

  private View view2131296615;

  @UiThread
  public DepositFragment_ViewBinding(final DepositFragment target, View source) {
    this.target = target;

    View view;
    target.addressTextview = Utils.findRequiredViewAsType(source, R.id.textview_address, "field 'addressTextview'", TextView.class);
    target.qrcodeImageView = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'qrcodeImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_saveqr, "method 'onClickSaveQR'");
    view2131296361 = view;
    // The anonymous listener captures the final target, so the button keeps a reference to the
    // fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_address, "method 'onClickCopyAddress'");
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTextview = null;
    target.qrcodeImageView = null;

    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
  }
}
