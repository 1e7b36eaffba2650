/*
 * Robolectric tests of the two picker fragments inside PickerActivity. A folder entry is a
 * thumb.jpg under the app's files directory, and it is listed after the bundled assets, so cards
 * grow from 20 to 21 entries and frames from 15 to 16. pick taps an entry's view and checks that
 * the activity finished with RESULT_OK and that Utills.card holds the tapped position. It then
 * returns the result intent for checks on its extras.
 */
package com.evtavia.greetingcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * CardFragment and FramesFragment in PickerActivity: bundled entries, then folder entries; a tap
 * returns the pick and sets Utills.card.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerActivityTest {

    /** Makes files/FOLDER/extra/thumb.jpg and returns that entry's folder. */
    static File folderEntry(String folder) throws Exception {
        // magazine holds card folders and photo_frames holds frame folders, going by which picker
        // lists each one in the tests below.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), folder + "/extra");
        dir.mkdirs();
        // An empty file is enough for the picker to list the entry; WeddingCardActivityTest writes
        // a real image when it needs one.
        new File(dir, "thumb.jpg").createNewFile();
        return dir;
    }

    /** Opens the picker, taps the entry at position and returns the activity's result. */
    static Intent pick(boolean frames, int position, int expectedCount) {
        Activity picker = Robolectric.buildActivity(PickerActivity.class,
                new Intent().putExtra(PickerActivity.EXTRA_FRAMES, frames)).setup().get();
        GridView grid = picker.findViewById(R.id.Grid);
        assertEquals(expectedCount, grid.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row, and the row's own click listener
        // handles the pick, because the click goes to that view rather than through the grid.
        grid.getAdapter().getView(position, null, grid).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Utills.card is static, so it holds the latest tap from any picker in this process.
        assertEquals(position, Utills.card);
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void cardsListAssetsThenFoldersAndReturnThePick() throws Exception {
        File dir = folderEntry("magazine");
        // There are 20 bundled cards, so 19 is the last asset and 20 is the folder entry.
        Intent asset = pick(false, 19, 21);
        assertTrue(asset.getBooleanExtra("isCard", false));
        assertEquals(19, asset.getIntExtra("position", -1));
        Intent folder = pick(false, 20, 21);
        assertEquals(dir.getAbsolutePath(), folder.getStringExtra("dirPath"));
        // A folder result carries dirPath instead of isCard.
        assertFalse(folder.hasExtra("isCard"));
    }

    @Test
    public void framesListAssetsThenFoldersAndReturnThePick() throws Exception {
        File dir = folderEntry("photo_frames");
        Intent asset = pick(true, 3, 16);
        assertTrue(asset.getBooleanExtra("isFrame", false));
        assertEquals(3, asset.getIntExtra("position", -1));
        Intent folder = pick(true, 15, 16);
        assertEquals(dir.getAbsolutePath(), folder.getStringExtra("dirPath"));
    }

    @Test
    public void aRecreatedGridListsEachEntryOnce() {
        boolean[] hosts = {false, true};
        for (boolean frames : hosts) {
            PickerActivity picker = Robolectric.buildActivity(PickerActivity.class,
                    new Intent().putExtra(PickerActivity.EXTRA_FRAMES, frames)).setup().get();
            FragmentManager manager = picker.getSupportFragmentManager();
            Fragment fragment = manager.findFragmentById(R.id.picker_container);
            // Detaching and attaching rebuild the fragment's view. The counts staying at 20 and 15
            // show the entries are not appended a second time.
            manager.beginTransaction().detach(fragment).commitNow();
            manager.beginTransaction().attach(fragment).commitNow();
            GridView grid = picker.findViewById(R.id.Grid);
            assertEquals(frames ? 15 : 20, grid.getAdapter().getCount());
        }
    }
}
