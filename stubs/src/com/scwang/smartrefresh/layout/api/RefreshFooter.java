// Stand-in for SmartRefreshLayout 1.1.x: the view shown below the content while it is pulled up and
// while the load runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** @param releaseToStart whether letting go now starts the load */
    void onPulling(boolean releaseToStart);

    void onStarted();

    void onFinished(boolean success);
}
