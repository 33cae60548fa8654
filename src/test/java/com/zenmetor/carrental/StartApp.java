package com.zenmetor.carrental;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zenmetor.tools.helper.KKActivityStack;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the renter server replacement, then the manifest's launcher activity with
 * the real CApplication; after the splash has run its course, prints the activity on top and
 * writes a PNG of its screen to target/screen.png. Not one of the tests: run it by name.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends RenterTestBase {

    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The launcher activity comes from the manifest, not from a fixed class.
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume.
        Robolectric.buildActivity(launcher, launch).setup();
        // Lets the splash run its course in real and looper time before its started activities are
        // followed.
        settle(3500);
        // follow the activities the splash starts, as the system would
        Intent next;
        // Each started intent is taken off the queue. A started activity may queue further ones,
        // and the loop ends when none is left.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            settle(500);
        }
        Activity top = KKActivityStack.build().top();
        System.out.println("On top: " + top.getClass().getName() + " — " + top.getTitle());
        View root = top.getWindow().getDecorView();
        // Needs a laid-out decor view, since createBitmap rejects a width or height of 0.
        // GraphicsMode NATIVE makes the drawing real.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory. The target directory must already exist, or opening
        // the file throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
