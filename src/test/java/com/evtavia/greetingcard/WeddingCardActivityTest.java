/*
 * Robolectric tests, with native graphics, that drive the editor the way the app does. They press
 * a StartActivity button, tap in PickerActivity, feed the result back to StartActivity, then open
 * the editor it starts. Helpers send raw MotionEvents to labels and compare each label's text and
 * position with its preset. The tests cover card, frame and folder picks, the date and time
 * pickers, the name popup, dragging, and the Font and Colour dialogs.
 */
package com.evtavia.greetingcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The editor as the app opens it: StartActivity's button, the picker's result, then the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeddingCardActivityTest {

    /** Picks the entry at position from Cards or Frames and opens the editor StartActivity starts. */
    static WeddingCardActivity openEditor(boolean frames, int position) {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(frames ? R.id.btn_frames : R.id.btn_cards).performClick();
        Intent pickerIntent = shadowOf(start).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PickerActivity.class, pickerIntent).setup().get();
        android.widget.GridView grid = picker.findViewById(R.id.Grid);
        // Tapping the row's view makes the fragment set its result and finish, as
        // PickerActivityTest checks.
        grid.getAdapter().getView(position, null, grid).performClick();
        // Hands the picker's result to StartActivity's onActivityResult, which matches the request
        // code recorded for pickerIntent and starts the editor.
        shadowOf(start).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Intent editor = shadowOf(start).getNextStartedActivity();
        assertEquals(WeddingCardActivity.class.getName(), editor.getComponent().getClassName());
        // The editor intent already carries every extra the picker returned.
        return Robolectric.buildActivity(WeddingCardActivity.class, editor).setup().get();
    }

    static void touch(View view, int action, float x, float y, long downTime) {
        // All events of one gesture must share the down time; a meta state of 0 means no modifier
        // keys are held.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool once dispatch is done.
        event.recycle();
    }

    static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        // Down and up land on the same point with no move between, so the label sees a tap rather
        // than a drag.
        touch(view, MotionEvent.ACTION_DOWN, 5, 5, down);
        touch(view, MotionEvent.ACTION_UP, 5, 5, down);
        // Runs callbacks the tap posted to the main looper, such as showing a dialog or popup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertLabels(WeddingCardActivity editor, HNYTextModel model) {
        TextView[] labels = {editor.dateText, editor.timeText, editor.nameText1, editor.nameText2};
        String[] names = {model.name1, model.name2, model.name3, model.name4};
        int[] xs = {model.x1, model.x2, model.x3, model.x4};
        int[] ys = {model.y1, model.y2, model.y3, model.y4};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], labels[i].getText().toString());
            // A delta of 0 works because addLabel sets the preset coordinates directly.
            assertEquals(xs[i], labels[i].getX(), 0f);
            assertEquals(ys[i], labels[i].getY(), 0f);
        }
        // Only the date label's colour is compared with its preset.
        assertEquals(Color.parseColor(model.color1), editor.dateText.getCurrentTextColor());
    }

    @Test
    public void cardPickShowsTheCardAndItsPresetLabels() {
        WeddingCardActivity editor = openEditor(false, 1);
        assertLabels(editor, TextDimensions.models.get(1));
        ImageView image = editor.findViewById(R.id.card_image);
        // card02.png, the second bundled card
        assertEquals(Color.rgb(247, 195, 173), ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void framePickUsesTheFramePresets() {
        WeddingCardActivity editor = openEditor(true, 2);
        assertLabels(editor, Dimention_frame.models.get(2));
    }

    @Test
    public void folderPickShowsItsThumb() throws Exception {
        File dir = PickerActivityTest.folderEntry("magazine");
        Bitmap thumb = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        thumb.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "thumb.jpg"))) {
            thumb.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Position 20 is the folder entry. The 30 by 40 size shows its thumb was loaded, and the
        // labels come from preset 0.
        WeddingCardActivity editor = openEditor(false, 20);
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.card_image)).getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(40, shown.getHeight());
        assertLabels(editor, TextDimensions.models.get(0));
    }

    @Test
    public void dateAndTimeLabelsOpenPickersWhoseChoiceBecomesTheirText() {
        WeddingCardActivity editor = openEditor(false, 0);
        tap(editor.dateText);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 4 is zero-based, so the editor shows it as 05; day 9 is padded to 09.
        date.updateDate(2027, 4, 9);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's positive-button handling run onDateSet before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("09/05/2027", editor.dateText.getText().toString());

        tap(editor.timeText);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 18 and minute 5 should come back as "18:05" from the editor's zero-padded format.
        time.updateTime(18, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("18:05", editor.timeText.getText().toString());
        // The date label keeps its text after the time pick.
        assertEquals("09/05/2027", editor.dateText.getText().toString());
    }

    @Test
    public void nameLabelPopupAppliesTextAndKeepsTheOldOneWhenEmpty() {
        WeddingCardActivity editor = openEditor(false, 1);
        tap(editor.nameText1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.ed_text)).setText("Anna");
        ((Button) popup.getContentView().findViewById(R.id.btndone)).performClick();
        assertEquals("Anna", editor.nameText1.getText().toString());
        // Pressing done must also hide the soft keyboard.
        assertFalse(shadowOf((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        tap(editor.nameText1);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.ed_text)).setText("");
        ((Button) popup.getContentView().findViewById(R.id.btndone)).performClick();
        assertEquals("Anna", editor.nameText1.getText().toString());
        assertTrue(!popup.isShowing());
    }

    @Test
    public void dragMovesTheLabelWithTheFinger() {
        WeddingCardActivity editor = openEditor(false, 0);
        TextView[] labels = {editor.nameText2, editor.timeText};
        for (TextView label : labels) {
            float x = label.getX();
            float y = label.getY();
            long down = SystemClock.uptimeMillis();
            // Moving from (10, 10) to (60, 80) in one gesture is a delta of 50 and 70, and the
            // label should shift by the same amount to within half a pixel. Both label kinds are
            // checked: CustomText and CustomTextView.
            touch(label, MotionEvent.ACTION_DOWN, 10, 10, down);
            touch(label, MotionEvent.ACTION_MOVE, 60, 80, down);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(x + 50, label.getX(), 0.5f);
            assertEquals(y + 70, label.getY(), 0.5f);
        }
    }

    @Test
    public void fontAndColourChoicesRestyleTheLabels() {
        WeddingCardActivity editor = openEditor(false, 0);
        editor.findViewById(R.id.btn_font).performClick();
        ListView fonts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(Glob.fonts.length, fonts.getAdapter().getCount());
        // Each row shows a font's name, and row 3 should preview that font.
        TextView row = (TextView) fonts.getAdapter().getView(3, null, fonts);
        assertEquals(Glob.fonts[3], row.getText().toString());
        // The row's typeface differs from the label's, so the assert below proves the pick changed
        // the labels.
        assertNotSame(editor.dateText.getTypeface(), row.getTypeface());
        // Position and id 3 go to the dialog's item listener, which loads the font into
        // Glob.typeface.
        fonts.performItemClick(row, 3, 3);
        for (TextView label : editor.labels) {
            // assertSame holds because all labels receive the one Typeface instance in
            // Glob.typeface.
            assertSame(Glob.typeface, label.getTypeface());
        }

        editor.findViewById(R.id.btn_colour).performClick();
        ListView colours = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(WeddingCardActivity.SWATCHES.length, colours.getAdapter().getCount());
        // Index 2 in SWATCHES is swatch_orange.
        colours.performItemClick(colours.getAdapter().getView(2, null, colours), 2, 2);
        for (TextView label : editor.labels) {
            assertEquals(Color.rgb(245, 124, 0), label.getCurrentTextColor());
        }
    }
}
