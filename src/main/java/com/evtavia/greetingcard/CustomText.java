/*
 * A TextView the user can drag around inside a FrameLayout and edit by tapping. onTouch hands
 * every event to a GestureDetector first. A confirmed single tap opens a bottom PopupWindow whose
 * EditText starts with the view's current text. Any event the detector does not consume goes to
 * drag, which moves the view by raw screen coordinates. The Done button in the popup copies
 * non-empty input back into the view, hides the keyboard and dismisses the popup.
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

//Class with extends TextView onTouch and move view anywhere
public class CustomText extends TextView  implements View.OnTouchListener{


    /**
     * These start at 0, or at half the display width and height in the one-argument constructor,
     * so a 1080-wide display gives 540. MoveListener then adds each focus delta to them.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;


    Context mContext;




    /**
     * Set true on ACTION_MOVE and false on ACTION_DOWN and ACTION_UP, so it stays true from a move
     * until the next down or up.
     */
    boolean isMoving;

    //declared for setting text in view
    InputMethodManager imm;
    Button btndone;
    /**
     * Each view keeps its own editor and popup; opening the popup again replaces them.
     */
    public EditText edText;
    public PopupWindow popupEditText;


    /**
     * Only this constructor builds the move detector and reads the display size. It casts the
     * context to Activity, so any other kind of Context throws ClassCastException here.
     */
    public CustomText(Context context) {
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
     * The XML constructors leave mMoveDetector null and the focus at 0,0. Taps and drags still
     * work because onTouch uses only gestureDetector and drag.
     */
    public CustomText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());
        setOnTouchListener(this);
    }

    public CustomText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());
        setOnTouchListener(this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector returns true on the up event of a single tap, because onSingleTapUp returns
        // true, so that up skips drag. Down and move events return false from the default listener
        // methods and reach drag.
        if (!gestureDetector.onTouchEvent(event)) {

            drag(event, v);

        }
        // Returning true claims the whole gesture, so later move and up events keep arriving even
        // when neither path used the event.
        return true;
    }



    //Applies a typeface loaded from the given asset path
    public void setTextFont(String fontPath) {
        // createFromAsset throws if the path does not name a readable font asset. The path is used
        // exactly as given.
        Typeface custom_font = Typeface.createFromAsset(mContext.getAssets(), fontPath);
        setTypeface(custom_font, Typeface.NORMAL);
    }


    //show text popup
    private void ShowActionPopup() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_addtext, null);

        btndone = view.findViewById(R.id.btndone);
        edText = view.findViewById(R.id.ed_text);
        // Seeds the editor with the view's current text and places the cursor at its end.
        edText.setText(getText());
        edText.setSelection(edText.getText().length());
        // The height is text_popup_height pixels. The true argument makes the popup focusable so
        // the editor can take keyboard input.
        popupEditText = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getInteger(R.integer.text_popup_height), true);
        popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupEditText.setBackgroundDrawable(new BitmapDrawable());
        popupEditText.setContentView(view);
        popupEditText.setOutsideTouchable(true);
        popupEditText.setFocusable(true);
        // The view serves only as the window anchor; BOTTOM with zero offsets places the popup at
        // the bottom edge of the screen.
        popupEditText.showAtLocation(CustomText.this, Gravity.BOTTOM, 0, 0);


        try {
            edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // show the keyboard
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
        } catch (Exception e) {
        }
        // Focus is requested only after the listener is attached, so the listener fires and brings
        // up the keyboard.
        edText.requestFocus();
        btndone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = edText.getText().toString();
                // Empty input leaves the view's text unchanged, so a label can never be cleared to
                // nothing; a single space still counts as text.
                if (!text.equals("")) {
                    setText(text);
                }
                // Clearing focus first runs the listener's hide branch before the popup window
                // goes away.
                edText.clearFocus();
                imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
                popupEditText.dismiss();
            }
        });
        // The popup was shown just above, so this branch runs only if showAtLocation did not
        // display it.
        if (!popupEditText.isShowing()) {
            imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
        }
    }



    float dX;
    float dY;

    /**
     * On ACTION_DOWN it stores the offset between the view's position and the finger, and on each
     * move it places the view at finger plus offset. For example, a view at x=100 with the finger
     * down at rawX=150 gives dX=-50. Moving the finger to 300 then puts the view at 250.
     */
    public void drag(MotionEvent event, View v) {

        // Throws ClassCastException unless the parent supplies FrameLayout layout params.
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) v.getLayoutParams();

        // getAction is compared unmasked, so pointer-down and pointer-up actions from extra
        // fingers fall to the default branch and are ignored.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                isMoving = false;

                dX = v.getX() - event.getRawX();
                dY = v.getY() - event.getRawY();

                break;

            case MotionEvent.ACTION_MOVE:
                isMoving = true;

                // A zero duration applies the new position at once, so the view tracks the finger
                // without easing.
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



    private MoveGesture mMoveDetector;
    private GestureDetector gestureDetector;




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
     * Returning true marks the tap's up event as consumed, which keeps it out of drag.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {


        @Override

        public boolean onSingleTapUp(MotionEvent event) {
           ShowActionPopup();

            return true;

        }
    }

}
