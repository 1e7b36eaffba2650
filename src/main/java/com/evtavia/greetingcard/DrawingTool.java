/*
 * The four tools a DrawMove can record: pen, line, rectangle, circle.
 */
package com.evtavia.greetingcard;

public enum DrawingTool {

    PEN,

    LINE,

    RECTANGLE,

    CIRCLE
}
