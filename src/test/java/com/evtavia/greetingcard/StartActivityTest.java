/*
 * Robolectric tests, with native graphics, of the launch path. The first test resolves the
 * manifest's launcher intent to a class by name and builds it. It checks that the class is
 * StartActivity with Helper.txtface loaded, writes a PNG of the drawn decor view, then clicks each
 * button and checks the intent it started. The second test checks that MetaFont gets a non-default
 * typeface when inflated from the layout but keeps Typeface.DEFAULT when built in code.
 */
package com.evtavia.greetingcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;

import com.evtavia.stubs.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the manifest's launcher intent opens StartActivity, which is drawn to
 * target/start-screen.png (README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {

    @Test
    public void launcherIntentStartsStartActivityAndEachButtonOpensItsScreen() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The package manager returns the manifest's MAIN/LAUNCHER activity, or null if there is
        // none, in which case the next line throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<Activity> start = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(start, launcher).setup().get();
        assertSame(StartActivity.class, activity.getClass());
        assertNotNull(Helper.txtface);

        View root = activity.getWindow().getDecorView();
        // The decor view already has its size from setup's layout; a zero size would make
        // createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // target is relative to the working directory the tests run in.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.findViewById(R.id.btn_cards).performClick();
        Intent cards = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickerActivity.class.getName(), cards.getComponent().getClassName());
        // The default of true makes this assert prove the extra was set to false, not merely
        // absent.
        assertEquals(false, cards.getBooleanExtra(PickerActivity.EXTRA_FRAMES, true));
        activity.findViewById(R.id.btn_frames).performClick();
        // The default is flipped to false here, for the same reason.
        assertEquals(true, shadowOf(activity).getNextStartedActivity().getBooleanExtra(PickerActivity.EXTRA_FRAMES, false));
        activity.findViewById(R.id.btn_album).performClick();
        assertEquals(MyPhotoCollageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void metaFontTakesTheAssetFontOnlyWhenInflated() {
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        MetaFont title = activity.findViewById(R.id.start_title);
        assertNotSame(Typeface.DEFAULT, title.getTypeface());
        // Built with only a context and no attribute set, so it keeps the default typeface.
        assertSame(Typeface.DEFAULT, new MetaFont(activity).getTypeface());
    }
}
