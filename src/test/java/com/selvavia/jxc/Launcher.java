/*
 * Runs the app's launcher activity once under Robolectric, with native graphics so views really
 * draw. It then lets three seconds of main-thread time pass and follows the app to the screen it
 * starts, if any. Each screen shown is rendered to a PNG and printed with its visible texts.
 */
package com.selvavia.jxc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the backend stand-in on 127.0.0.1, then the manifest's LAUNCHER activity as Android
 * starts it; prints the screen the app reaches, with its texts, and saves a PNG of it under target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher extends AppTestCase {

    @Test
    public void start() throws Exception {
        // Resolves this package's LAUNCHER entry from the manifest instead of naming a class, so
        // the test follows whatever the manifest declares.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, info.activityInfo.name);
        Activity splash = open(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch);
        show("started", splash);
        // Delayed work on the main thread, such as a timed move off the first screen, runs within
        // these three seconds.
        wait(3000);
        // If nothing was started, the first screen counts as reached; peek leaves the intent in
        // place for next to take.
        Activity reached = shadowOf(app).peekNextStartedActivity() != null ? next() : splash;
        show("reached", reached);
    }

    private void show(String what, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Files are named by the simple class name, so a screen shown twice overwrites its earlier
        // PNG.
        File png = new File("target/" + activity.getClass().getSimpleName() + ".png");
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(what + ": " + activity.getClass().getName() + " " + texts(activity) + " -> " + png);
    }
}
