/*
 * Drives a registration screen that switches between phone and email sign-up, checks the input
 * locally, and hands requests to the injected presenter (mPresenter). Click handlers read the
 * bound fields and call the presenter. The presenter reports back through the RegisterView
 * callbacks, which update the send-code label, fill the country-code dialog and hide the loading
 * indicator. Two flags shared across handlers, isMobileRegister and isCountDown, decide which
 * fields are checked and whether a new code request is allowed. Successful registration and the
 * login link are passed to the host activity, which must implement AuthContract.AuthView.
 */
package com.cynemex.app.view.login.fragment;

import android.support.constraint.Guideline;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.model.entity.CountryCode;
import com.cynemex.app.utils.ToastUtils;
import com.cynemex.app.utils.VerifyUtils;
import com.cynemex.app.view.login.contract.AuthContract;
import com.cynemex.app.view.login.contract.RegisterContract;
import com.cynemex.app.view.login.presenter.RegisterPresenter;
import com.cynemex.app.widget.CEditView;
import com.cynemex.app.widget.dialog.CountryCodeChoiceDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RegisterFragment extends BaseFragment<RegisterPresenter>
        implements RegisterContract.RegisterView, CountryCodeChoiceDialog.SelectListener<CountryCode> {

    @BindView(R.id.textview_country_code) TextView textviewCountryCode;//选择的国家码
    @BindView(R.id.imageview_icon) ImageView imageviewIcon;
    @BindView(R.id.guideline) Guideline guideline;
    @BindView(R.id.textview_mobileregister) TextView textviewMobileregister;//手机注册
    @BindView(R.id.textview_emailregister) TextView textviewEmailregister;//邮箱注册
    @BindView(R.id.layout_select_country_code) LinearLayout layoutSelectCountryCode;
    @BindView(R.id.layout_mobile_register) LinearLayout layoutMobileRegister;//手机注册布局
    @BindView(R.id.editview_user_mobile) CEditView editviewUserMobile;//用户手机
    @BindView(R.id.editview_user_email) CEditView editviewUserEmail;//用户邮箱
    @BindView(R.id.edit_confirm_verify_code) CEditView editConfirmVerifyCode;//验证码
    @BindView(R.id.textview_send_code) TextView textviewSendCode;//发送验证码
    @BindView(R.id.editview_user_password) CEditView editviewUserPassword;//密码
    @BindView(R.id.editview_user_password_confirm) CEditView editviewUserPasswordConfirm;//再次输入密码
    @BindView(R.id.editview_invited_code) CEditView editviewInvitedCode;//邀请码
    @BindView(R.id.btn_register) Button btnConfirm;//注册确定按钮
    @BindView(R.id.loading_indicator) AVLoadingIndicatorView loadingView;

    private CountryCodeChoiceDialog selectDialog;//选择国家码对话框
    /**
     * Starts at CountryCode.DEFAULT_CODE and is replaced only by onItemSelected. Its code is sent
     * with mobile requests and also decides whether the mobile format check applies.
     */
    private CountryCode selectCountryCode = CountryCode.DEFAULT_CODE;//选择的国家码
    /**
     * Set only by the two tab handlers. Register, send-code and resetCountDown read it to choose
     * fields, presenter calls and labels.
     */
    private boolean isMobileRegister = true;//是否是手机注册，否则邮箱注册
    /**
     * True from the first countDown tick until resetCountDown; send-code clicks are ignored during
     * that time.
     */
    private boolean isCountDown = false;//正在倒计时不做点击事件

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_register;
    }

    @Override
    protected void initEventAndData() {

    }


    /**
     * Switches to phone mode: highlights the phone tab, shows the phone layout (country code and
     * number), hides the email field, and swaps the code hint and button label. The
     * verification-code field is shared by both modes and is not cleared. If a countdown is
     * running, the label swap hides the number until the next tick. isCountDown is left as it is,
     * so sending stays blocked.
     */
    @OnClick(R.id.textview_mobileregister)
    public void onClickMobileRegister() {
        textviewMobileregister.setTextColor(ContextCompat.getColor(mContext, R.color.textWihte));
        textviewEmailregister.setTextColor(ContextCompat.getColor(mContext, R.color.textDark));
        layoutMobileRegister.setVisibility(View.VISIBLE);
        editviewUserEmail.setVisibility(View.GONE);
        editConfirmVerifyCode.setTextHint(R.string.auth_confirm_send_mobile_code_hint);
        textviewSendCode.setText(R.string.auth_confirm_send_mobile_code);
        isMobileRegister = true;
    }

    /**
     * Mirror of onClickMobileRegister for email mode, with the same shared-field and countdown
     * behaviour.
     */
    @OnClick(R.id.textview_emailregister)
    public void onClickEmailRegister() {
        textviewMobileregister.setTextColor(ContextCompat.getColor(mContext, R.color.textDark));
        textviewEmailregister.setTextColor(ContextCompat.getColor(mContext, R.color.textWihte));
        layoutMobileRegister.setVisibility(View.GONE);
        editviewUserEmail.setVisibility(View.VISIBLE);
        editConfirmVerifyCode.setTextHint(R.string.auth_confirm_send_email_code_hint);
        textviewSendCode.setText(R.string.auth_confirm_send_email_code);
        isMobileRegister = false;
    }

    /**
     * Checks the input in a fixed order and stops at the first failure with a toast. The field for
     * the current mode must be non-blank, both passwords must be equal, the password must pass
     * VerifyUtils.isPassword, and a verification code must be present. The invitation code is not
     * checked and may be empty. Unlike onClickSendCode, the phone or email format is not rechecked
     * here.
     */
    @OnClick(R.id.btn_register)
    public void onClickRegister() {
        String mobile = editviewUserMobile.getText();
        String email = editviewUserEmail.getText();
        if(isMobileRegister && StringUtils.isBlank(mobile)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }
        if(!isMobileRegister && StringUtils.isBlank(email)) {
            ToastUtils.showShortToast("请输入邮箱");
            return;
        }
        String password = editviewUserPassword.getText();
        String confirmPassword = editviewUserPasswordConfirm.getText();
        // StringUtils.equals is null-safe, so two null texts count as equal; the next check then
        // judges the password itself.
        if(!StringUtils.equals(password, confirmPassword)) {
            ToastUtils.showShortToast("两次输入密码不一致");
            return;
        }
        if(!VerifyUtils.isPassword(password)) {
            Toast.makeText(mContext, "密码8-20位，且为字母数字、符号等2钟以上组合", Toast.LENGTH_SHORT).show();
            return;
        }
        String confirmVerifyCode = editConfirmVerifyCode.getText();
        if(StringUtils.isBlank(confirmVerifyCode)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        String invitedCode = editviewInvitedCode.getText();
        if(isMobileRegister) {//手机注册
            mPresenter.mobileRegister(selectCountryCode, mobile, password, confirmVerifyCode, invitedCode);
        } else {//邮箱注册
            mPresenter.emailRegister(email, password, confirmVerifyCode, invitedCode);
        }
        // The indicator is shown after the request is issued. Only a success callback or
        // onRegisterError hides it.
        loadingView.smoothToShow();
    }

    /**
     * Requests a verification code for the current mode. Phone numbers are checked with
     * VerifyUtils.isMobile only when the selected code is "86"; for any other code, e.g. "52", any
     * non-blank number is sent. Emails are always format-checked.
     */
    @OnClick(R.id.textview_send_code)
    public void onClickSendCode() {
        if(isCountDown) {//正在倒计时不做点击事件
            return;
        }
        String mobile = editviewUserMobile.getText();
        String email = editviewUserEmail.getText();
        if(isMobileRegister) {
            if(StringUtils.isBlank(mobile)) {
                ToastUtils.showShortToast("请输入手机号");
                return;
            }
            if(StringUtils.equals(selectCountryCode.getCode(), "86") && !VerifyUtils.isMobile(mobile)) {
                Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if(StringUtils.isBlank(email)) {
                ToastUtils.showShortToast("请输入邮箱");
                return;
            }
            if(!VerifyUtils.isEmail(email)) {
                ToastUtils.showShortToast("邮箱格式不正确");
                return;
            }
        }
        if(isMobileRegister) {
            mPresenter.sendMobileCode(selectCountryCode.getCode(), mobile);
        } else {
            mPresenter.sendEmailCode(email);
        }
        // sendCodeSuccess hides this indicator again.
        loadingView.smoothToShow();
    }

    /**
     * The dialog is built once and reused. The country list is requested from the presenter every
     * time the dialog is opened, and the result arrives in onLoadedCountryCode.
     */
    @OnClick(R.id.layout_select_country_code)
    public void onClickShowDialog() {
        if (selectDialog == null) {
            selectDialog = new CountryCodeChoiceDialog(mContext);
            selectDialog.setSelectListener(this);
        }
        if (!selectDialog.isShowing()) {
            selectDialog.show();
            mPresenter.loadCountryData(mContext);
        }
    }

    @OnClick(R.id.layout_login)
    public void onClickLogin() {//前往登录页面
        ((AuthContract.AuthView)mActivity).showLoginView();
    }

    /**
     * Called by the dialog on selection. It stores the choice for later requests and shows it,
     * e.g. code "52" becomes "+ 52".
     */
    @Override
    public void onItemSelected(int position, CountryCode select) {
        selectCountryCode = select;
        textviewCountryCode.setText(String.format("+ %s", select.getCode()));
    }

    /**
     * A result is dropped if the dialog has never been created, since there is nowhere to show it.
     */
    @Override
    public void onLoadedCountryCode(List<CountryCode> countryCodes) {
        if(selectDialog == null) {
            return;
        }
        selectDialog.setData(countryCodes);
    }

    @Override
    public void sendCodeSuccess() {
        loadingView.smoothToHide();
    }

    /**
     * Called by the presenter on each tick with the seconds left. For example, 60 shows "60" on
     * the send-code label and keeps new requests blocked.
     */
    @Override
    public void countDown(int remindSecond) {
        isCountDown = true;
        textviewSendCode.setText(String.valueOf(remindSecond));
    }

    /**
     * Ends the countdown and re-enables sending. It restores the label for the mode active now,
     * not the one used to send.
     */
    @Override
    public void resetCountDown() {
        if(isMobileRegister) {
            textviewSendCode.setText(R.string.auth_confirm_send_mobile_code);
        } else {
            textviewSendCode.setText(R.string.auth_confirm_send_email_code);
        }
        isCountDown = false;
    }

    /**
     * Passes the credentials to the host activity, then hides the indicator. The cast fails if the
     * activity does not implement AuthContract.AuthView.
     */
    @Override
    public void onMobileRegisterSuccess(CountryCode countryCode, String mobile, String password) {
        ((AuthContract.AuthView)mActivity).onMobileRegisterSuccess(countryCode, mobile, password);
        loadingView.smoothToHide();
    }

    @Override
    public void onEmailRegisterSuccess(String email, String password) {
        ((AuthContract.AuthView)mActivity).onEmailRegisterSuccess(email, password);
        loadingView.smoothToHide();
    }

    /**
     * Shows the presenter's message and hides the indicator; the form stays filled so the user can
     * retry.
     */
    @Override
    public void onRegisterError(String error) {
        ToastUtils.showShortToast(error);
        loadingView.smoothToHide();
    }

}
