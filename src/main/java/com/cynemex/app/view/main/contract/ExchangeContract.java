/*
 * Declares the exchange screens' view callbacks and the sort constants they share; sort types 0 to
 * 2 double as positions of the column arrows in ExchangePageFragment.onChangeSort.
 */
package com.cynemex.app.view.main.contract;

import com.cynemex.app.model.entity.Ticker;
import com.cynemex.common.base.BaseView;

import java.util.List;

/**
 * 描述 : 交易所
 */
public interface ExchangeContract {

    int SORT_SYMBOL = 0;
    int SORT_LASTPRICE = 1;
    int SORT_ROSE = 2;

    int SORT_DESC = 0;
    int SORT_ASC = 1;

    interface ExchangeView extends BaseView {

    }

    interface ExchangePageView extends BaseView {

        //更新行情
        void onUpdateMarketTicker(List<Ticker> tickers);

        /**
         * 改变排序方式
         */
        void onChangeSort(int sortType, int sortOrder);
    }

}
