/*
 * Declares the picture screen's view type, adding no callbacks beyond BaseView.
 */
package com.cynemex.app.view1.contract;

import com.cynemex.common.base.BaseView;

public interface ShowPictureContract {
    interface ShowPictureView extends BaseView {

    }
}
