/*
 * Declares the home screen's view contract, callbacks that deliver hot tickers, ranking lists,
 * notices and CMS adverts to the view.
 */
package com.cynemex.app.view.main.contract;

import com.cynemex.app.model.entity.CmsAdvert;
import com.cynemex.app.model.entity.Notice;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.common.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * 描述 : 主页
 */
public interface HomeContract {

    /**
     * The ranking map groups ticker lists under string keys, one list per key.
     */
    interface HomeView extends BaseView {

        //更新热门行情
        void onUpdateHotTicker(List<Ticker> tickers);

        //更新排行榜
        void onUpdateRankList(Map<String, List<Ticker>> rankTickerMap);

        //加载公告列表成功
        void onLoadNoticeSuccess(List<Notice> notices);

        //加载CMS广告列表成功
        void onLoadCmsAdvertSuccess(List<CmsAdvert> cmsAdverts);
    }

}
