package com.lanbetor.iplt20livescore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbetor.iplt20livescore.activity.IPL20MySplash;
import com.lanbetor.iplt20livescore.model.IPL20OnLineItem;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import standin.ConfigServer;

/**
 * Runs each test against the config server stand-in, serving a copy of stubs/data that the test
 * may change.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class IPL20TestBase {
    protected Path data;
    private ConfigServer server;

    @Before
    public void startServer() throws IOException {
        // Frames (and the clock) move only when a test advances the clock: otherwise endless
        // animations such as the splash logo's would run the clock on whenever the looper idles.
        ShadowChoreographer.setPaused(true);
        Path source = Paths.get(System.getProperty("standin.data"));
        data = Files.createTempDirectory("standin-data");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = data.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(copy);
                else Files.copy(file, copy);
            }
        }
        server = new ConfigServer(data);
    }

    @After
    public void stopServer() {
        server.close();
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected void write(String name, String content) throws IOException {
        Files.write(data.resolve(name), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Sets one "**"-separated field of the config record. */
    protected void setConfigField(int index, String value) throws IOException {
        String config = new String(Files.readAllBytes(data.resolve("config.json")), StandardCharsets.UTF_8);
        String record = config.substring(config.indexOf("[\"") + 2, config.lastIndexOf("\"]"));
        String[] fields = record.split("\\*\\*");
        fields[index] = value;
        write("config.json", "{\"data\":[\"" + String.join("**", fields) + "\"]}");
    }

    protected void setOffline() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Lets startActivity fail for intents no app handles, with only a web browser installed. */
    protected void installBrowserOnly() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packageManager = shadowOf(app().getPackageManager());
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        packageManager.addIntentFilterForActivity(browser, filter);
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper, where real network replies arrive, a frame (16 ms) at a time, so that
     * a pending layout does not hold them back, until the condition holds.
     */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        boolean reached;
        while (!(reached = condition.getAsBoolean()) && System.currentTimeMillis() < deadline) {
            idleFor(16);
            Thread.sleep(10);
        }
        assertTrue("condition not reached in time", reached);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The laid-out view of a list row. */
    protected static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        idleFor(100);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the splash against the served config and returns the intent it opens next. */
    protected Intent startFromSplash() throws InterruptedException {
        IPL20MySplash splash = start(IPL20MySplash.class, new Intent());
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            idleFor(100);
            return (next[0] = nextStarted(splash)) != null;
        });
        return next[0];
    }

    /** The entries that the splash hands on under "data". */
    protected ArrayList<IPL20OnLineItem> entries() throws InterruptedException {
        return startFromSplash().getParcelableArrayListExtra("data");
    }
}
