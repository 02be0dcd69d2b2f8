/*
 * Declares the callbacks a browser screen's view gets for app upgrades, login and logout.
 */
package com.cynemex.app.view1.contract;

import com.cynemex.app.model.entity.Version;
import com.cynemex.common.base.BaseView;

public interface BrowserContract {
    interface BrowserView extends BaseView {
        void onReceiveUpgrade(Version version);

        void onLogin();

        void onLogout();
    }
}
