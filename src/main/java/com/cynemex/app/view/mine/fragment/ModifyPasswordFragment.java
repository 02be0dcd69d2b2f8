/*
 * Password change screen. initView shows either the mobile or the email code section, depending on
 * the user's mobile status, and the Google code section only when Google status is on. The send
 * buttons ask the presenter for a code and start the matching SendView once it succeeds. Confirm
 * checks the inputs in a fixed order and passes the old and new password, one verification code
 * and the Google code to the presenter, which answers through the success and error callbacks.
 * onDestroyView stops both SendViews.
 */
package com.cynemex.app.view.mine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynemex.app.R;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.entity.User;
import com.cynemex.app.model.entity.UserData;
import com.cynemex.app.utils.CAppUtils;
import com.cynemex.app.utils.JumpUtils;
import com.cynemex.app.utils.StringUtils;
import com.cynemex.app.utils.ToastUtils;
import com.cynemex.app.utils.VerifyUtils;
import com.cynemex.app.view.mine.contract.AccountContract;
import com.cynemex.app.view.mine.presenter.ModifyPasswordPresenter;
import com.cynemex.app.widget.ClickUtil;
import com.cynemex.app.widget.SendView;

/**
 * 修改密码
 */
public class ModifyPasswordFragment extends HeadFragment<ModifyPasswordPresenter>
    implements AccountContract.ModifyPasswordView {

  /**
   * initView makes exactly one of the mobile and email layouts visible; the Google layout is
   * toggled on its own.
   */
  @BindView(R.id.layout_mobile_auth) View mobileAuthLayout;
  @BindView(R.id.layout_email_auth) View emailAuthLayout;
  @BindView(R.id.layout_google_auth) View googleAuthLayout;

  @BindView(R.id.edit_password_old) EditText oldPasswordEdit;
  @BindView(R.id.edit_password_new) EditText newPasswordEdit;
  @BindView(R.id.edit_password_new_confirm) EditText newConfirmPasswordEdit;

  @BindView(R.id.edit_mobile_valide_code) EditText mobileCodeEdit;
  @BindView(R.id.edit_email_valide_code) EditText emailCodeEdit;
  @BindView(R.id.edit_google_valide_code) EditText googleCodeEdit;

  /**
   * Each SendView is also its own click target; it is started after a successful send and stopped
   * in onDestroyView.
   */
  @BindView(R.id.mobile_auth_send) SendView mobileSendView;
  @BindView(R.id.email_auth_send) SendView emailSendView;

  @Override protected int getLayoutId() {
    return R.layout.fragment_modify_password;
  }

  @Override protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override public void onDestroyView() {
    // Both views are stopped before the superclass teardown, and the null checks skip a SendView
    // whose field is unset.
    if (mobileSendView != null) {
      mobileSendView.stop();
    }
    if (emailSendView != null) {
      emailSendView.stop();
    }
    super.onDestroyView();
  }

  @Override protected void initView() {
    UserData userData = AppContext.getInstance().getUserData();
    // Needs a logged-in state and a user record; otherwise it opens login and keeps the layout's
    // default visibility.
    if (!AppContext.getInstance().isLogin() || userData == null || userData.getUser() == null) {
      JumpUtils.jumpLogin(mActivity);
      return;
    }

    User user = userData.getUser();
    // Example: mobile status yes shows the mobile section and hides the email one; any other value
    // shows the email section.
    if (CAppUtils.isYes(user.getMobileStatus())) {
      mobileAuthLayout.setVisibility(View.VISIBLE);
      emailAuthLayout.setVisibility(View.GONE);
    } else {
      mobileAuthLayout.setVisibility(View.GONE);
      emailAuthLayout.setVisibility(View.VISIBLE);
    }
    if (CAppUtils.isYes(user.getGoogleStatus())) {
      googleAuthLayout.setVisibility(View.VISIBLE);
    } else {
      googleAuthLayout.setVisibility(View.GONE);
    }
  }

  @Override protected void initData() {

  }

  // 点击获取手机验证码
  @OnClick(R.id.mobile_auth_send)
  public void onClickMobileSend() {
    // ClickUtil drops repeat taps keyed by this view id, on top of the binding's debouncing
    // listener.
    if (ClickUtil.isFastClick(R.id.mobile_auth_send)) return;

    mPresenter.sendMobileAuth();
  }

  // 点击获取邮箱验证码
  @OnClick(R.id.email_auth_send)
  public void onClickEmailSend() {
    if (ClickUtil.isFastClick(R.id.email_auth_send)) return;

    mPresenter.sendEmailAuth();
  }

  @OnClick(R.id.modify_password_confirm)
  public void onClickModifyPassword() {
    // All six fields are read up front, including those in hidden sections.
    String oldPassword = oldPasswordEdit.getText().toString();
    String newPassword = newPasswordEdit.getText().toString();
    String newConfirm = newConfirmPasswordEdit.getText().toString();
    String mobileCode = mobileCodeEdit.getText().toString();
    String emailCode = emailCodeEdit.getText().toString();
    String googleCode = googleCodeEdit.getText().toString();

    // 验证登录密码
    if (StringUtils.isBlank(oldPassword)) {
      ToastUtils.showShortToast("请输入密码");
      return;
    }

    // 验证新密码及再次输入新密码
    if (StringUtils.isBlank(newPassword)) {
      ToastUtils.showShortToast("请输入新密码");
      return;
    }
    // Mismatch is checked before the format rule, so "abc12345" against "abc12346" reports the
    // mismatch, not the format.
    if (!StringUtils.equals(newPassword, newConfirm)) {
      ToastUtils.showShortToast("两次输入密码不一致");
      return;
    }
    if (!VerifyUtils.isPassword(newPassword)) {
      // This toast goes through Toast.makeText with mContext, unlike the ToastUtils calls around
      // it.
      Toast.makeText(mContext, "密码8-20位，且为字母数字、符号等2钟以上组合", Toast.LENGTH_SHORT).show();
      return;
    }

    User user = AppContext.getInstance().getUserData().getUser();
    // The visible section supplies the code, which is copied into both variables. Only emailCode
    // reaches the presenter, so it carries the mobile code when mobile auth is on.
    if (CAppUtils.isYes(user.getMobileStatus())) {
      if (StringUtils.isBlank(mobileCode)) {
        ToastUtils.showShortToast("请输入手机验证码");
        return;
      }
      emailCode = mobileCode;
    } else {
      if (StringUtils.isBlank(emailCode)) {
        ToastUtils.showShortToast("请输入邮箱验证码");
        return;
      }
      mobileCode = emailCode;
    }

    // The Google code is required only when Google status is yes; otherwise the field's text is
    // still passed along unchecked.
    if (CAppUtils.isYes(user.getGoogleStatus())) {
      if (StringUtils.isBlank(googleCode)) {
        ToastUtils.showShortToast("请输入谷歌验证码");
        return;
      }
    }

    mPresenter.modifyPassword(oldPassword, newPassword, emailCode, googleCode);
  }

  @Override public void onSendMobileAuthSuccess() {
    // The SendView starts only after the presenter reports the send succeeded, not on the tap
    // itself.
    mobileSendView.start();
  }

  @Override public void onSendMobileAuthError(String msg) {
    ToastUtils.showShortToast(msg);
  }

  @Override public void onSendEmailAuthSuccess() {
    emailSendView.start();
  }

  @Override public void onSendEmailAuthError(String msg) {
    ToastUtils.showShortToast(msg);
  }

  @Override public void onModifyPasswordSuccess() {
    // The success toast is shown before back() leaves the page.
    ToastUtils.showShortToast("修改密码成功");
    back();
  }

  @Override public void onModifyPasswordError(String msg) {
    ToastUtils.showShortToast("修改密码失败:" + msg);
  }
}
