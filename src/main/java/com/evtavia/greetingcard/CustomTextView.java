/*
 * A draggable TextView whose single tap opens a date or time picker on the hosting
 * WeddingCardActivity; the view's tag decides which one. Touch events go to a GestureDetector
 * first. Any event the detector does not consume goes to drag, which moves the view by raw screen
 * coordinates inside a FrameLayout. The class also holds a bottom PopupWindow text editor. Its
 * popup and EditText sit in static fields that every instance shares.
 */
package com.evtavia.greetingcard;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class CustomTextView extends TextView implements View.OnTouchListener {



    private float mFocusX = 0.f;
    private float mFocusY = 0.f;

    Context mContext;

    boolean isMoving;
    /**
     * Being static, one popup and one editor serve all instances, and each ShowActionPopup call
     * replaces both. The Done handler reads edText at click time, so it sees whichever editor was
     * opened most recently.
     */
    public static PopupWindow popupEditText;
    Button btndone;
    public static EditText edText;
    InputMethodManager imm;

    private MoveGesture mMoveDetector;
    private GestureDetector gestureDetector;
    /**
     * Only this constructor builds the move detector and centres the focus on the display. It
     * casts the context to Activity, so any other Context throws ClassCastException.
     */
    public CustomTextView(Context context) {
        super(context);
        mContext = context;
        mMoveDetector = new MoveGesture(mContext, new MoveListener());
        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();

        mFocusX = display.getWidth() / 2f;
        mFocusY = display.getHeight() / 2f;

        setOnTouchListener(this);
    }

    /**
     * The XML constructors leave mMoveDetector null and the focus at 0,0. Taps still reach the
     * pickers and drags still move the view, because onTouch uses only gestureDetector and drag.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());
        setOnTouchListener(this);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On the up event of a single tap the detector returns true, so that event skips drag.
        // Down and move events come back false and are dragged.
        if (!gestureDetector.onTouchEvent(event)) {
            drag(event,v);
        }
        return true;
    }


    //Applies a typeface loaded from the given asset path
    public void setTextFont(String fontPath) {
        // createFromAsset throws when the path does not name a readable font asset.
        Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(), fontPath);
        setTypeface(custom_font, Typeface.NORMAL);
    }



    //show text popup
    private void ShowActionPopup() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_addtext, null);

        btndone = view.findViewById(R.id.btndone);
        edText = view.findViewById(R.id.ed_text);
        // The editor starts with this view's text and the cursor at its end.
        edText.setText(getText());
        edText.setSelection(edText.getText().length());
        // The popup is text_popup_height pixels high. The true argument lets the editor take
        // focus and keyboard input.
        popupEditText = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getInteger(R.integer.text_popup_height), true);
        popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupEditText.setBackgroundDrawable(new BitmapDrawable());
        popupEditText.setContentView(view);
        popupEditText.setOutsideTouchable(true);
        popupEditText.setFocusable(true);
        // Anchored to this view only for its window; BOTTOM with zero offsets places the popup at
        // the screen's bottom edge.
        popupEditText.showAtLocation(CustomTextView.this, Gravity.BOTTOM, 0, 0);

        try {
            edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On gaining focus the keyboard is forced on and the method returns early. If
                    // that throws, the trace is printed and control falls through to the lines
                    // below.
                    if (hasFocus) {
                        try {
                            // show the keyboard
                            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs on focus loss, and after a failed show, with a HIDE_IMPLICIT_ONLY
                    // toggle followed by a showSoftInput call that combines SHOW_IMPLICIT and
                    // SHOW_FORCED.
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                    imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED);
                }
            });
        } catch (Exception e) {
        }
        // Focus is requested after the listener is attached so that the listener runs at once.
        edText.requestFocus();
        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = edText.getText().toString();
                // Empty input keeps the old text, so a label cannot be emptied; whitespace alone
                // still replaces it.
                if (!text.equals("")) {
                    setText(text);
                }
                edText.clearFocus();
                imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromInputMethod(edText.getWindowToken(), 0);
                popupEditText.dismiss();
            }
        });
        // The popup was just shown, so this runs only if showAtLocation failed to display it; any
        // exception is printed and swallowed.
        if (!popupEditText.isShowing()) {
            try {
                imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromInputMethod(edText.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    float dX;
    float dY;

    /**
     * ACTION_DOWN stores the view-minus-finger offset, and each ACTION_MOVE puts the view at
     * finger plus offset. For example, a view at y=400 with the finger down at rawY=420 gives
     * dY=-20. Moving the finger to 600 then places the view at 580. The cast on the next line
     * requires FrameLayout layout params.
     */
    public void drag( MotionEvent event,View v) {

        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) v.getLayoutParams();

        // Actions are compared unmasked, so secondary-pointer actions hit the default branch and
        // change nothing.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                isMoving = false;

                dX = v.getX() - event.getRawX();
                dY = v.getY() - event.getRawY();

                break;

            case MotionEvent.ACTION_MOVE:
                isMoving = true;

                v.animate()

                        .x(event.getRawX() + dX)

                        .y(event.getRawY() + dY)

                        .setDuration(0)

                        .start();


                break;

            case MotionEvent.ACTION_UP:
                isMoving = false;
                break;

            default:

                return;

        }

    }



    /**
     * Adds each focus delta from MoveGesture to mFocusX and mFocusY and reports the move as
     * handled.
     */
    private class MoveListener extends MoveGesture.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGesture detector) {
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;
            return true;
        }
    }




    /**
     * getTag().equals(0) boxes 0 to an Integer. Only a tag set as Integer 0 therefore opens the
     * date picker; a String "0" or a Long 0 goes to the time picker. A null tag throws
     * NullPointerException before either try block is reached.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {


        @Override

        public boolean onSingleTapUp(MotionEvent event) {
            // tag 0 opens the date picker, any other tag the time picker
            if (getTag().equals(0)) {
                // The cast requires the context to be a WeddingCardActivity. A ClassCastException
                // or any picker failure is caught and only printed, so the tap then does nothing
                // visible.
                try {
                    ((WeddingCardActivity) mContext).datepick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    ((WeddingCardActivity) mContext).timepick();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returning true consumes the tap's up event, so drag never sees it.
            return true;

        }
    }

}
