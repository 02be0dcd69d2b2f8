/*
 * Presenter for the transfer-detail view; it holds no state and makes no requests, adding nothing
 * beyond RxPresenter.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.view.mine.contract.AssetsContract;

import javax.inject.Inject;

public class TransferDetailPresenter extends RxPresenter<AssetsContract.TransferDetailView> {

    @Inject
    public TransferDetailPresenter() {
    }
}
