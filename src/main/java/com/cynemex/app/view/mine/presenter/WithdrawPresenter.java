/*
 * Presenter for the withdraw screen, built with a DataManager by Dagger; init records the
 * CoinAssets the screen was opened for.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.CoinAssets;
import com.cynemex.app.model.entity.WithDrawAddress;
import com.cynemex.app.view.mine.contract.AssetsContract;

import java.math.BigDecimal;

import javax.inject.Inject;

public class WithdrawPresenter extends RxPresenter<AssetsContract.WithdrawView> {

    private CoinAssets coinAssets;

    private DataManager dataManager;

    @Inject
    public WithdrawPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    //初始化本页面所需信息
    public void init(CoinAssets coinAssets){
        this.coinAssets = coinAssets;
    }

    //转出
    public void withdraw(BigDecimal amount, WithDrawAddress address){
    }
}
