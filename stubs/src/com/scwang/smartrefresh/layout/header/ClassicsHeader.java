// Stand-in for SmartRefreshLayout 1.1.x: a refresh header of one line of text telling the state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A centered TextView that only changes its text with each state; the library's header also shows
 * an arrow, a progress icon and can show the last update time.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(boolean releaseToStart) {
        setText(releaseToStart ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onStarted() {
        setText("正在刷新...");
    }

    @Override
    public void onFinished(boolean success) {
        setText(success ? "刷新完成" : "刷新失败");
    }
}
