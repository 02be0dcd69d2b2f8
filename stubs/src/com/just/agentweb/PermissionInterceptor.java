// Stand-in for AgentWeb 4.0.x (support library build): asked before the web shell acts on a page's
// behalf with the given permissions.
package com.just.agentweb;

public interface PermissionInterceptor {

    /**
     * @param url         page or download URL
     * @param permissions Android permissions the action needs
     * @param action      what is about to happen, e.g. "Download"
     * @return true to stop the action
     */
    boolean intercept(String url, String[] permissions, String action);
}
