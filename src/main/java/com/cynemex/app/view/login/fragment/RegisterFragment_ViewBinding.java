/*
 * Binds RegisterFragment's fields to views in an inflated layout and routes clicks to its @OnClick
 * handlers; unbind undoes both. The constructor must run on the UI thread with the fragment's root
 * view. Each lookup is required, so a missing id or a wrong view type throws an error that names
 * the field. Views that carry click listeners are kept in fields so unbind can detach them after
 * clearing the fragment's own references.
 */
package com.cynemex.app.view.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;
import com.cynemex.app.widget.CEditView;
import com.wang.avi.AVLoadingIndicatorView;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private RegisterFragment target;

  /**
   * Kept only so unbind can remove the listeners. While set, each listener also keeps the fragment
   * reachable through its closure.
   */
  private View mobileRegisterView;
  private View emailRegisterView;
  private View selectCountryCodeView;
  private View sendCodeView;
  private View registerView;
  private View loginView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    target.textviewCountryCode = Utils.findRequiredViewAsType(source, R.id.textview_country_code, "field 'textviewCountryCode'", TextView.class);
    target.imageviewIcon = Utils.findRequiredViewAsType(source, R.id.imageview_icon, "field 'imageviewIcon'", ImageView.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    // Reused for each view that is both a field and a click target: the view is found once, cast
    // into the field, remembered, and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.textview_mobileregister, "field 'textviewMobileregister' and method 'onClickMobileRegister'");
    target.textviewMobileregister = Utils.castView(view, R.id.textview_mobileregister, "field 'textviewMobileregister'", TextView.class);
    mobileRegisterView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap on register or send-code issues one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMobileRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_emailregister, "field 'textviewEmailregister' and method 'onClickEmailRegister'");
    target.textviewEmailregister = Utils.castView(view, R.id.textview_emailregister, "field 'textviewEmailregister'", TextView.class);
    emailRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmailRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_country_code, "field 'layoutSelectCountryCode' and method 'onClickShowDialog'");
    target.layoutSelectCountryCode = Utils.castView(view, R.id.layout_select_country_code, "field 'layoutSelectCountryCode'", LinearLayout.class);
    selectCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowDialog();
      }
    });
    target.layoutMobileRegister = Utils.findRequiredViewAsType(source, R.id.layout_mobile_register, "field 'layoutMobileRegister'", LinearLayout.class);
    target.editviewUserMobile = Utils.findRequiredViewAsType(source, R.id.editview_user_mobile, "field 'editviewUserMobile'", CEditView.class);
    target.editviewUserEmail = Utils.findRequiredViewAsType(source, R.id.editview_user_email, "field 'editviewUserEmail'", CEditView.class);
    target.editConfirmVerifyCode = Utils.findRequiredViewAsType(source, R.id.edit_confirm_verify_code, "field 'editConfirmVerifyCode'", CEditView.class);
    view = Utils.findRequiredView(source, R.id.textview_send_code, "field 'textviewSendCode' and method 'onClickSendCode'");
    target.textviewSendCode = Utils.castView(view, R.id.textview_send_code, "field 'textviewSendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendCode();
      }
    });
    target.editviewUserPassword = Utils.findRequiredViewAsType(source, R.id.editview_user_password, "field 'editviewUserPassword'", CEditView.class);
    target.editviewUserPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.editview_user_password_confirm, "field 'editviewUserPasswordConfirm'", CEditView.class);
    target.editviewInvitedCode = Utils.findRequiredViewAsType(source, R.id.editview_invited_code, "field 'editviewInvitedCode'", CEditView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnConfirm' and method 'onClickRegister'");
    target.btnConfirm = Utils.castView(view, R.id.btn_register, "field 'btnConfirm'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingView'", AVLoadingIndicatorView.class);
    // layout_login has no field in the fragment, so it is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.layout_login, "method 'onClickLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
  }

  /**
   * Must be called once per binding; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails fast even if the rest of this method
    // throws.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment instance lives on. After this, handlers that touch these fields must not run.
    target.textviewCountryCode = null;
    target.imageviewIcon = null;
    target.guideline = null;
    target.textviewMobileregister = null;
    target.textviewEmailregister = null;
    target.layoutSelectCountryCode = null;
    target.layoutMobileRegister = null;
    target.editviewUserMobile = null;
    target.editviewUserEmail = null;
    target.editConfirmVerifyCode = null;
    target.textviewSendCode = null;
    target.editviewUserPassword = null;
    target.editviewUserPasswordConfirm = null;
    target.editviewInvitedCode = null;
    target.btnConfirm = null;
    target.loadingView = null;

    // Detaching the listeners stops late clicks from calling into the fragment after its fields
    // are null.
    mobileRegisterView.setOnClickListener(null);
    mobileRegisterView = null;
    emailRegisterView.setOnClickListener(null);
    emailRegisterView = null;
    selectCountryCodeView.setOnClickListener(null);
    selectCountryCodeView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
