/*
 * Pages through the transfer history of one coin for a view shown inside a pull-to-refresh layout.
 * init must be called first because it sets the coin name that both requests use. onRefresh
 * reloads page 1 and resets the page counter. onLoadMore asks for the page after the current one
 * and advances the counter only on success. When a layout is passed, both methods finish its
 * refresh or load-more state.
 */
package com.cynemex.app.view.mine.presenter;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.CoinAssets;
import com.cynemex.app.model.entity.CoinTransfer;
import com.cynemex.app.model.entity.PageHelper;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.mine.contract.AssetsContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class CoinTransferPresenter extends RxPresenter<AssetsContract.CoinTransferView> {

    /**
     * Last page loaded successfully, starting at 1; changed only inside the success callbacks.
     */
    private int page = 1;
    /**
     * Rows requested per page, used by both refresh and load more.
     */
    private int pageSize = 20;
    private String coinName;
    private CoinAssets coinAssets;
    private DataManager dataManager;

    @Inject
    public CoinTransferPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    public void init(CoinAssets coinAssets){
        this.coinAssets = coinAssets;
        // The coin name is upper-cased once here and reused by every request; a null coin name
        // would throw.
        coinName = this.coinAssets.getCoinName().toUpperCase();
    }

    public void onRefresh(RefreshLayout refreshLayout){
        // Always requests page 1 whatever the counter holds, and resets the counter only after a
        // successful response.
        addSubscribe(dataManager.getCoinTransfer(coinName, 1, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .subscribeWith(new CommonSubscriber<PageHelper<CoinTransfer>>(){
                    @Override
                    public void onNext(PageHelper<CoinTransfer> modelPageHelper) {
                        mView.onRefreshTransfer(modelPageHelper.getList());
                        // Because the reset happens only on success, a failed refresh leaves the
                        // earlier load-more position in place.
                        page= 1;
                        if(refreshLayout != null){
                            refreshLayout.finishRefresh(true);
                            // Clears a no-more-data state left by an earlier empty load more, so
                            // paging can resume.
                            refreshLayout.setNoMoreData(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(refreshLayout != null){
                            refreshLayout.finishRefresh(false);
                        }
                    }
                }));
    }

    public void onLoadMore(RefreshLayout refreshLayout){
        // Example: after a refresh page is 1, so this requests page 2; if that succeeds page
        // becomes 2 and the next call asks for page 3.
        addSubscribe(dataManager.getCoinTransfer(coinName, page + 1, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .subscribeWith(new CommonSubscriber<PageHelper<CoinTransfer>>(){

                    @Override
                    public void onNext(PageHelper<CoinTransfer> modelPageHelper) {
                        List<CoinTransfer> list = modelPageHelper.getList();
                        mView.onLoadMoreTransfer(modelPageHelper.getList());
                        // The counter advances even when the returned list is empty, so the next
                        // load more asks for the page after it.
                        page++;
                        if(refreshLayout != null) {
                            // An empty page marks the end of data and stops further load more
                            // until a refresh clears the flag.
                            if(list.size() == 0){
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(refreshLayout != null) {
                            refreshLayout.finishLoadMore(false);
                        }
                    }
                }));
    }

}
