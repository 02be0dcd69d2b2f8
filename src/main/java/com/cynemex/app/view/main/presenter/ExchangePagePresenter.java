/*
 * Shows one market's ticker list on an exchange page and keeps three pieces of shared state: the
 * last fetched list, the sort column and the sort direction. init restores the sort settings from
 * a Bundle and pushes both the cached list and the sort state to the view. onSavaData writes the
 * same two keys back, so the settings survive recreation. loadMarketTicker fetches tickers, sorts
 * them with the current settings, then caches and shows them. onClickSort changes the settings and
 * re-sorts the cached list in place, with no new fetch.
 */
package com.cynemex.app.view.main.presenter;

import android.os.Bundle;
import android.util.Log;

import com.cynemex.app.base.RxPresenter;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.utils.CAppUtils;
import com.cynemex.app.utils.RxUtil;
import com.cynemex.app.view.main.contract.ExchangeContract;

import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.compress.utils.Lists;

public class ExchangePagePresenter extends RxPresenter<ExchangeContract.ExchangePageView> {

    /**
     * Cached list that init shows and onClickSort re-sorts; each successful load replaces it with
     * a new list. It starts empty, so calling init before any load shows an empty list.
     */
    private List<Ticker> tickers = Lists.newArrayList();

    /**
     * Defaults mean a first run sorts by rise, descending.
     */
    private transient int sortType = ExchangeContract.SORT_ROSE;
    private transient int sort = ExchangeContract.SORT_DESC;

    DataManager dataManager;

    @Inject
    public ExchangePagePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    /**
     * The cached list goes to the view before the bundle is read. Keys missing from the bundle
     * keep the current values, because those values serve as the getInt defaults. The view must
     * already be attached and the bundle must be non-null.
     */
    public void init(Bundle bundle) {
        mView.onUpdateMarketTicker(tickers);
        sortType = bundle.getInt("sortType",sortType);
        sort = bundle.getInt("sort",sort);
        mView.onChangeSort(sortType,sort);
    }

    public void loadMarketTicker(String market) {
        addSubscribe(dataManager.getMarketList(market)
                .map(new Function<List<Ticker>, List<Ticker>>() {
                    @Override
                    public List<Ticker> apply(List<Ticker> tickers) throws Exception {
                        // Sorts inside the stream, using the sort settings read when each list
                        // arrives, so the view only ever receives an ordered list.
                        return sortTickers(tickers);
                    }
                })
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<Ticker>>() {
                    @Override
                    public void onNext(List<Ticker> tickers) {
                        // Replacing the cache lets a later onClickSort re-sort the latest data
                        // rather than an older list.
                        ExchangePagePresenter.this.tickers = tickers;
                        mView.onUpdateMarketTicker(tickers);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base subscriber's error handling, then also logs the failure.
                        super.onError(e);
                        e.printStackTrace();
                        Log.e("tag", "获取数据失败",e);
                    }
                }));
    }

    private List<Ticker> sortTickers(List<Ticker> tickers) {
        // Copies the fields into finals so the anonymous comparator can capture them; the settings
        // stay fixed for the whole sort.
        final int sortType = this.sortType;
        final int sort = this.sort;
        Collections.sort(tickers, new Comparator<Ticker>() {
            @Override
            public int compare(Ticker t1, Ticker t2) {
                int compare = 0;
                switch (sortType) {
                    case ExchangeContract.SORT_SYMBOL:
                        compare = CAppUtils.compare(t1.getSymbol(),t2.getSymbol());
                        break;
                    case ExchangeContract.SORT_LASTPRICE:
                        compare = CAppUtils.compare(t1.getClose(),t2.getClose());
                        break;
                    case ExchangeContract.SORT_ROSE:
                        compare = CAppUtils.compare(t1.getRose(),t2.getRose());
                        break;
                    // Any unrecognised sort type falls back to symbol order.
                    default:
                        compare = CAppUtils.compare(t1.getSymbol(),t2.getSymbol());
                }
                // Negation flips the order for descending. If comparing t1 to t2 gives a negative
                // value, SORT_DESC turns it positive, so t2 sorts first.
                return sort == ExchangeContract.SORT_DESC ? -compare : compare;  // 0降序，1升序
            }
        });
        // Returns the same list instance it received, now sorted in place.
        return tickers;
    }

    public void onClickSort(int sortType) {
        // Tapping the current column toggles the direction, while a new column always starts
        // ascending. From the default (rise, descending), tapping rise gives rise ascending;
        // tapping symbol instead gives symbol ascending.
        if (sortType == this.sortType) {
            // 切换排列顺序
            sort = revertSort(sort);
        } else {
            // 更改排序标准
            sort = ExchangeContract.SORT_ASC;
            this.sortType = sortType;
        }

        // The view gets the new sort state before the re-sorted list, so its indicators update
        // first.
        mView.onChangeSort(this.sortType, sort);
        tickers = sortTickers(this.tickers);
        mView.onUpdateMarketTicker(this.tickers);
    }

    public void onSavaData(Bundle bundle){
        bundle.putInt("sortType",sortType);
        bundle.putInt("sort",sort);
    }

    /**
     * SORT_ASC becomes SORT_DESC, and any other value becomes SORT_ASC.
     */
    private int revertSort(int sort) {
        return sort == ExchangeContract.SORT_ASC ? ExchangeContract.SORT_DESC : ExchangeContract.SORT_ASC;
    }


}
