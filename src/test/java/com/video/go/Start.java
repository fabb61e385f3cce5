/*
 * Renders the app's launcher screen to a PNG and lists the texts it shows, as a JUnit test that
 * Robolectric runs with native graphics at the configured phone size. start resolves the launch
 * intent from the package manager and builds and sets up that activity. It then drains the main
 * looper, draws the decor view into a bitmap and writes the bitmap out. Finally it passes the
 * decor view to printTexts, which walks the view tree depth-first.
 */
package com.video.go;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here: launches the manifest's launcher activity in Robolectric at a phone size,
 * saves a PNG of its window under target/ and prints the path and the texts on screen.
 * Run with: mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage answers from the manifest's launcher entry; without one it
        // returns null and the next statement throws, failing the test.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException when the launcher component is not an Activity, so
        // a wrong manifest entry fails here instead of inside buildActivity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Running the looper's queued work before capture lets layout and posted tasks from setup
        // finish, so the picture shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // At xxhdpi one dp is three pixels, so the 411dp width gives a bitmap about 1233 pixels
        // wide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, which is the project root under
        // Maven; if the target folder does not exist, FileOutputStream throws
        // FileNotFoundException, and an existing file is overwritten.
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + launcher.getName() + ": " + png);
        printTexts(root);
    }

    /**
     * Stops at any view that is not shown, which isShown reports for a hidden view or one with a
     * hidden ancestor. Otherwise it prints a non-empty TextView's text indented by two spaces and
     * recurses into the children in index order, so the output follows the tree's drawing order.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts extend TextView, so their labels and contents are printed as well;
        // empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
