package com.cynemex.app.view.listener;

import android.view.View;

/**
 * Hands over the view, its position and the bound item together.
 */
public interface OnItemClickListenter<T> {
    /**
     * 点击事件
     * @param v
     * @param position
     * @param item
     */
    void onClick(View v, int position, T item);
}
