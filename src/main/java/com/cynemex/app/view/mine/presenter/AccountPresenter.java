/*
 * Presenter for an account view that receives a DataManager by injection; attachView only
 * delegates to RxPresenter, and the shown methods make no data request.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.view.mine.contract.AccountContract;

import javax.inject.Inject;

public class AccountPresenter extends RxPresenter<AccountContract.AccountView>{

    DataManager dataManager;

    @Inject
    public AccountPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }


    @Override
    public void attachView(AccountContract.AccountView view) {
        super.attachView(view);
    }

}
