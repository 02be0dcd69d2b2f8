/*
 * Declares the main screen's view contract, which adds nothing to BaseView.
 */
package com.cynemex.app.view.main.contract;

import com.cynemex.common.base.BaseView;

/**
 * 描述 : 主页
 */
public interface MainContract {

    interface MainView extends BaseView {
    }

}
