/*
 * Declares an empty public class with no members of its own.
 */
package com.cynemex.app.model.ws;

public class WebsocketHelper {
}
