// Stand-in for SmartRefreshLayout 1.1.x: told when the user pulls the layout down to refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** The refresh runs until finishRefresh is called on refreshLayout. */
    void onRefresh(RefreshLayout refreshLayout);
}
