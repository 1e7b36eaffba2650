package com.evtavia.greetingcard;

import android.content.Context;
import android.graphics.PointF;

/**
 * Move gesture of a draggable label: holds the listener that is told of each move and the focus
 * delta of the latest one.
 */
public class MoveGesture {

    private final SimpleOnMoveGestureListener mListener;
    private final PointF mFocusDelta = new PointF();

    public MoveGesture(Context context, SimpleOnMoveGestureListener listener) {
        mListener = listener;
    }

    /**
     * How far the focus point moved in the latest move, in pixels.
     */
    public PointF getFocusDelta() {
        return mFocusDelta;
    }

    /**
     * Listener with a default that ignores every move.
     */
    public static class SimpleOnMoveGestureListener {
        public boolean onMove(MoveGesture detector) {
            return false;
        }
    }
}
