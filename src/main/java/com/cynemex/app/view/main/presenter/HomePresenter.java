/*
 * Loads the home screen's data through DataManager and hands each result to its own view callback.
 * There are four independent loads: scrolling adverts, the first page of notices, rise/fall
 * rankings and hot tickers. The loads share no state, so they can run in any order or separately.
 * Each subscription is registered with addSubscribe from RxPresenter.
 */
package com.cynemex.app.view.main.presenter;

import android.util.Log;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.CmsAdvert;
import com.cynemex.app.model.entity.CmsAdvertData;
import com.cynemex.app.model.entity.Notice;
import com.cynemex.app.model.entity.PageHelper;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.main.contract.HomeContract;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.HomeView> {
    private DataManager dataManager;


    @Inject
    public HomePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public void loadCmsAdvert() {
        // Requests adverts for the "zh" language. handleApiResult comes before map, and map's
        // input type shows it yields CmsAdvertData, from which only the advert list is extracted.
        addSubscribe(dataManager.getAD("zh")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .map(new Function<CmsAdvertData, List<CmsAdvert>>() {
                    @Override
                    public List<CmsAdvert> apply(CmsAdvertData cmsAdvertData) {
                        return cmsAdvertData.getCmsAdvert();
                    }
                })
                .subscribeWith(new CommonSubscriber<List<CmsAdvert>>() {
                    @Override
                    public void onNext(List<CmsAdvert> cmsAdverts) {
                        mView.onLoadCmsAdvertSuccess(cmsAdverts);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, the base handler runs first, then the error is logged under
                        // this class's name.
                        Log.e(HomePresenter.class.getName(), "加载滚屏广告失败",e);
                    }
                }));
    }

    public void loadNotice() {
        // Requests page 1 with 10 notices in "zh" and null as the second argument. Only the page's
        // list reaches the view, and any paging details in PageHelper are dropped.
        addSubscribe(dataManager.getNoticeList("zh", null, 1, 10)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleApiResult())
                .subscribeWith(new CommonSubscriber<PageHelper<Notice>>() {
                    @Override
                    public void onNext(PageHelper<Notice> noticePageHelper) {
                        List<Notice> notices = noticePageHelper.getList();
                        mView.onLoadNoticeSuccess(notices);
                    }
                }));
    }

    /**
     * 加载涨跌幅列表
     */
    public void loadRankList() {
        // The string-keyed map of ticker lists goes to the view unchanged, so the view must know
        // what each key means.
        addSubscribe(dataManager.getRankList(10).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<Map<String, List<Ticker>>>() {
                    @Override
                    public void onNext(Map<String, List<Ticker>> map) {
                        mView.onUpdateRankList(map);
                    }
                }));
    }

    /**
     * 加载热门ticker
     */
    public void loadHostTickerList() {
        // The hot-ticker list goes straight to the view with no sorting or filtering.
        addSubscribe(dataManager.loadHotTicker().compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<Ticker>>() {
                    @Override
                    public void onNext(List<Ticker> list) {
                        mView.onUpdateHotTicker(list);
                    }
                }));
    }
}
