/*
 * Runs the app end to end under Robolectric with native graphics: it builds the activity named by
 * the launcher intent for the app's own package, advances the main looper two seconds so that the
 * splash's delayed start can fire, then builds the activity in the intent it recorded. The text of
 * that window's visible views is printed in tree order, and the window is drawn to a bitmap saved
 * as a PNG.
 */
package com.jalladex.recoverphotos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): Robolectric as the Android host. Launches the app as the launcher does, lets the
 * splash's two seconds pass, starts the screen it asks for, prints what that shows and saves its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric records the started intent without launching it, so the next screen is built
        // here by hand.
        View window = launch(shadowOf(splash).getNextStartedActivity()).getWindow().getDecorView();
        print(window);
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // Relative to the working directory; a missing target folder makes the stream throw.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/home.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // An intent naming a class that is not an Activity makes asSubclass throw
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // isShown leaves out views that are hidden themselves or under a hidden parent.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
