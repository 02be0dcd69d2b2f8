/*
 * Holds one notice parsed by fastjson, a title and a publish time, read and written through plain
 * accessors.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 公告
 */
public class Notice {

    /**
     * 标题
     */
    @JSONField(name = "title")
    private String title;

    /**
     * 发布时间, epoch milliseconds
     */
    @JSONField(name = "ctime")
    private long ctime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A missing ctime key leaves this primitive at 0, never null.
     */
    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
