/*
 * Hosts the login, registration and confirmation fragments in one container and swaps between them
 * as the AuthView callbacks are invoked. The intent's mode extra picks the first fragment. A
 * registration result reopens the login fragment prefilled with the new credentials. A login
 * result either shows the confirmation fragment or is handed to the presenter, and loadUserSuccess
 * closes the screen.
 */
package com.cynemex.app.view.login.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseFragment;
import com.cynemex.app.base.BaseFragmentActivity;
import com.cynemex.app.model.entity.CountryCode;
import com.cynemex.app.model.entity.LoginResult;
import com.cynemex.app.view.login.contract.AuthContract;
import com.cynemex.app.view.login.fragment.ConfirmFragment;
import com.cynemex.app.view.login.fragment.LoginFragment;
import com.cynemex.app.view.login.fragment.RegisterFragment;
import com.cynemex.app.view.login.presenter.AuthPresenter;

import org.apache.commons.lang3.StringUtils;

/**
 * 登录
 */
public class AuthActivity extends BaseFragmentActivity<AuthPresenter> implements AuthContract.AuthView {
    /**
     * 登录模式: 1.login 登录 2.register 注册
     */
    public static final String MODE_KEY = "mode";
    public static final String MODE_LOGIN = "login";
    public static final String MODE_REGISTER = "register";

    @Override
    protected int getLayout() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView() {
        String mode = getIntent().getStringExtra(MODE_KEY);
        // A missing or whitespace-only mode falls back to login. Any other value than login,
        // including register or an unknown string, opens the register fragment.
        if (StringUtils.isBlank(mode)) {
            mode = MODE_LOGIN;
        }
        if (StringUtils.equals(mode, MODE_LOGIN)) {
            loadRootFragment(R.id.fl_auth_container, LoginFragment.newInstance());
        } else {
            loadRootFragment(R.id.fl_auth_container,
                    RegisterFragment.newInstance(RegisterFragment.class));
        }
    }

    @OnClick(R.id.btn_close)
    public void closeWindow() {
        finish();
    }

    @Override
    public void showConfirmView(LoginResult loginResult) {
        Bundle bundle = new Bundle();
        // The result reaches ConfirmFragment as a serializable argument under the loginResult key,
        // so LoginResult must stay Serializable.
        bundle.putSerializable("loginResult", loginResult);
        replaceFragment(BaseFragment.newInstance(ConfirmFragment.class, bundle), false);
    }

    @Override
    public void loginFinish(LoginResult loginResult) {
        this.mPresenter.loginFinish(loginResult);
    }

    @Override
    public void loadUserSuccess() {
        finish();
    }

    @Override
    public void showRegisterView() {
        replaceFragment(BaseFragment.newInstance(RegisterFragment.class), false);
    }

    @Override
    public void showLoginView() {
        replaceFragment(LoginFragment.newInstance(), false);
    }

    @Override
    public void onMobileRegisterSuccess(CountryCode countryCode, String mobileNumber, String password) {
        replaceFragment(LoginFragment.newInstance(countryCode, mobileNumber, password, true), false);
    }

    @Override
    public void onEmailRegisterSuccess(String email, String password) {
        // Email registration reuses the mobile path's LoginFragment factory. It passes the default
        // country code, the email in the number slot, and false where the mobile case passes true.
        replaceFragment(LoginFragment.newInstance(CountryCode.DEFAULT_CODE, email, password, false), false);
    }
}
