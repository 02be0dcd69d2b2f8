/*
 * Builds the JSON text frames for the market socket: a ticker subscription wrapped in a SUB Event,
 * and a pong reply stamped with the current time.
 */
package com.cynemex.app.model.ws.event;

import com.alibaba.fastjson.JSON;

public class TopicUtil {
    public static String buildTickerTopic(String name) {
        Event event = new Event();
        Topic topic = new Topic();
        // For example, name "BTCUSDT" gives channel "market_btcusdt_ticker", because the whole
        // formatted string is lowercased.
        topic.setChannel(String.format("market_%s_ticker", name).toLowerCase());
        topic.setCbId(name);
        event.setEvent(Event.SUB);
        event.setParams(topic);
        return JSON.toJSONString(event);
    }

    public static String buildPong() {
        // The epoch milliseconds go in unquoted, so the pong value is a JSON number rather than a
        // string.
        return String.format("{\"pong\":%s}", System.currentTimeMillis());
    }
}
