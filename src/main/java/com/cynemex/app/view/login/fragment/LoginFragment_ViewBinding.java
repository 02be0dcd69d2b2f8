/*
 * Butter Knife binding for LoginFragment. The constructor finds every annotated view in the
 * inflated layout, stores the widgets in the fragment's fields, and attaches debouncing click
 * listeners that call the fragment's five @OnClick handlers. The login button, the register row
 * and the country selector are bound for clicks only and have no field on the fragment. unbind
 * clears the fields and listeners, and it throws if called a second time.
 */
package com.cynemex.app.view.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.app.R;
import com.cynemex.app.widget.CEditView;
import com.wang.avi.AVLoadingIndicatorView;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Each view that got a click listener is kept here so that unbind can remove the listener;
   * widgets bound only as fields are not tracked.
   */
  private View textViewMobileLoginView;
  private View textViewEmailLoginView;
  private View btnLoginView;
  private View layoutRegisterView;
  private View layoutSelectCountryCodeView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The tab TextViews serve as both a field and a click target, so one lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.textview_mobilelogin, "field 'textViewMobileLogin' and method 'onCLickTextMobileLogin'");
    target.textViewMobileLogin = Utils.castView(view, R.id.textview_mobilelogin, "field 'textViewMobileLogin'", TextView.class);
    textViewMobileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickTextMobileLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_emaillogin, "field 'textViewEmailLogin' and method 'onCLickTextEmailLogin'");
    target.textViewEmailLogin = Utils.castView(view, R.id.textview_emaillogin, "field 'textViewEmailLogin'", TextView.class);
    textViewEmailLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLickTextEmailLogin();
      }
    });
    // viewPhoneEdit uses plain findRequiredView, which needs no cast because the field is typed
    // View.
    target.viewPhoneEdit = Utils.findRequiredView(source, R.id.layout_login_mobile, "field 'viewPhoneEdit'");
    target.editViewMobile = Utils.findRequiredViewAsType(source, R.id.editview_user_mobile, "field 'editViewMobile'", CEditView.class);
    target.editViewEmail = Utils.findRequiredViewAsType(source, R.id.editview_user_email, "field 'editViewEmail'", CEditView.class);
    target.editViewPwd = Utils.findRequiredViewAsType(source, R.id.editview_user_password, "field 'editViewPwd'", CEditView.class);
    target.textviewCountryCode = Utils.findRequiredViewAsType(source, R.id.textview_country_code, "field 'textviewCountryCode'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingView'", AVLoadingIndicatorView.class);
    // The message names only the method because btn_login has no matching field, and
    // findRequiredView throws with this message if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClickLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_register, "method 'onClickRegister'");
    layoutRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_country_code, "method 'onClickShowDialog'");
    layoutSelectCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShowDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // target is read into a local and the field is nulled before the clearing, so a repeated
    // unbind hits the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMobileLogin = null;
    target.textViewEmailLogin = null;
    target.viewPhoneEdit = null;
    target.editViewMobile = null;
    target.editViewEmail = null;
    target.editViewPwd = null;
    target.textviewCountryCode = null;
    target.loadingView = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer reach it after unbinding.
    textViewMobileLoginView.setOnClickListener(null);
    textViewMobileLoginView = null;
    textViewEmailLoginView.setOnClickListener(null);
    textViewEmailLoginView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    layoutRegisterView.setOnClickListener(null);
    layoutRegisterView = null;
    layoutSelectCountryCodeView.setOnClickListener(null);
    layoutSelectCountryCodeView = null;
  }
}
