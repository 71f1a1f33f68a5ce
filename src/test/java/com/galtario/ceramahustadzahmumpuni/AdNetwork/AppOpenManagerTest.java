package com.galtario.ceramahustadzahmumpuni.AdNetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.galtario.ceramahustadzahmumpuni.Activity.About;
import com.google.android.gms.ads.appopen.AppOpenAd;

import config.AppConfig;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import utils.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static AppOpenAd ad(AppOpenManager manager) throws Exception {
        return (AppOpenAd) field(AppOpenManager.class, "appOpenAd").get(manager);
    }

    private static void loadedAgo(AppOpenManager manager, long millis) throws Exception {
        field(AppOpenManager.class, "loadTime").set(manager, System.currentTimeMillis() - millis);
    }

    /** Restarts the application with the ads settings, and returns its manager. */
    private AppOpenManager startWithAds(boolean on, String type) throws Exception {
        // Robolectric does not create the manifest's providers: create it, as the system would.
        Robolectric.setupContentProvider(ProcessLifecycleInitializer.class);
        field(MyApplication.class, "appOpenManager").set(null, null);
        PrefManager.saveBoolean(AppConfig.STATUS_AD, on, app);
        PrefManager.saveString("type", type, app);
        PrefManager.saveString("admob_openapp", "openapp-1", app);
        app.onCreate();
        return (AppOpenManager) field(MyApplication.class, "appOpenManager").get(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Restarts the application and returns the night bits of a started activity's configuration. */
    private int nightOfAStartedActivity() {
        app.onCreate();
        return Robolectric.setupActivity(About.class).getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    @Test
    public void nightModeFollowsSettings() {
        assertEquals(app.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK, nightOfAStartedActivity());
        PrefManager.saveBoolean("theme_default", true, app);
        PrefManager.saveBoolean("uiMode", true, app);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightOfAStartedActivity());
        PrefManager.saveBoolean("uiMode", false, app);
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightOfAStartedActivity());
    }

    @Test
    public void managerOnlyWithAdsOnAndAdmob() throws Exception {
        assertNull(startWithAds(false, "admob"));
        assertNull(startWithAds(true, "startapp"));
        assertNotNull(startWithAds(true, "admob"));
    }

    @Test
    public void adIsFetchedThenShownOnReturnToForeground() throws Exception {
        AppOpenManager manager = startWithAds(true, "admob");
        ActivityController<About> about = Robolectric.buildActivity(About.class).setup();
        idle();
        AppOpenAd ad = ad(manager);
        assertEquals("openapp-1", ad.adUnitId);
        assertEquals(0, ad.shows);

        about.pause().stop();
        about.start();
        assertEquals(1, ad.shows);
        manager.showAdIfAvailable();
        assertEquals(1, ad.shows);
        idle();
        AppOpenAd next = ad(manager);
        assertNotSame(ad, next);
        assertEquals(0, next.shows);
    }

    @Test
    public void adExpiresAfterFourHoursAndStaysAfterFailedShow() throws Exception {
        AppOpenManager manager = startWithAds(true, "admob");
        ActivityController<About> about = Robolectric.buildActivity(About.class).setup();
        idle();
        loadedAgo(manager, 14_399_000L);
        assertTrue(manager.isAdAvailable());
        loadedAgo(manager, 14_400_000L);
        assertFalse(manager.isAdAvailable());

        loadedAgo(manager, 0);
        AppOpenAd ad = ad(manager);
        about.pause().stop().destroy();
        manager.showAdIfAvailable();
        assertEquals(0, ad.shows);
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void adapterRoutesOnStartOnceAndIgnoresOnAny() throws Exception {
        AppOpenManager manager = startWithAds(true, "admob");
        Robolectric.buildActivity(About.class).setup();
        idle();
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        MethodCallsLogger logger = new MethodCallsLogger();
        AppOpenAd ad = ad(manager);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, true, null);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_STOP, false, null);
        assertEquals(0, ad.shows);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        assertEquals(1, ad.shows);
        idle();
        AppOpenAd next = ad(manager);
        adapter.callMethods(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START, false, logger);
        assertEquals(0, next.shows);
    }
}
