/*
 * Robolectric tests with native graphics. They save cards through the real editor flow, then open
 * MyPhotoCollageActivity over a MediaStoreProvider registered for the "media" authority. Helpers
 * wait for background loading, lay out the album grid so thumbnails can be tapped, and compare
 * colours with a tolerance, because JPEG compression changes pixels. The tests cover newest-first
 * listing and preview of saved cards, a tap after a long idle, the empty album, and the options
 * menu.
 */
package com.evtavia.greetingcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtavia.stubs.MediaStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Saving cards from the editor, the album that lists them, its preview and its menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPhotoCollageActivityTest {

    @Before
    public void registerMediaStore() {
        // Runs before each test, so saveCard's inserts and the album's queries reach the same
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Idles the main looper while work off it (AsyncTask, Glide) finishes. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, each a 20 ms real sleep followed by 100 ms of main-looper time. The
        // sleep lets background threads progress, and the idle runs what they posted back. The
        // final assert fails if done never turns true.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    static MyPhotoCollageActivity openAlbum() {
        // setup drives the activity through create, start and resume, so its loading has begun
        // when it returns.
        return Robolectric.buildActivity(MyPhotoCollageActivity.class).setup().get();
    }

    /** Colour at the middle of a view's bitmap drawable. */
    static int centre(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Reads the pixel at the bitmap's centre; a 40 by 30 bitmap, for example, is sampled at
        // (20, 15).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static void assertNear(int expected, int actual) {
        // Each RGB channel may differ by up to 6, which absorbs JPEG rounding; alpha is not
        // compared.
        assertEquals(Color.red(expected), Color.red(actual), 6);
        assertEquals(Color.green(expected), Color.green(actual), 6);
        assertEquals(Color.blue(expected), Color.blue(actual), 6);
    }

    /** Lays the album grid out, taps the thumbnail at position and returns what that started. */
    static Intent tapThumbnail(MyPhotoCollageActivity album, RecyclerView grid, int position) {
        // An exact 320 by 400 measure and layout are needed for the RecyclerView to bind holders;
        // without them findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 400);
        // The click goes to the item's image child, where the album's click handling sits, rather
        // than to the row itself.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image).performClick();
        return shadowOf(album).getNextStartedActivity();
    }

    @Test
    public void savedCardsAreListedNewestFirstAndATapPreviewsThatCard() throws Exception {
        // Card 0 is saved first and card 7 last, so in the newest-first album card 7 is at
        // position 0.
        int[] cards = {0, 7};
        for (int card : cards) {
            WeddingCardActivity editor = WeddingCardActivityTest.openEditor(false, card);
            editor.findViewById(R.id.btn_save).performClick();
            assertEquals(editor.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
            // Keeps the two saves more than a second apart, so they differ in any whole-second
            // timestamp as well as in the millisecond file name.
            Thread.sleep(1100);
        }
        // The expected newest colour is the top-left pixel of bundled card 7, compared below
        // against pixel (1, 1) of the saved file.
        Bitmap newest = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets()
                .open("Magazine_thumb/" + RuntimeEnvironment.getApplication().getAssets().list("Magazine_thumb")[7]));

        MyPhotoCollageActivity album = openAlbum();
        RecyclerView grid = album.findViewById(R.id.mRecycleview);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        MyPhotoCollageActivity.MediaAdapter adapter = (MyPhotoCollageActivity.MediaAdapter) grid.getAdapter();
        // The entry's path must end in the bucket folder plus its Title and .jpg, which ties the
        // listed title to the saved file name.
        assertTrue(adapter.photoList.get(0).Data.endsWith("/" + Glob.app_name + "/" + adapter.photoList.get(0).Title + ".jpg"));
        assertNear(newest.getPixel(0, 0), BitmapFactory.decodeFile(adapter.photoList.get(0).Data).getPixel(1, 1));

        // Runs pending main-thread work, such as item binding, before the grid is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 in the newest-first list is the older save, card 0.
        Intent preview = tapThumbnail(album, grid, 1);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the same list position; PreviewActivity re-queries the bucket in
        // the same order.
        assertEquals(1, preview.getIntExtra("position", -1));

        PreviewActivity shown = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        ImageView image = shown.findViewById(R.id.preview_image);
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap oldest = BitmapFactory.decodeFile(adapter.photoList.get(1).Data);
        // Glide may scale the image, so the two centre pixels are compared rather than fixed
        // coordinates.
        assertNear(oldest.getPixel(oldest.getWidth() / 2, oldest.getHeight() / 2), centre(image.getDrawable()));
    }

    @Test
    public void anExpiredAdThatFailsToShowStillOpensThePreview() throws Exception {
        // A single save gives the grid one entry at position 0.
        WeddingCardActivityTest.openEditor(false, 0).findViewById(R.id.btn_save).performClick();
        MyPhotoCollageActivity album = openAlbum();
        RecyclerView grid = album.findViewById(R.id.mRecycleview);
        waitFor(() -> grid.getAdapter() != null);
        // The stand-in's ad expires an hour after it loads, as the real one does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        Intent preview = tapThumbnail(album, grid, 0);
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
    }

    @Test
    public void emptyAlbumShowsNoDataFound() throws Exception {
        MyPhotoCollageActivity album = openAlbum();
        // The progress bar going GONE marks the end of loading; with nothing saved, the no-data
        // view shows and the grid hides.
        waitFor(() -> album.progressbar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, album.findViewById(R.id.no_data_found).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.mRecycleview).getVisibility());
    }

    @Test
    public void menuSharesRatesAndGoesUp() {
        MyPhotoCollageActivity album = openAlbum();
        shadowOf(album).clickMenuItem(R.id.shareapp);
        Intent share = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is Helper.share_string followed directly by Helper.package_name.
        assertEquals(Helper.share_string + Helper.package_name, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(album).clickMenuItem(R.id.rateus);
        Intent rate = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Helper.package_name, rate.getDataString());
        // With checkActivities(true), Robolectric refuses intents that no activity resolves, so
        // the second rate tap takes the no-market path: nothing starts and a toast shows.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(album).clickMenuItem(R.id.rateus);
        assertNull(shadowOf(album).getNextStartedActivity());
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        shadowOf(album).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(album).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), up.getComponent().getClassName());
        // Masking with FLAG_ACTIVITY_CLEAR_TOP checks that flag alone, whatever other flags the up
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(album.isFinishing());
        assertNotNull(album.findViewById(R.id.toolbar));
    }
}
