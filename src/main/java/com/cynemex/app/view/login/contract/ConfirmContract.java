/*
 * Declares the callbacks the confirm presenter uses to report code sending, countdown ticks and
 * their reset, and the outcome of the code-verified login.
 */
package com.cynemex.app.view.login.contract;

import com.cynemex.app.model.entity.LoginResult;
import com.cynemex.common.base.BaseView;

public interface ConfirmContract {

    interface ConfirmView extends BaseView {
        void sendCodeSuccess();

        void sendCodeError(String msg);

        void countDown(int count);

        void reset();

        void onLoginConfirmSuccess(LoginResult result);

        void onLoginConfirmError(String message);
    }
}
