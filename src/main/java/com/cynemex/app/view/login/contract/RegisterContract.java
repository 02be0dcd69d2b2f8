/*
 * Declares the callbacks of a registration screen: email or mobile sign-up success with the
 * credentials, code sending, countdown ticks and reset, the country code list, and error messages.
 */
package com.cynemex.app.view.login.contract;

import com.cynemex.app.model.entity.CountryCode;
import com.cynemex.common.base.BaseView;

import java.util.List;

public interface RegisterContract {


    interface RegisterView extends BaseView {

        void onEmailRegisterSuccess(String email, String password);

        void onMobileRegisterSuccess(CountryCode countryCode, String mobile, String password);

        void sendCodeSuccess();

        void onLoadedCountryCode(List<CountryCode> countryCodes);

        void countDown(int count);

        void resetCountDown();

        void onRegisterError(String msg);
    }
}
