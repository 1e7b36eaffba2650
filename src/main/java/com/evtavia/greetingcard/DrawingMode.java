/*
 * The three modes a DrawMove can record: DRAW, TEXT, ERASER.
 */
package com.evtavia.greetingcard;

public enum DrawingMode {

    DRAW,

    TEXT,

    ERASER
}
