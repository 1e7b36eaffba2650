// Stand-in for Android's media provider (MediaStore images), which Robolectric does not have:
// keeps inserted images in SQLite, their files under external storage. Runs and tests register
// it for authority "media".
package com.evtavia.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Images.ImageColumns;

import java.io.File;
import java.io.FileNotFoundException;

public class MediaStoreProvider extends ContentProvider {

    private static final String TABLE = "images";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + ImageColumns._ID
                        + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ImageColumns.DATA + " TEXT, "
                        + ImageColumns.DISPLAY_NAME + " TEXT, " + ImageColumns.TITLE + " TEXT, "
                        + ImageColumns.MIME_TYPE + " TEXT, " + ImageColumns.RELATIVE_PATH + " TEXT, "
                        + ImageColumns.BUCKET_DISPLAY_NAME + " TEXT, " + ImageColumns.DATE_ADDED
                        + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * The file goes to DATA when given, else to RELATIVE_PATH (Pictures by default) under external
     * storage; its folder's name is the bucket, DATE_ADDED is now in seconds.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        File file;
        if (values.containsKey(ImageColumns.DATA)) {
            file = new File(values.getAsString(ImageColumns.DATA));
        } else {
            String folder = values.containsKey(ImageColumns.RELATIVE_PATH)
                    ? values.getAsString(ImageColumns.RELATIVE_PATH) : Environment.DIRECTORY_PICTURES;
            file = new File(new File(Environment.getExternalStorageDirectory(), folder),
                    values.getAsString(ImageColumns.DISPLAY_NAME));
            row.put(ImageColumns.DATA, file.getAbsolutePath());
        }
        String name = file.getName();
        row.put(ImageColumns.DISPLAY_NAME, name);
        row.put(ImageColumns.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        row.put(ImageColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
        row.put(ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        long id = helper.getWritableDatabase().insert(TABLE, null, row);
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Ignores the URI, so an item URI with an id still returns all rows the selection matches,
        // unlike the real provider, which limits them to that id.
        return helper.getReadableDatabase()
                .query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{ImageColumns.DATA},
                ImageColumns._ID + " = ?", new String[]{uri.getLastPathSegment()}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        } finally {
            cursor.close();
        }
    }

    @Override
    public String getType(Uri uri) {
        // Always null, unlike the real provider, which gives an item's MIME type.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates nothing and returns 0; the real provider updates matching rows and returns their
        // count.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes nothing and returns 0; the real provider deletes matching rows.
        return 0;
    }
}
