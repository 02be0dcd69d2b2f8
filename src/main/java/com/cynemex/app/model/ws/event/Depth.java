/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package com.cynemex.app.model.ws.event;

public class Depth {

}
