/*
 * Holds the app version information returned by the server, with every value kept as text, mapped
 * from JSON by fastjson.
 */
package com.cynemex.app.model.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class Version {

    @JSONField(name = "desc")
    private String desc;
    @JSONField(name = "display")
    private String display;
    @JSONField(name = "forceUpdate")
    private String forceUpdate;
    @JSONField(name = "redirectTo")
    private String redirectTo;
    /**
     * This field is filled from the JSON key versionCode, not versionName.
     */
    @JSONField(name = "versionCode")
    private String versionName;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    /**
     * A String, so callers must compare its text to decide whether the update is forced.
     */
    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    public void setRedirectTo(String redirectTo) {
        this.redirectTo = redirectTo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
