/*
 * Same shape as FrameCrown: a public frame path string and a Boolean availability flag.
 */
package com.evtavia.greetingcard;

public class FrameModel {
    public String FramePath;
    public Boolean IsAvailable;
    public FrameModel(String FramePath, Boolean IsAvailable) {
        this.FramePath = FramePath;
        this.IsAvailable = IsAvailable;
    }
}
