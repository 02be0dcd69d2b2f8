// Stand-in for SmartRefreshLayout 1.1.x: a layout that refreshes when pulled down at the top of its
// content and loads more when pulled up at the end.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    /** Pulling down does nothing until a listener is set. */
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Pulling up does nothing until a listener is set. */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a running refresh. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a running load. */
    RefreshLayout finishLoadMore(boolean success);

    /** Ends a running load and turns load-more off until setNoMoreData(false). */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** true turns load-more off, false turns it back on. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Whether pulling up moves the content with the footer (true) or the footer slides over it. */
    RefreshLayout setEnableFooterTranslationContent(boolean enabled);
}
