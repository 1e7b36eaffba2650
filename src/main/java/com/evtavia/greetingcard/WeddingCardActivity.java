/*
 * Builds the card editor from a picker result. It decodes the card image from a folder's thumb.jpg
 * or a bundled asset, reads the preset HNYTextModel at the same position, and lays four labels
 * over the image using the preset's text, size, colour, coordinates and font. The date and time
 * labels are CustomTextView views tagged 0 and 1, and the two name labels are CustomText. The
 * labels array gathers all four, so the Font and Colour dialogs restyle them together. Save
 * renders the whole frame into Glob.save and then writes it to MediaStore.
 */
package com.evtavia.greetingcard;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evtavia.mytext.CardFontStyleAdapter;
import com.evtavia.mytext.ColorAdpater;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Locale;

/**
 * The card editor. Opened with the extras that CardFragment or FramesFragment return: the picked
 * image under four labels placed by the preset at "position" (TextDimensions for cards,
 * Dimention_frame for frames). The date and time labels open pickers, the name labels a text
 * popup; Font, Colour and Save act on the whole card.
 */
public class WeddingCardActivity extends AppCompatActivity {

    /**
     * Swatches offered by the Colour button; the labels take the colour of the picked one.
     */
    static final int[] SWATCHES = {R.drawable.swatch_black, R.drawable.swatch_red,
            R.drawable.swatch_orange, R.drawable.swatch_green, R.drawable.swatch_blue,
            R.drawable.swatch_purple};

    /**
     * Parent of the image and the four labels, and the view that Save renders; its current width
     * and height become the saved bitmap's size.
     */
    FrameLayout cardFrame;
    CustomTextView dateText;
    CustomTextView timeText;
    CustomText nameText1;
    CustomText nameText2;
    /**
     * Holds the same four labels in date, time, name, name order; the Font and Colour handlers
     * loop over this array and no other.
     */
    TextView[] labels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_card);
        cardFrame = findViewById(R.id.card_frame);

        Intent intent = getIntent();
        // The same position indexes both the asset image list and the preset list. For a folder
        // pick the editor shows preset 0, as the folder-entry test asserts, because the default
        // here is 0.
        int position = intent.getIntExtra("position", 0);
        boolean isFrame = intent.getBooleanExtra("isFrame", false);
        ((ImageView) findViewById(R.id.card_image)).setImageBitmap(loadCard(intent, position, isFrame));

        HNYTextModel model;
        if (isFrame) {
            // The new instance is not kept; only the static Dimention_frame.models is read next,
            // and position must be within that list or get throws.
            new Dimention_frame();
            model = Dimention_frame.models.get(position);
        } else {
            new TextDimensions();
            model = TextDimensions.models.get(position);
        }
        // addLabel returns the same typed view, so calls that only CustomTextView has, setTag and
        // setTextFont, can follow directly on the result.
        dateText = addLabel(new CustomTextView(this), model.name1, model.textsize1, model.color1, model.x1, model.y1);
        dateText.setTag(0);
        dateText.setTextFont(model.font1);
        timeText = addLabel(new CustomTextView(this), model.name2, model.textsize2, model.color2, model.x2, model.y2);
        timeText.setTag(1);
        timeText.setTextFont(model.font2);
        nameText1 = addLabel(new CustomText(this), model.name3, model.textsize3, model.color3, model.x3, model.y3);
        nameText1.setTextFont(model.font3);
        nameText2 = addLabel(new CustomText(this), model.name4, model.textsize4, model.color4, model.x4, model.y4);
        nameText2.setTextFont(model.font4);
        // The order matters only for tests that index it; the Font and Colour handlers treat all
        // four alike.
        labels = new TextView[]{dateText, timeText, nameText1, nameText2};

        findViewById(R.id.btn_font).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFont();
            }
        });
        findViewById(R.id.btn_colour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseColour();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCard();
            }
        });
    }

    /**
     * A folder entry's thumb.jpg, else the position-th file of the bundled cards or frames, in the
     * order that the pickers list them.
     */
    private Bitmap loadCard(Intent intent, int position, boolean isFrame) {
        // dirPath is set only for folder entries; when it is present it wins over both position
        // and isFrame.
        String dirPath = intent.getStringExtra("dirPath");
        if (dirPath != null) {
            // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
            // and the image view then shows nothing.
            return BitmapFactory.decodeFile(dirPath + "/thumb.jpg");
        }
        String folder = isFrame ? "frame" : "Magazine_thumb";
        try {
            // The index must match the order in which the pickers list the same asset folder; a
            // position outside the listing throws ArrayIndexOutOfBoundsException, which the
            // IOException catch does not handle.
            InputStream in = getAssets().open(folder + "/" + getAssets().list(folder)[position]);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // Closing in finally releases the asset stream even when decoding throws.
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Generic so callers get back their own subclass type. Size goes through setTextSize(int),
     * which is in sp. Color.parseColor throws IllegalArgumentException on a colour string it
     * cannot parse. x and y are pixel offsets inside cardFrame.
     */
    private <T extends TextView> T addLabel(T label, String text, int size, String color, int x, int y) {
        label.setText(text);
        label.setTextSize(size);
        label.setTextColor(Color.parseColor(color));
        label.setX(x);
        label.setY(y);
        // Wrap-content params make each label size to its text; placement comes only from setX and
        // setY, not from gravity or margins.
        cardFrame.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return label;
    }

    /**
     * Opens when the date label is tapped, as the editor test shows, and starts on today's date.
     */
    public void datepick() {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar months are zero-based, so month index 4 with day 9 prints the month as
                // 05 and the day as 09. Locale.US keeps ASCII digits whatever the device locale.
                dateText.setText(String.format(Locale.US, "%02d/%02d/%d", dayOfMonth, month + 1, year));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Opens when the time label is tapped. It starts at the current hour and minute, and the final
     * true selects the 24-hour picker.
     */
    public void timepick() {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Hour 18 and minute 5 give "18:05"; both fields are zero-padded to two digits.
                timeText.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
    }

    private void chooseFont() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.font)
                .setAdapter(new CardFontStyleAdapter(this, Glob.fonts, Glob.fonts), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The font is loaded from the assets folder fonts_add by the chosen file
                        // name and kept in the static Glob.typeface, so all four labels share one
                        // Typeface instance.
                        Glob.typeface = Typeface.createFromAsset(getAssets(), "fonts_add/" + Glob.fonts[which]);
                        for (TextView label : labels) {
                            label.setTypeface(Glob.typeface);
                        }
                    }
                })
                .show();
    }

    private void chooseColour() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.colour)
                .setAdapter(new ColorAdpater(this, SWATCHES), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The colour is the top-left pixel of the swatch drawable, decoded on each
                        // pick; index 2, swatch_orange, yields rgb(245, 124, 0) in the editor
                        // test.
                        int colour = BitmapFactory.decodeResource(getResources(), SWATCHES[which]).getPixel(0, 0);
                        for (TextView label : labels) {
                            label.setTextColor(colour);
                        }
                    }
                })
                .show();
    }

    /**
     * Draws the card into Glob.save and inserts it as a JPEG into MediaStore images, in the folder
     * whose name is the album's bucket, Glob.app_name.
     */
    private void saveCard() {
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so Save
        // works only after cardFrame has been laid out.
        Glob.save = Bitmap.createBitmap(cardFrame.getWidth(), cardFrame.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the image and the labels at their current positions, so drags, fonts and colours
        // all appear in the saved card.
        cardFrame.draw(new Canvas(Glob.save));

        // The millisecond timestamp keeps file names distinct for saves made in different
        // milliseconds.
        String name = Glob.savename + "_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri collection;
        // From Android Q on, RELATIVE_PATH files the image under Pictures/app_name. Older versions
        // need an absolute DATA path, so the directory is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + Glob.app_name);
        } else {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Glob.app_name);
            // mkdirs returns false when the directory already exists; the result is not needed.
            dir.mkdirs();
            values.put(MediaStore.Images.Media.DATA, new File(dir, name).getAbsolutePath());
        }
        try {
            Uri uri = getContentResolver().insert(collection, values);
            OutputStream out = getContentResolver().openOutputStream(uri);
            Glob.save.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // The toast appears only after the stream is written and closed. On an IOException the
            // trace is printed and no toast is shown.
            Toast.makeText(this, R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
