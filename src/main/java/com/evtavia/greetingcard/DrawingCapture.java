/*
 * Names two capture forms, BITMAP and BYTES, with no behaviour attached.
 */
package com.evtavia.greetingcard;

public enum DrawingCapture {

    BITMAP,

    BYTES
}
