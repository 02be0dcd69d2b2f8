/*
 * Presenter for the exchange container view; it adds nothing beyond RxPresenter, and Dagger builds
 * it through the no-argument constructor.
 */
package com.cynemex.app.view.main.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.view.main.contract.ExchangeContract;

import javax.inject.Inject;

public class ExchangePresenter extends RxPresenter<ExchangeContract.ExchangeView> {

    @Inject
    public ExchangePresenter() {
    }

}
