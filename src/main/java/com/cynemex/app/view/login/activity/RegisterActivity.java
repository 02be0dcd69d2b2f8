/*
 * Implements the register view callbacks inside the BaseActivity lifecycle: getLayout and
 * initInject supply the layout and Dagger injection, both success callbacks close the screen,
 * errors become toasts, and the code, country-list and countdown callbacks do nothing.
 */
package com.cynemex.app.view.login.activity;

import com.cynemex.app.R;
import com.cynemex.app.base.BaseActivity;
import com.cynemex.app.model.entity.CountryCode;
import com.cynemex.app.utils.ToastUtils;
import com.cynemex.app.view.login.contract.RegisterContract;
import com.cynemex.app.view.login.presenter.RegisterPresenter;

import java.util.List;

/**
 * 注册
 * Wired into ActivityComponent, but nothing starts it: registration runs in AuthActivity with
 * mode "register".
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.RegisterView {

    @Override
    protected int getLayout() {
        return R.layout.fragment_auth_register;
    }

    @Override
    protected void initInject() {
        // Fills the presenter field through the activity component; if this call were skipped, the
        // presenter would stay unset.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    public void onEmailRegisterSuccess(String email, String password) {
        // finish is called without using the email or password, so no sign-in follows registration
        // here; the mobile callback below does the same.
        finish();
    }

    @Override
    public void onMobileRegisterSuccess(CountryCode countryCode, String mobile, String password) {
        finish();
    }

    @Override
    public void sendCodeSuccess() {

    }

    @Override
    public void onLoadedCountryCode(List<CountryCode> countryCodes) {

    }

    @Override
    public void countDown(int count) {

    }

    @Override
    public void resetCountDown() {

    }

    @Override
    public void onRegisterError(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
