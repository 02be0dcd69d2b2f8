/*
 * Declares the navigation and result callbacks of the authentication host activity. The login and
 * confirm fragments cast their activity to AuthView to switch screens or to finish login.
 */
package com.cynemex.app.view.login.contract;

import com.cynemex.app.model.entity.CountryCode;
import com.cynemex.app.model.entity.LoginResult;
import com.cynemex.common.base.BaseView;

/**
 * description : 认证模块交互接口
 */

public interface AuthContract {

    interface AuthView extends BaseView {

        void showRegisterView();

        void showLoginView();

        void loginFinish(LoginResult loginResult);

        void showConfirmView(LoginResult loginResult);

        void onEmailRegisterSuccess(String email, String password);

        void onMobileRegisterSuccess(CountryCode countryCode, String mobile, String password);

        void loadUserSuccess();
    }
}
