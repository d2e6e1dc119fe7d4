/*
 * Robolectric runs the real activities on its simulated main looper, and the NATIVE graphics mode
 * makes View.draw paint real pixels into the bitmaps that save() writes. start() gets each
 * activity through open(), which builds it from the class named in the intent's component. The
 * test moves the looper clock forward itself, because delayed work only runs when the test
 * advances time.
 */
package com.TorneTro.CallerID.AutoReadSMS;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: opens the manifest's launcher activity, lets the splash finish, presses its start
 * button and saves a PNG of each screen reached under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);
        // Delayed tasks due within five simulated seconds run here, before the capture; anything
        // posted for later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        save(splash, "1-splash");
        splash.findViewById(R.id.get_started_btn).performClick();
        // Robolectric records started activities instead of launching them; the null check fails
        // the test when the click started nothing.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        Activity screen = open(next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The file is named after the opened class, such as 2-SlidingActivity.png when the slides
        // come next.
        save(screen, "2-" + screen.getClass().getSimpleName());
    }

    private static Activity open(Intent intent) throws Exception {
        // getComponent() must be set, as it is for the launch intent and the click's explicit
        // intent. Class.forName throws for an unknown name, and asSubclass throws
        // ClassCastException when the class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so its decor view
        // has been laid out and has a size by the time save() reads it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void save(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The size comes from the last layout; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The folder is relative to the working directory, and the result of mkdirs is ignored; if
        // the folder cannot be made, opening the stream below fails.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // The quality argument of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
