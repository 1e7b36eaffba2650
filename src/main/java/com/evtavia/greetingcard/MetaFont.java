/*
 * A text view that sets its typeface to the FallingSky.otf asset whenever it is created with an
 * attribute set.
 */
package com.evtavia.greetingcard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MetaFont extends AppCompatTextView {
    private static final int[] ATTRS =
            new int[]{
                    android.R.attr.textSize, // -> 0
                    android.R.attr.text, // -> 1
                    android.R.attr.textColor // -> 2
            };

    public MetaFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(attrs);
    }

    public MetaFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    /**
     * Passes null, so a MetaFont built in code keeps the default typeface.
     */
    public MetaFont(Context context) {
        super(context);
        applyFont(null);
    }

    private void applyFont(final AttributeSet attrs) {

        // Only the inflation constructors reach this branch; the styled attributes are obtained
        // and released around applyFontStyle.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, ATTRS);
            applyFontStyle();
            ta.recycle();
        }


    }

    private void applyFontStyle() {
        // Loads a new Typeface from the app's assets on every call, so each inflated MetaFont
        // reads the file again.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "FallingSky.otf");
        this.setTypeface(font);
    }
}
