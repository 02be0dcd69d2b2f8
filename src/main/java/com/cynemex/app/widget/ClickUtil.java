/*
 * Throttles repeated clicks with a 2000 ms window, either app-wide through one shared timestamp or
 * per button id through a map, both held in static state.
 */
package com.cynemex.app.widget;

import java.util.HashMap;
import java.util.Map;

public class ClickUtil {

    // 两次点击按钮之间的点击间隔不能少于 2000 毫秒
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    private static long lastClickTime;
    // 多个按钮点击,使用 map 存储
    private static Map<Integer, Long> lastClickTimes = new HashMap<Integer, Long>();

    /**
     * 判断是否连续点击
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        // Every call resets lastClickTime, so with clicks at T, T+1500 and T+3000, the last two
        // are both fast.
        if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            isClick = true;
        } else {
            isClick = false;
        }
        lastClickTime = currentTime;
        return isClick;
    }

    public static boolean isFastClick(int buttonId) {
        Long temptime = lastClickTimes.get(buttonId);
        if (temptime == null) {
            lastClickTimes.put(buttonId, System.currentTimeMillis());
            return false;
        }
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        // The stored time moves only on an accepted click: after a first click at T, a click at
        // T+1500 is fast, one at T+2500 is accepted, and one exactly 2000 ms later counts as fast.
        if (currentTime - temptime > MIN_CLICK_DELAY_TIME) {
            lastClickTimes.put(buttonId, currentTime);
            isClick = false;
        } else {
            isClick = true;
        }
        return isClick;

    }
}
