/*
 * Collects small app helpers: a device id cached in memory after the first lookup, coin icon URLs,
 * checks of "1" flags, a comparison that orders nulls first, and a Ticker built from a Symbol with
 * every numeric field set to zero.
 */
package com.cynemex.app.utils;

import android.app.Activity;

import com.cynemex.app.model.entity.Symbol;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.common.app.AppManagers;

import java.math.BigDecimal;

public class CAppUtils {
    /**
     * An empty value means the id is not resolved yet; once a non-blank id is found it is returned
     * on every later call without another lookup.
     */
    private static String deviceId = "";

    public static String getDeviceId(){

        if(!StringUtils.isBlank(deviceId)){
            return deviceId;
        }

        // The lookup needs a foreground activity. Without one it returns "" and caches nothing, so
        // a later call tries again.
        Activity activity = AppManagers.getInstance().getTopActivity();
        if(activity==null){
            return "";
        }

        deviceId = PhoneCodeUtils.getDeviceId(activity);
        return deviceId;
    }

    public static String getCoinIconUrl(String coin) {
        // The coin code is uppercased and used as the PNG file name, so "btc" gives BTC.png; a
        // null coin throws NullPointerException.
        return String.format("%s/%s.png", "https://plus-api.exchange.example/res/img/coin/x60", coin.toUpperCase());
    }

    public static boolean isYes(String text) {
        // Only the exact string "1" counts as yes. Null, "0" and "true" all count as no, and isNo
        // reports them that way.
        return StringUtils.equals(text, "1");
    }

    public static boolean isNo(String text) {
        return !isYes(text);
    }

    public static int compare(Comparable comparable, Comparable comparable1) {
        if (comparable == null && comparable1 == null) return 0;
        // Null sorts before any non-null value, the same ordering BigDecimalUtils.compare uses.
        if (comparable == null) return -1;
        if (comparable1 == null) return 1;
        return comparable.compareTo(comparable1);
    }

    public static Ticker createDefualtTicker(Symbol symbol) {
        Ticker ticker = new Ticker();
        ticker.setTradeCoin(symbol.getTradeCoin());
        ticker.setBaseCoin(symbol.getBaseCoin());
        ticker.setSymbol(symbol.getName());
        // Every numeric field starts at ZERO rather than null, so BigDecimalUtils.toText gives "0"
        // for them instead of "NAN".
        ticker.setHigh(BigDecimal.ZERO);
        ticker.setOpen(BigDecimal.ZERO);
        ticker.setClose(BigDecimal.ZERO);
        ticker.setLow(BigDecimal.ZERO);
        ticker.setAmount(BigDecimal.ZERO);
        ticker.setVol(BigDecimal.ZERO);
        ticker.setRose(BigDecimal.ZERO);
        return ticker;
    }
}
