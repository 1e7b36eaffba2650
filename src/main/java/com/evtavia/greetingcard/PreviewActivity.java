package com.evtavia.greetingcard;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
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

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?", new String[]{Glob.app_name},
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
        if (cursor != null) {
            if (cursor.moveToPosition(position)) {
                Glide.with(this).load(cursor.getString(0)).into((ImageView) findViewById(R.id.preview_image));
            }
            cursor.close();
        }
    }
}
