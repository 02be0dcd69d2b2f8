// Stand-in for SmartRefreshLayout 1.1.x: a load-more footer of one line of text telling the state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * A centered TextView that only changes its text with each state; the library's footer also shows
 * an arrow and a progress icon.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(boolean releaseToStart) {
        setText(releaseToStart ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void onStarted() {
        setText("正在加载...");
    }

    @Override
    public void onFinished(boolean success) {
        setText(success ? "加载完成" : "加载失败");
    }
}
