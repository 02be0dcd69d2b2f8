/*
 * Login form that switches between mobile entry with a country code and email entry, checks that
 * the chosen identifier and the password are non-blank, and passes them to LoginPresenter.
 * Optional arguments from newInstance prefill the form, choosing the mode and the country code.
 * The presenter answers through LoginView. A result that is not yet confirmed goes to the host
 * activity's confirm screen, a confirmed one finishes login, and an error shows a toast. The
 * country dialog is created on first use, asks the presenter for the list each time it opens, and
 * reports the choice through onItemSelected.
 */
package com.cynemex.app.view.login.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.model.entity.CountryCode;
import com.cynemex.app.model.entity.LoginResult;
import com.cynemex.app.view.login.contract.AuthContract;
import com.cynemex.app.view.login.contract.LoginContract;
import com.cynemex.app.view.login.presenter.LoginPresenter;
import com.cynemex.app.widget.CEditView;
import com.cynemex.app.widget.ClickUtil;
import com.cynemex.app.widget.dialog.CountryCodeChoiceDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * description :登录界面
 */

public class LoginFragment extends BaseFragment<LoginPresenter>
        implements LoginContract.LoginView, CountryCodeChoiceDialog.SelectListener<CountryCode> {
    @BindView(R.id.textview_mobilelogin)
    TextView textViewMobileLogin;

    @BindView(R.id.textview_emaillogin)
    TextView textViewEmailLogin;

    @BindView(R.id.layout_login_mobile)
    View viewPhoneEdit;

    @BindView(R.id.editview_user_mobile)
    CEditView editViewMobile;

    @BindView(R.id.editview_user_email)
    CEditView editViewEmail;

    @BindView(R.id.editview_user_password)
    CEditView editViewPwd;

    @BindView(R.id.textview_country_code)
    TextView textviewCountryCode;

    @BindView(R.id.loading_indicator)
    AVLoadingIndicatorView loadingView;

    /**
     * Created on the first tap of the country selector and reused after that; onLoadedCountryCode
     * ignores data that arrives before the dialog exists.
     */
    private CountryCodeChoiceDialog selectDialog;
    /**
     * Used for mobile login and shown as "+ code". It is replaced by the countryCode argument or
     * by a choice in the dialog.
     */
    private CountryCode selectCountryCode = CountryCode.DEFAULT_CODE; //默认选择
    /**
     * Decides which field onClickLogin reads. After initData, only the two tab handlers change it.
     */
    private boolean isMobileLogin = true;     //默认手机号码登录

    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The prefill is applied only when both loginName and password are non-blank. A non-null
     * countryCode is used even when they are blank.
     */
    public static LoginFragment newInstance(CountryCode countryCode, String loginName, String password, boolean isMobileLogin) {

        Bundle args = new Bundle();
        args.putSerializable("countryCode", countryCode);
        args.putString("loginName", loginName);
        args.putString("password", password);
        args.putBoolean("isMobileLogin", isMobileLogin);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initData();
    }

    private void initData() {
        Bundle args = getArguments();
        if (args == null) return;
        CountryCode countryCode = (CountryCode) args.getSerializable("countryCode");
        if (countryCode != null) {
            this.selectCountryCode = countryCode;
        }
        String loginName = args.getString("loginName");
        String password = args.getString("password");
        // getBoolean returns false when the key is absent, so a missing flag selects email mode.
        boolean isMobileLogin = args.getBoolean("isMobileLogin");
        if (StringUtils.isNotBlank(loginName) && StringUtils.isNotBlank(password)) {
            this.isMobileLogin = isMobileLogin;
            // The tab handler is called directly so that visibility and colors switch before the
            // fields are filled; only this branch refreshes the country label.
            if (this.isMobileLogin) {
                onCLickTextMobileLogin();
                editViewMobile.setText(loginName);
                editViewPwd.setText(password);
                textviewCountryCode.setText(String.format("+ %s", selectCountryCode.getCode()));
            } else {
                onCLickTextEmailLogin();
                editViewEmail.setText(loginName);
                editViewPwd.setText(password);
            }
        }
    }

    @OnClick(R.id.textview_mobilelogin)
    public void onCLickTextMobileLogin() {
        // The active tab text uses textWihte and the inactive one textDark, while the mobile
        // layout and the email field swap visibility.
        textViewMobileLogin.setTextColor(ContextCompat.getColor(mContext, R.color.textWihte));
        textViewEmailLogin.setTextColor(ContextCompat.getColor(mContext, R.color.textDark));

        viewPhoneEdit.setVisibility(View.VISIBLE);
        editViewEmail.setVisibility(View.GONE);

        isMobileLogin = true;
    }

    @OnClick(R.id.textview_emaillogin)
    public void onCLickTextEmailLogin() {
        textViewMobileLogin.setTextColor(ContextCompat.getColor(mContext, R.color.textDark));
        textViewEmailLogin.setTextColor(ContextCompat.getColor(mContext, R.color.textWihte));

        viewPhoneEdit.setVisibility(View.GONE);
        editViewEmail.setVisibility(View.VISIBLE);

        isMobileLogin = false;
    }

    @OnClick(R.id.btn_login)
    public void onClickLogin() {
        // isBlank treats whitespace-only input as empty, and the password field is shared by both
        // modes.
        if (ClickUtil.isFastClick(R.id.btn_login)) return;
        if (isMobileLogin) {
            String mobile = editViewMobile.getText();
            String pwd = editViewPwd.getText();
            if (StringUtils.isBlank(mobile) || StringUtils.isBlank(pwd)) {
                Toast.makeText(mContext, "手机号密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            mPresenter.mobileLogin(selectCountryCode, mobile, pwd);
        } else {
            String email = editViewEmail.getText();
            String pwd = editViewPwd.getText();
            if (StringUtils.isBlank(email) || StringUtils.isBlank(pwd)) {
                Toast.makeText(mContext, "邮箱密码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            mPresenter.emailLogin(email, pwd);
        }
        // The indicator is shown only after a request is sent; loginSuccess or loginError hides
        // it.
        loadingView.smoothToShow();
    }

    @OnClick(R.id.layout_register)
    public void onClickRegister() {
        if (ClickUtil.isFastClick(R.id.layout_register)) return;
        ((AuthContract.AuthView) mActivity).showRegisterView();
    }

    @OnClick(R.id.layout_select_country_code)
    public void onClickShowDialog() {
        if (ClickUtil.isFastClick(R.id.layout_select_country_code)) return;
        if (selectDialog == null) {
            selectDialog = new CountryCodeChoiceDialog(mContext);
            selectDialog.setSelectListener(this);
        }
        // Opening the dialog while it is visible does nothing. Each new opening reloads the
        // country list, which arrives in onLoadedCountryCode.
        if (!selectDialog.isShowing()) {
            selectDialog.show();
            mPresenter.loadCountryData(mContext);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_login;
    }

    @Override
    public void onLoadedCountryCode(List<CountryCode> countryCodes) {
        if (selectDialog == null) return;
        selectDialog.setData(countryCodes);
    }

    @Override
    public void loginSuccess(LoginResult loginResult) {
        // The same LoginResult is passed on, so the confirm step receives its check type.
        if (!loginResult.isConfirmed()) {
            //登录用户尚未通过安全验证
            ((AuthContract.AuthView) mActivity).showConfirmView(loginResult);
        } else {
            ((AuthContract.AuthView) mActivity).loginFinish(loginResult);
        }
        loadingView.smoothToHide();
    }

    @Override
    public void loginError(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        loadingView.smoothToHide();
    }

    @Override
    public void onItemSelected(int position, CountryCode selectCountryCode) {
        this.selectCountryCode = selectCountryCode;
        // A code of 52 gives the label "+ 52"; position is not used.
        textviewCountryCode.setText(String.format("+ %s", selectCountryCode.getCode()));
    }

}
