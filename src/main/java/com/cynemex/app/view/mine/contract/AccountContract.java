/*
 * Declares the callbacks that the account screens receive and the rows of the person-center menu.
 * MenuItem pairs each row with a string resource and two display flags. Each view interface
 * extends BaseView and pairs a success callback with an error callback that carries a message. A
 * presenter calls these when a nickname change, password change, verification send, logout or user
 * refresh finishes.
 */
package com.cynemex.app.view.mine.contract;

import android.support.annotation.StringRes;

import com.cynemex.app.R;
import com.cynemex.common.base.BaseView;

public interface AccountContract {
    /**
     * Rows are in declaration order. ACCOUNT_NAME is the only row with isDisplayAuthLevel true.
     * NICKNAME, PASSWORD and the mobile, email and Google rows are the ones with isDisplayForward
     * true.
     */
    enum MenuItem{
        ACCOUNT_NAME(R.string.account_person_center_label_account_name,false,true),
        NICKNAME(R.string.account_person_center_label_nickname,true,false),
        ACCOUNT_STATUS(R.string.account_person_center_account_status,false,false),
        PASSWORD(R.string.account_person_center_account_password,true,false),
        AUTH_REALNAME(R.string.account_person_center_account_auth_realname,false,false),
        AUTH_MOBILE(R.string.account_person_center_account_auth_mobile,true,false),
        AUTH_EMAIL(R.string.account_person_center_account_auth_email,true,false),
        AUTH_GOOGLE(R.string.account_person_center_account_auth_google,true,false),
        ;

        private int label;
        private boolean isDisplayForward;
        private boolean isDisplayAuthLevel;

        MenuItem(@StringRes int label, boolean isDisplayForward, boolean isDisplayAuthLevel) {
            this.label = label;
            this.isDisplayForward = isDisplayForward;
            this.isDisplayAuthLevel = isDisplayAuthLevel;
        }

        public int getLabel() {
            return label;
        }

        /**
         * Enum constants are shared for the whole process, so a value changed through this or the
         * two flag setters is seen by every screen that reads the same constant.
         */
        public void setLabel(int label) {
            this.label = label;
        }

        public boolean isDisplayForward() {
            return isDisplayForward;
        }

        public void setDisplayForward(boolean displayForward) {
            isDisplayForward = displayForward;
        }

        public boolean isDisplayAuthLevel() {
            return isDisplayAuthLevel;
        }

        public void setDisplayAuthLevel(boolean displayAuthLevel) {
            isDisplayAuthLevel = displayAuthLevel;
        }
    }
    interface AccountView extends BaseView{

    }
    interface ModifyNicknameView extends BaseView{
        void onModifyNicknameSuccess();

        void onModifyNicknameError(String msg);
    }
    /**
     * Sending a mobile or email verification code reports back separately from the final password
     * change, so a view can get one send result and later one modify result.
     */
    interface ModifyPasswordView extends BaseView{

        void onSendMobileAuthSuccess();
        void onSendMobileAuthError(String msg);
        void onSendEmailAuthSuccess();
        void onSendEmailAuthError(String msg);

        void onModifyPasswordSuccess();
        void onModifyPasswordError(String msg);
    }

    interface PersonCenterView extends BaseView{

        void onLogoutSuccess();

        void onLogoutFail(String msg);

        void onRefreshUserSuccess();

        void onRefreshUserError(String msg);
    }
}
