// Stand-in for AgentWeb 4.0.x (support library build): tells whether debug output is on.
package com.just.agentweb;

public class LogUtils {

    private LogUtils() {
    }

    public static boolean isDebug() {
        return AgentWebConfig.DEBUG;
    }
}
