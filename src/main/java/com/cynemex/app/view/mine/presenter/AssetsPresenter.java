/*
 * Presenter for the assets view with an injectable no-argument constructor and no behaviour beyond
 * RxPresenter.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.view.mine.contract.AssetsContract;

import javax.inject.Inject;

public class AssetsPresenter extends RxPresenter<AssetsContract.AssetsView>{

    @Inject
    public AssetsPresenter(){

    }

}
