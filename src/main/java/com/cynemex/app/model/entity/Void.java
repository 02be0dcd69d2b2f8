/*
 * Declares no members; within this package the name Void refers to this class, not java.lang.Void.
 */
package com.cynemex.app.model.entity;

public class Void {
}
