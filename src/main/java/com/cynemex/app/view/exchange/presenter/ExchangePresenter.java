/*
 * Presenter for the exchange screen. It holds the DataManager passed to its injected constructor
 * and has no other behaviour.
 */
package com.cynemex.app.view.exchange.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.view.exchange.contract.ExchangeContract;

import javax.inject.Inject;

public class ExchangePresenter extends RxPresenter<ExchangeContract.ExchangeView> {
    private DataManager dataManager;

    @Inject
    public ExchangePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
