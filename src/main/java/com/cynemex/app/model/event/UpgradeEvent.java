/*
 * Immutable event carrying a type string and a Version; both are fixed at construction, exposed
 * only through getters, and never checked for null.
 */
package com.cynemex.app.model.event;

import com.cynemex.app.model.entity.Version;

/**
 * 版本升级事件, type "upgrade", with the newer version found
 */
public class UpgradeEvent {

    private String type;
    private Version version;

    public UpgradeEvent(String type, Version version) {
        this.type = type;
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public Version getVersion() {
        return version;
    }
}
