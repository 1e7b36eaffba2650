/*
 * Plain holder pairing a frame path string with a Boolean availability flag, both public.
 */
package com.evtavia.greetingcard;

public class FrameCrown {
    public String FramePath;
    public Boolean IsAvailable;
    public FrameCrown(String FramePath, Boolean IsAvailable) {
        this.FramePath = FramePath;
        this.IsAvailable = IsAvailable;
    }
}
