/*
 * Declares the callbacks through which the login presenter returns a login result or an error
 * message, and delivers the country code list for the selection dialog.
 */
package com.cynemex.app.view.login.contract;

import com.cynemex.app.model.entity.CountryCode;
import com.cynemex.app.model.entity.LoginResult;
import com.cynemex.common.base.BaseView;

import java.util.List;

public interface LoginContract {

    interface LoginView extends BaseView {

        void loginSuccess(LoginResult loginResult);

        void onLoadedCountryCode(List<CountryCode> countryCodes);

        void loginError(String msg);
    }
}
