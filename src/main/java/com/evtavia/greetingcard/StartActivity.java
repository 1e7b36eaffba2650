/*
 * Launcher screen that loads the shared label typeface and then routes each button. Cards and
 * Frames both open PickerActivity under one request code, with a flag that tells it which grid to
 * host, and My Album opens MyPhotoCollageActivity. When the picker returns RESULT_OK with data,
 * every extra it set is copied onto an intent for WeddingCardActivity, so the editor reads
 * position, isFrame or dirPath straight from the pick.
 */
package com.evtavia.greetingcard;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: the app's title and the Cards, Frames and My Album buttons. A card or frame
 * picked in PickerActivity comes back as a result and opens the editor with its extras.
 */
public class StartActivity extends AppCompatActivity {

    /**
     * One request code serves both pickers; which grid was used travels in the extras, so
     * onActivityResult need not tell cards from frames.
     */
    static final int PICK_CARD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Helper.txtface is static and is rebuilt from the Helper.FontStyle asset on every create,
        // before any button can be pressed; StartActivityTest checks it is non-null after launch.
        Helper.txtface = Typeface.createFromAsset(getAssets(), Helper.FontStyle);

        findViewById(R.id.btn_cards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(false);
            }
        });
        findViewById(R.id.btn_frames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pick(true);
            }
        });
        findViewById(R.id.btn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, MyPhotoCollageActivity.class));
            }
        });
    }

    /**
     * The frames flag decides in PickerActivity whether FramesFragment or CardFragment is hosted.
     */
    private void pick(boolean frames) {
        Intent intent = new Intent(this, PickerActivity.class);
        intent.putExtra(PickerActivity.EXTRA_FRAMES, frames);
        startActivityForResult(intent, PICK_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back press gives RESULT_CANCELED, so nothing opens; a result with null data is ignored
        // as well.
        if (requestCode == PICK_CARD && resultCode == RESULT_OK && data != null) {
            Intent editor = new Intent(this, WeddingCardActivity.class);
            // Copying every extra passes on whichever of position, isFrame, isCard or dirPath the
            // fragment set, without this class knowing which ones.
            editor.putExtras(data);
            startActivity(editor);
        }
    }
}
