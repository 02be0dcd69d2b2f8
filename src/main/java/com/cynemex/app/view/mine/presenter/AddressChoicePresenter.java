/*
 * Loads the withdraw addresses saved for one coin and hands them to the attached view.
 * loadCoinAddress asks the DataManager for the list and runs it through RxUtil's scheduler and
 * API-result transformers. It then reports either the list or the error message to the view. The
 * disposable from subscribeWith is registered with RxPresenter through addSubscribe.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.WithDrawAddress;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.mine.contract.AddressChoiceContract;

import java.util.List;

import javax.inject.Inject;

public class AddressChoicePresenter extends RxPresenter<AddressChoiceContract.AdddressChoiceView>{

    private DataManager dataManager;

    @Inject
    public AddressChoicePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void loadCoinAddress(String coinName){
        addSubscribe(dataManager.getWithdrawAddresses(coinName)
            .compose(RxUtil.rxSchedulerHelper())
            .compose(RxUtil.handleApiResult())
            .subscribeWith(new CommonSubscriber<List<WithDrawAddress>>(){
                @Override
                public void onNext(List<WithDrawAddress> addresses) {
                    mView.onLoadWithdrawAddressSuccess(addresses);
                }

                @Override
                public void onError(Throwable e) {
                    // The base CommonSubscriber error handling runs first, then the view gets the
                    // message, which is null if the throwable carries none.
                    super.onError(e);
                    mView.onLoadWithdrawAddressError(e.getMessage());
                }
            }));
    }

}
