/*
 * Generic message envelope that pairs an event kind, such as the SUB constant, with a typed params
 * payload; TopicUtil fills one with a Topic and serializes it to JSON.
 */
package com.cynemex.app.model.ws.event;

public class Event<T> {
    public static final String REQ = "req";
    public static final String SUB = "sub";
    public static final String UNSUB = "unsub";
    private T params;
    private String event;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
