/*
 * Holds the subscription parameters carried as Event params; the JSONField annotations fix the
 * serialized keys as channel, cb_id and top, whatever the Java field names are.
 */
package com.cynemex.app.model.ws.event;

import com.alibaba.fastjson.annotation.JSONField;

public class Topic {
    //订阅类型
    @JSONField(name = "channel")
    private String channel;
    /**
     * Serialized as cb_id. TopicUtil sets it to the name exactly as given, while the channel uses
     * the lowercased name.
     */
    @JSONField(name = "cb_id")
    private String cbId;
    /**
     * TopicUtil never sets this, so it keeps the int default 0.
     */
    @JSONField(name = "top")
    private int top;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCbId() {
        return cbId;
    }

    public void setCbId(String cbId) {
        this.cbId = cbId;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
