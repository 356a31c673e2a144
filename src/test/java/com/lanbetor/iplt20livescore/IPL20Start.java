/*
 * The test launches the app's start activity and follows its chain of activities with no
 * assertions, for a person to read on standard output. start() keeps the current activity in a
 * local variable and polls it for the next started intent. open() builds each intent's activity in
 * full through Robolectric and hands it to print(). print() and printTexts() walk the window's
 * view tree depth-first.
 */
package com.lanbetor.iplt20livescore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.lanbetor.iplt20livescore.activity.IPL20MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;

import standin.ConfigServer;

/**
 * Starts the app as Android would, on the host (Robolectric), against the config server stand-in
 * serving stubs/data: launches the manifest's launcher activity, runs the main looper, starts each
 * activity the app asks for and prints each screen with its visible texts, until the main screen.
 * Run by the README's start command, not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class IPL20Start {

    @Test
    public void start() throws Exception {
        // The server answers the app's requests from the folder named by the standin.data system
        // property until the try block closes it.
        try (ConfigServer ignored = new ConfigServer(Paths.get(System.getProperty("standin.data")))) {
            // Runs the androidx.startup initializers registered under this authority before the
            // first activity is built.
            Robolectric.setupContentProvider(InitializationProvider.class, "com.lanbetor.iplt20livescore.androidx-startup");
            Context context = RuntimeEnvironment.getApplication();
            // The launch intent names the manifest's launcher activity, so that activity is built
            // and printed first.
            Activity activity = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            // Allows 20 seconds of wall time to reach IPL20MainActivity; after that the loop just
            // ends, and the test does not fail.
            long deadline = System.currentTimeMillis() + 20_000;
            while (!(activity instanceof IPL20MainActivity) && System.currentTimeMillis() < deadline) {
                // Each pass moves the looper clock 100 ms, so posted delays fire (a 3000 ms timer
                // after about 30 passes), then sleeps so network replies can reach the looper.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                // Only intents started by the current activity are seen; once one is opened, the
                // loop follows the new activity.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) activity = open(next);
            }
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // An intent without a component, such as a view of a web address, is printed and gives
        // null.
        if (intent.getComponent() == null) {
            System.out.println("== opens outside the app: " + intent.getData());
            return null;
        }
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist when print walks them.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        print(activity);
        return activity;
    }

    private static void print(Activity activity) {
        if (activity == null) return;
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped; buttons print too, as Button extends TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
