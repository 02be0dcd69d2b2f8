/*
 * Maps one ticker push as fastjson parses it: the channel string, and the nested tick object
 * decoded into a Ticker. Nothing here splits the channel name, so the symbol inside it is not
 * extracted.
 */
package com.cynemex.app.model.ws.event;

import com.alibaba.fastjson.annotation.JSONField;
import com.cynemex.app.model.entity.Ticker;

/**
 * A ticker push: {"channel":"market_<symbol>_ticker","tick":{...}}.
 */
public class TickerResp {

    //订阅通道
    @JSONField(name = "channel")
    private String channel;

    //行情数据
    @JSONField(name = "tick")
    private Ticker tick;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Ticker getTick() {
        return tick;
    }

    public void setTick(Ticker tick) {
        this.tick = tick;
    }
}
