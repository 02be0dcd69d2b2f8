// Stand-in for AgentWeb 4.0.x (support library build): hands the web shell the UI controller that
// create() makes, made once on first use.
package com.just.agentweb;

public class AgentWebUIControllerImplBase {

    private AbsAgentWebUIController controller;

    public AgentWebUIControllerImplBase() {
    }

    /** The controller for the prompts; null means no prompt (links open at once). */
    protected AbsAgentWebUIController create() {
        return null;
    }

    AbsAgentWebUIController get() {
        if (controller == null) {
            controller = create();
        }
        return controller;
    }
}
