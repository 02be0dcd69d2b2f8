/*
 * Butter Knife binding for ConfirmFragment. The constructor finds each annotated view in the
 * inflated layout, assigns it to the fragment's fields, and wires the confirm and send-code clicks
 * to their handlers through debouncing listeners. unbind releases all of these and works only
 * once.
 */
package com.cynemex.app.view.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;
import com.cynemex.app.widget.CEditView;
import com.wang.avi.AVLoadingIndicatorView;

public class ConfirmFragment_ViewBinding implements Unbinder {
  private ConfirmFragment target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View btnConfirmView;
  private View sendCodeView;

  @UiThread
  public ConfirmFragment_ViewBinding(final ConfirmFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onCLickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, in
    // addition to the fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickConfirm();
      }
    });
    target.confirmTextView = Utils.findRequiredViewAsType(source, R.id.textview_confirm_label, "field 'confirmTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textview_send_code, "field 'sendCodeTextView' and method 'onClickSendCode'");
    target.sendCodeTextView = Utils.castView(view, R.id.textview_send_code, "field 'sendCodeTextView'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendCode();
      }
    });
    target.editConfirmVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_confirm_verify_code, "field 'editConfirmVerifyCode'", CEditView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmFragment target = this.target;
    // A second call throws instead of clearing again; target is nulled first so that this guard
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.confirmTextView = null;
    target.sendCodeTextView = null;
    target.editConfirmVerifyCode = null;
    target.loadingView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
