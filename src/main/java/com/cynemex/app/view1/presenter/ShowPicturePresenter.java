/*
 * Presenter for the picture screen with no dependencies and no behaviour beyond what RxPresenter
 * provides.
 */
package com.cynemex.app.view1.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.view1.contract.ShowPictureContract;

import javax.inject.Inject;

public class ShowPicturePresenter extends RxPresenter<ShowPictureContract.ShowPictureView> {

    @Inject
    public ShowPicturePresenter() {
    }

}
