/*
 * Robolectric tests of the splash screen, each run against a fresh SampleServer. Each test
 * launches the splash and drives the main looper until the splash finishes. It then checks the
 * activity the splash started, the settings it saved, and the row counts of the category and
 * playlist tables. The launch helper withholds the data reply until the splash has requested it
 * and the main looper has idled once more. The cases are newer data followed by a reload, data
 * that is not newer, no network, broken data, and a missing version file.
 */
package com.galtario.ceramahustadzahmumpuni.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.galtario.ceramahustadzahmumpuni.R;
import com.galtario.ceramahustadzahmumpuni.SampleServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import utils.DatabaseHandler;
import utils.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SampleServer server;

    @Before
    public void start() throws Exception {
        server = new SampleServer(2);
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Launches the splash and lets it run until it finishes (or 10 s pass); returns what it started.
     * As on a phone, what the splash posts to the main thread runs before the data arrives.
     */
    private Intent launch(SplashActivity[] splash) throws InterruptedException {
        // Each launch gets a new latch, so a second launch in one test blocks again until its own
        // request arrives.
        CountDownLatch gate = server.dataGate = new CountDownLatch(1);
        int requests = server.hits("/data.json");
        splash[0] = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (!splash[0].isFinishing() && System.currentTimeMillis() < end) {
            // The request is noted before the idle and released after it, so at least one 100 ms
            // idle runs between the request and the reply.
            boolean requested = server.hits("/data.json") > requests;
            // Advancing the looper clock also runs delayed posts; the sleep gives the splash's
            // background work real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (requested) gate.countDown();
            Thread.sleep(20);
        }
        // If the 10 s run out first, this may be null and the caller's assertion fails.
        return shadowOf(splash[0]).getNextStartedActivity();
    }

    private long count(String table) {
        // A new handler is opened for each count, so the count reads what the splash stored.
        return DatabaseUtils.queryNumEntries(new DatabaseHandler(context).getReadableDatabase(), table);
    }

    private void assertOpensAbout(Intent next) {
        assertEquals(About.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onlineNewerDataIsLoadedThenReloadReplacesIt() throws Exception {
        SplashActivity[] splash = new SplashActivity[1];
        assertOpensAbout(launch(splash));
        assertEquals("admob", PrefManager.getString("type", context));
        assertEquals("openapp-1", PrefManager.getString("admob_openapp", context));
        assertEquals(2, PrefManager.getInteger("jsVersion", context));
        assertEquals(137, PrefManager.getInteger("versioncode", context));
        assertTrue(PrefManager.getBoolean("newInstall", context));
        assertEquals(2, count("category"));
        assertEquals(2, new DatabaseHandler(context).getAllDataPlaylistType("Kajian Subuh").size());
        // The stored file is the server's base followed by the path, so the test does not depend
        // on the server's port.
        assertEquals(server.base + "/audio/ikhlas.mp3", new DatabaseHandler(context).getAllDataPlaylistType("Tausiyah").get(0).getFile());

        // A newer jver reloads; with newInstall set, the old rows are cleared first.
        server.put("/v2server.json", "{\"jsonURI\": \"{base}/data.json\", \"jver\": 3}");
        assertOpensAbout(launch(splash));
        assertEquals(3, PrefManager.getInteger("jsVersion", context));
        assertEquals(2, count("category"));
        // Both counts match a single load of the data, 2 categories and 4 playlist rows, rather
        // than a doubled one.
        assertEquals(4, count("playlist"));
    }

    @Test
    public void dataNotNewerOpensAboutWithoutDownload() throws Exception {
        // The saved versions equal what the server reports in the first test, so only the version
        // file is fetched.
        PrefManager.saveInteger("jsVersion", 2, context);
        PrefManager.saveInteger("versioncode", 137, context);
        assertOpensAbout(launch(new SplashActivity[1]));
        assertEquals(1, server.hits("/v2server.json"));
        assertEquals(0, server.hits("/data.json"));
    }

    @Test
    public void offlineOpensAboutAfterTheDelay() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash shows the no-connection text and never contacts the
        // server.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(context.getString(R.string.loadingnocon), ((TextView) splash.findViewById(R.id.text_progres)).getText().toString());
        // Nothing has started by 2400 ms but About has by 2500 ms, so the delay lies in (2400,
        // 2500] ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpensAbout(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertEquals(0, server.hits("/v2server.json"));
    }

    @Test
    public void brokenDataStoresNothingAndStillOpensAbout() throws Exception {
        // The original bytes are kept so the same server can serve the full data again later.
        byte[] data = server.files.get("/data.json");
        server.put("/data.json", "{\"adnetwork\": [], \"category\": [{\"catname\": \"x\", \"catimg\": \"y\"}]}");
        assertOpensAbout(launch(new SplashActivity[1]));
        assertEquals("", PrefManager.getString("type", context));
        assertEquals(0, count("category"));
        assertEquals(0, count("playlist"));
        // The next start loads the data again.
        server.files.put("/data.json", data);
        // Because the broken load stored nothing, this start loads the restored data fully.
        assertOpensAbout(launch(new SplashActivity[1]));
        assertEquals(4, count("playlist"));
    }

    @Test
    public void databaseErrorReachesOnCancelled() throws Exception {
        // Without the version file the splash is expected to show an "onCancelled" toast and start
        // nothing; the loop waits up to 10 s for any toast.
        server.files.remove("/v2server.json");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("onCancelled", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
