/*
 * Declares the single callback a splash view receives when initialisation finishes.
 */
package com.cynemex.app.view.splash.contract;

import com.cynemex.common.base.BaseView;

public interface SplashContract {

    interface SplashView extends BaseView {
        void onInitFinish();
    }
}
