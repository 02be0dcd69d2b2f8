// Stand-in for SmartRefreshLayout 1.1.x: the view shown above the content while it is pulled down and
// while the refresh runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** @param releaseToStart whether letting go now starts the refresh */
    void onPulling(boolean releaseToStart);

    void onStarted();

    void onFinished(boolean success);
}
