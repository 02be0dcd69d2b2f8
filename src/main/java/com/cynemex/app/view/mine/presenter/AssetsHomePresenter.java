/*
 * Fetches the overall balances and passes them to the assets home view. loadAllAssets sends the
 * DataManager request through RxUtil's scheduling and API-result transformers. The resulting
 * subscription is registered with RxPresenter via addSubscribe.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.AllBalance;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.mine.contract.AssetsContract;

import javax.inject.Inject;

public class AssetsHomePresenter extends RxPresenter<AssetsContract.AssetsHomeView>{

    DataManager dataManager;

    @Inject
    public AssetsHomePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void loadAllAssets(){
        addSubscribe(dataManager.getBalances()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .subscribeWith(new CommonSubscriber<AllBalance>(){
                    @Override
                    public void onNext(AllBalance allBalance) {
                        mView.onLoadAssetsSuccess(allBalance);
                    }

                    // On failure the stack trace is only printed: the view gets no callback and
                    // the base CommonSubscriber onError is not called.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

}
