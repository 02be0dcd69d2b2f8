// Stand-in for AgentWeb 4.0.x (support library build): the global debug switch.
package com.just.agentweb;

public class AgentWebConfig {

    /** Turns on stack traces and logs of the web shell. */
    public static boolean DEBUG = false;

    private AgentWebConfig() {
    }
}
