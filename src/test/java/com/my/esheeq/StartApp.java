/*
 * One test walks two screens in turn: the splash is set up and polled until it starts another
 * activity, that captured intent sets up MainActivity, and each screen's view tree is walked
 * recursively to print its visible text.
 */
package com.my.esheeq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: launches the app under Robolectric on stubs/database.json (or -Ddatabase.json=FILE), follows the
// splash's hand-over to the main screen and prints what each screen shows. Run: mvn test -Dtest=StartApp
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("Splash", splash);
        Intent next = null;
        // Up to 200 passes, each a 20 ms real sleep plus 100 ms of main-looper time, so the splash
        // gets at most 20 s of looper time to start the next activity.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("The splash did not hand over to the main screen.");
            return;
        }
        // Built from the captured intent, so MainActivity sees whatever the splash put in it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        print("Main screen", main);
        int selected = main.bottomNav.getSelectedItemId();
        System.out.println("  selected tab: " + main.getResources().getResourceEntryName(selected));
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen + " ==");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false for any view under a hidden ancestor, so a hidden view's whole subtree
        // is skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
