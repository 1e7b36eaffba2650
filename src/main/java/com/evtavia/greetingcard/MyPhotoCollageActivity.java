/*
 * Lists the images in the MediaStore bucket named Glob.app_name as a three-column grid and opens
 * PreviewActivity for the tapped one, showing an interstitial ad first when one has loaded.
 * onCreate builds the toolbar and starts LoadPhotos, whose background step runs queryImages and
 * toPhotoList into photoList. Its onPostExecute, on the main thread, then attaches a MediaAdapter
 * or shows the empty-state view. The options menu handles Up navigation to StartActivity, sharing
 * the app text and opening the store link.
 */
package com.evtavia.greetingcard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class MyPhotoCollageActivity extends AppCompatActivity {

    private RecyclerView mRecycleview;
    /**
     * Read by LoadPhotos; 3 makes queryImages sort by DATE_ADDED DESC, newest first. Values 0 to 2
     * choose title or date orders, and any other value falls back to title ascending.
     */
    public int sortOrder = 3;
    LinearLayout no_data_found;

    private MediaAdapter mAdapter;

    /**
     * Starts as an empty list; LoadPhotos replaces it with the query result, and the adapter keeps
     * a reference to that list.
     */
    ArrayList<PhotoData> photoList = new ArrayList<PhotoData>();
    public ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.photocollageactivity);
        Toolbar toolbar = findViewById(R.id.toolbar);

        TextView tv = toolbar.findViewById(R.id.toolbar_title);

        tv.setText("My Album");

        tv.setTypeface(Helper.txtface);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();

        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);

        mRecycleview = findViewById(R.id.mRecycleview);
        progressbar = findViewById(R.id.progressbar);
        // onPostExecute reads no_data_found, but it runs on the main thread only after onCreate
        // returns, so the lookup on the next lines is done before it is needed.
        new LoadPhotos().execute("");

        no_data_found = findViewById(R.id.no_data_found);

    }

    /**
     * Runs the query off the main thread and passes the result back through the activity's
     * photoList field, which onPostExecute reads.
     */
    private class LoadPhotos extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            MyPhotoCollageActivity.this.progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // An IllegalStateException leaves photoList at its previous value, which is the
                // empty initial list on the first run, and that leads to the empty state; other
                // exceptions are not caught here.
                photoList = toPhotoList(queryImages(MyPhotoCollageActivity.this, Glob.app_name, sortOrder));

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            // Three outcomes: null shows the empty view, a non-empty list builds the grid, and an
            // empty list hides the grid and spinner and shows the empty view.
            if (photoList == null) {
                mRecycleview.setVisibility(View.GONE);
                no_data_found.setVisibility(View.VISIBLE);
            } else if (photoList.size() != 0) {
                mAdapter = new MediaAdapter(MyPhotoCollageActivity.this, photoList);
                // Three columns; setHasFixedSize tells RecyclerView that adapter changes do not
                // alter its own size, letting it skip some layout passes.
                GridLayoutManager manager = new GridLayoutManager(MyPhotoCollageActivity.this, 3);
                mRecycleview.setLayoutManager(manager);
                mRecycleview.setHasFixedSize(true);
                mRecycleview.setAdapter(mAdapter);
                progressbar.setVisibility(View.GONE);
                no_data_found.setVisibility(View.GONE);
            } else {
                mRecycleview.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                no_data_found.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads columns by index, so it depends on the projection order in queryImages: 0 is _ID as a
     * long, 1 the DATA path, 2 the TITLE. A null or empty cursor yields an empty list, and the
     * cursor is closed in both branches, so callers must not use it afterwards.
     */
    private ArrayList<PhotoData> toPhotoList(Cursor imageCursor) {
        ArrayList<PhotoData> photos = new ArrayList<PhotoData>();
        if (imageCursor != null && imageCursor.moveToFirst()) {
            do {
                PhotoData photo = new PhotoData(
                        imageCursor.getLong(0), imageCursor.getString(1), imageCursor.getString(2));
                photos.add(photo);
            } while (imageCursor.moveToNext());

            if (imageCursor != null) {
                imageCursor.close();
            }
        } else {

            if (imageCursor != null) {
                imageCursor.close();
            }
            return photos;
        }
        return photos;
    }

    /**
     * Turns sortOrder into an ORDER BY clause and queries images whose BUCKET_DISPLAY_NAME equals
     * bucketName, bound through the ? placeholder instead of being pasted into the SQL. The
     * returned cursor can be null, which toPhotoList accepts.
     */
    static Cursor queryImages(final Context context, final String bucketName, final int sortOrder) {
        System.gc();
        String sort;
        // Example: the activity's default 3 yields DATE_ADDED + " DESC", while 7 hits default and
        // sorts by TITLE ascending.
        switch (sortOrder) {
            case 0: // name ascending
                sort = MediaStore.Images.ImageColumns.TITLE;
                break;
            case 1: // name descending
                sort = MediaStore.Images.ImageColumns.TITLE + " DESC";
                break;
            case 2: // date ascending
                sort = MediaStore.Images.ImageColumns.DATE_ADDED + " ASC";
                break;
            case 3: // date descending
                sort = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC";
                break;
            default:
                sort = MediaStore.Images.ImageColumns.TITLE;
                break;
        }

        final Uri uri;
        // API 29 (Q) and later build the external-volume URI from VOLUME_EXTERNAL; earlier
        // releases use the EXTERNAL_CONTENT_URI constant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }

        String imageCol[] = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE};


        return context.getContentResolver().query(uri, imageCol, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?", new String[]{bucketName}, sort);
    }

    /**
     * Loads one interstitial ad per adapter. Once it is dismissed or fails to show, the reference
     * is cleared and the preview opens, so later taps open the preview directly.
     */
    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MyViewHolder> {
        ArrayList<PhotoData> photoList;
        private Context ctx;
        private InterstitialAd mInterstitialAd;
        /**
         * Last tapped position, stored before the ad shows because PassAdManagerIntent may run
         * later from an ad callback and needs it then.
         */
        int pos;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public ImageView check;
            TextView duration;

            public MyViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.image);
                duration = view.findViewById(R.id.duration);
                // The duration label is hidden for every item in this grid.
                duration.setVisibility(View.GONE);
            }
        }

        public MediaAdapter(Context ctx, ArrayList<PhotoData> photoList) {
            this.photoList = photoList;
            this.ctx = ctx;

            AdRequest adRequest = new AdRequest.Builder().build();

            // The load is asynchronous; taps before onAdLoaded find mInterstitialAd null and open
            // the preview directly. The ad unit id comes from the InterstitialAd string resource.
            InterstitialAd.load(this.ctx, getString(R.string.InterstitialAd), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            mInterstitialAd = null;
                            PassAdManagerIntent();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            mInterstitialAd = null;
                            PassAdManagerIntent();
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // No retry is made here, so after a failed load every tap in this adapter goes
                    // straight to the preview.
                    mInterstitialAd = null;
                }
            });
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.media_item, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            RequestOptions requestOptions = new RequestOptions();
            // skipMemoryCache(true) bypasses Glide's memory cache, override(153, 160) loads the
            // image at that pixel size, and centerCrop fills the target by cropping.
            requestOptions = requestOptions.skipMemoryCache(true).override(153, 160).centerCrop().dontAnimate();

            Glide.with(ctx)
                    .load(photoList.get(position).Data)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.thumbnail);

            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pos = position;
                    ShowAdManagerInterstitial();
                }
            });
        }

        /**
         * ctx is cast to Activity, so the adapter must be built with an Activity context, as
         * onPostExecute does by passing the activity itself.
         */
        private void ShowAdManagerInterstitial() {
            if (mInterstitialAd != null) {
                mInterstitialAd.show((Activity) ctx);
            } else {
                PassAdManagerIntent();
            }
        }

        /**
         * Only the grid index travels in the "position" extra, not the PhotoData itself.
         */
        private void PassAdManagerIntent() {
            Intent intent = new Intent(MyPhotoCollageActivity.this, PreviewActivity.class);
            intent.putExtra("position", pos);
            startActivity(intent);
        }

        @Override
        public int getItemCount() {
            return photoList.size();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (item.getItemId() == android.R.id.home) {
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing StartActivity in the task forward with
            // the activities above it removed; finish also ends this one.
            Intent intent = new Intent(MyPhotoCollageActivity.this, StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        if (id == R.id.shareapp) {
            ShareAPP();
        } else if (id == R.id.rateus) {
            // Helper.package_name holds a full https link, so ACTION_VIEW opens it in whatever app
            // handles it; the toast covers the case where none does.
            Uri uri = Uri.parse(Helper.package_name);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                this.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }


        }

        return super.onOptionsItemSelected(item);
    }

    private void ShareAPP() {
        // The share text is share_string with package_name appended directly after it.
        String shareText = Helper.share_string + Helper.package_name;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(shareIntent);
    }
}
