/*
 * Holds the settings for one drawing step: paint, mode, tool, a list of paths, start and end
 * coordinates and text. newInstance creates an object and also stores it in a static field. Every
 * setter assigns its own field and then returns that stored object, so a chain such as
 * DrawMove.newInstance().setPaint(p).setStartX(x) keeps working on one instance. Getters hand back
 * the stored references unchanged, and nothing here validates values.
 */
package com.evtavia.greetingcard;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

public class DrawMove {

    private Paint mPaint;
    private DrawingMode mDrawingMode;
    private DrawingTool mDrawingTool;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * getDrawingPathList.
     */
    private List<Path> mDrawingPathList;
    private float mStartX;
    private float mStartY;
    private float mEndX;
    private float mEndY;
    private String mText;
    /**
     * The object from the most recent newInstance call; each call replaces it, so an older
     * DrawMove is no longer what the setters return.
     */
    private static DrawMove mSingleton;


    /**
     * Creates a fresh DrawMove every time and makes it the static singleton; call it first, before
     * any setter chain.
     */
    public static DrawMove newInstance() {
        mSingleton = new DrawMove();
        return mSingleton;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public DrawingMode getDrawingMode() {
        return mDrawingMode;
    }

    public DrawingTool getDrawingTool() {
        return mDrawingTool;
    }

    public List<Path> getDrawingPathList() {
        return mDrawingPathList;
    }

    public float getStartX() {
        return mStartX;
    }

    public float getStartY() {
        return mStartY;
    }

    public float getEndX() {
        return mEndX;
    }

    public float getEndY() {
        return mEndY;
    }

    public String getText() {
        return mText;
    }

    /**
     * Assigns the field on this object, then returns mSingleton; after a chain started with
     * newInstance these are the same object. If newInstance has never run, the field is already
     * set when the exception is thrown.
     */
    public DrawMove setPaint(Paint paint) {
        mPaint = paint;
        if (mSingleton != null) {
            return mSingleton;
        } else {
            throw new RuntimeException("Create new instance of DrawMove first!");
        }
    }

    public DrawMove setDrawingMode(DrawingMode drawMode) {
        this.mDrawingMode = drawMode;
        if (mSingleton != null) {
            return mSingleton;
        } else {
            throw new RuntimeException("Create new instance of DrawMove first!");
        }
    }

    public DrawMove setDrawingTool(DrawingTool tool) {
        this.mDrawingTool = tool;
        if (mSingleton != null) {
            return mSingleton;
        } else {
            throw new RuntimeException("Create new instance of DrawMove first!");
        }
    }

    public DrawMove setDrawingPathList(List<Path> drawingPathList) {
        this.mDrawingPathList = drawingPathList;
        if (mSingleton != null) {
            return mSingleton;
        } else {
            throw new RuntimeException("Create new instance of DrawMove first!");
        }
    }

    public DrawMove setStartX(float startX) {
        this.mStartX = startX;
        if (mSingleton != null) {
            return mSingleton;
        } else {
            throw new RuntimeException("Create new instance of DrawMove first!");
        }
    }

    public DrawMove setStartY(float startY) {
        this.mStartY = startY;
        if (mSingleton != null) {
            return mSingleton;
        } else {
            throw new RuntimeException("Create new instance of DrawMove first!");
        }
    }

    public DrawMove setEndX(float endX) {
        this.mEndX = endX;
        if (mSingleton != null) {
            return mSingleton;
        } else {
            throw new RuntimeException("Create new instance of DrawMove first!");
        }
    }

    public DrawMove setEndY(float endY) {
        this.mEndY = endY;
        if (mSingleton != null) {
            return mSingleton;
        } else {
            throw new RuntimeException("Create new instance of DrawMove first!");
        }
    }

    public DrawMove setText(String text) {
        mText = text;
        if (mSingleton != null) {
            return mSingleton;
        } else {
            throw new RuntimeException("Create new instance of DrawMove first!");
        }
    }
}
