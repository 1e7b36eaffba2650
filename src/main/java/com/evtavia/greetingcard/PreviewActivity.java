package com.evtavia.greetingcard;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows the saved card at "position" of the album's list: the Glob.app_name bucket, newest first,
 * as MyPhotoCollageActivity lists it.
 */
public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        int position = getIntent().getIntExtra("position", 0);

        // Sort order 3, newest first, as the album lists the bucket; column 1 is the file path.
        Cursor cursor = MyPhotoCollageActivity.queryImages(this, Glob.app_name, 3);
        if (cursor != null) {
            if (cursor.moveToPosition(position)) {
                Glide.with(this).load(cursor.getString(1)).into((ImageView) findViewById(R.id.preview_image));
            }
            cursor.close();
        }
    }
}
