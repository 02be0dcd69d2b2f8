// Stand-in for SmartRefreshLayout 1.1.x: told when the user pulls the layout up at the end to load more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    /** The load runs until finishLoadMore (or finishLoadMoreWithNoMoreData) is called on refreshLayout. */
    void onLoadMore(RefreshLayout refreshLayout);
}
