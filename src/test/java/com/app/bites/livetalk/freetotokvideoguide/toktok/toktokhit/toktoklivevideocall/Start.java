/*
 * Runs as a single Robolectric test with native graphics, so the drawn bitmap holds real pixels.
 * It takes MainActivity through setup and can follow one click's start intent into a second
 * activity built from that intent. It then waits two looper seconds, draws the decor view into a
 * PNG and walks the view tree.
 */
package com.app.bites.livetalk.freetotokvideoguide.toktok.toktokhit.toktoklivevideocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test: does Android's part of launching the app, with Robolectric as the host.
 * It opens MainActivity, optionally presses the home button whose id -Dpress names, then saves
 * the screen on top as target/<screen>.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Activity top = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty default means no press. getIdentifier returns 0 for a name that is not an id
        // resource, and the lookup and click then fail.
        String press = System.getProperty("press", "");
        if (!press.isEmpty()) {
            top.findViewById(top.getResources().getIdentifier(press, "id", top.getPackageName())).performClick();
            // Robolectric records the start instead of running it, so the next screen is built by
            // hand from the recorded intent, which keeps its extras.
            Intent next = shadowOf(top).getNextStartedActivity();
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(screen, next).setup().get();
        }
        // Advances the main looper clock two seconds, which runs posted ad answers and lets
        // animations shorter than that end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View root = top.getWindow().getDecorView();
        // setup has already laid out the decor view, so its size gives the bitmap's size; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if there is no target folder,
        // FileOutputStream throws.
        String file = "target/" + top.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + top.getClass().getSimpleName() + " saved as " + file);
        printTexts(root);
    }

    /**
     * Walks the tree depth first and prints each shown TextView in layout order. TextView
     * subclasses count and are not descended into, and views under a hidden parent fail isShown.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
