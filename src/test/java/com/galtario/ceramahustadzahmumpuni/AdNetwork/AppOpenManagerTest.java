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

import b5.a_2;

import com.galtario.ceramahustadzahmumpuni.Activity.About;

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

    private static Object field(Object owner, String name) throws Exception {
        Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner instanceof Class ? null : owner, value);
    }

    /** Restarts the application with the ads settings, and returns its manager. */
    private AppOpenManager startWithAds(boolean on, String type) throws Exception {
        // Robolectric does not create the manifest's providers: create it, as the system would.
        Robolectric.setupContentProvider(ProcessLifecycleInitializer.class);
        set(MyApplication.class, "appOpenManager", null);
        PrefManager.saveBoolean(AppConfig.STATUS_AD, on, app);
        PrefManager.saveString("type", type, app);
        PrefManager.saveString("admob_openapp", "openapp-1", app);
        app.onCreate();
        return (AppOpenManager) field(MyApplication.class, "appOpenManager");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nightModeFollowsSettings() {
        app.onCreate();
        int mode = Robolectric.setupActivity(About.class).getResources().getConfiguration().uiMode;
        assertEquals(RuntimeEnvironment.getApplication().getResources().getConfiguration().uiMode, mode);
        PrefManager.saveBoolean("theme_default", true, app);
        PrefManager.saveBoolean("uiMode", true, app);
        app.onCreate();
        mode = Robolectric.setupActivity(About.class).getResources().getConfiguration().uiMode;
        assertEquals(Configuration.UI_MODE_NIGHT_YES, mode & Configuration.UI_MODE_NIGHT_MASK);
        PrefManager.saveBoolean("uiMode", false, app);
        app.onCreate();
        mode = Robolectric.setupActivity(About.class).getResources().getConfiguration().uiMode;
        assertEquals(Configuration.UI_MODE_NIGHT_NO, mode & Configuration.UI_MODE_NIGHT_MASK);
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
        a_2 ad = (a_2) field(manager, "appOpenAd");
        assertEquals("openapp-1", ad.adUnitId);
        assertEquals(0, ad.shows);

        about.pause().stop();
        about.start();
        assertEquals(1, ad.shows);
        manager.showAdIfAvailable();
        assertEquals(1, ad.shows);
        idle();
        a_2 next = (a_2) field(manager, "appOpenAd");
        assertNotSame(ad, next);
        assertEquals(0, next.shows);
    }

    @Test
    public void adExpiresAfterFourHoursAndStaysAfterFailedShow() throws Exception {
        AppOpenManager manager = startWithAds(true, "admob");
        ActivityController<About> about = Robolectric.buildActivity(About.class).setup();
        idle();
        set(manager, "loadTime", System.currentTimeMillis() - 14_399_000L);
        assertTrue(manager.isAdAvailable());
        set(manager, "loadTime", System.currentTimeMillis() - 14_400_000L);
        assertFalse(manager.isAdAvailable());

        set(manager, "loadTime", System.currentTimeMillis());
        a_2 ad = (a_2) field(manager, "appOpenAd");
        about.pause().stop().destroy();
        manager.showAdIfAvailable();
        assertEquals(0, ad.shows);
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void emptyUnitIdLoadsNoAd() throws Exception {
        AppOpenManager manager = startWithAds(true, "admob");
        PrefManager.saveString("admob_openapp", "", app);
        Robolectric.buildActivity(About.class).setup();
        idle();
        assertNull(field(manager, "appOpenAd"));
    }

    @Test
    public void adapterRoutesOnStartOnceAndIgnoresOnAny() throws Exception {
        AppOpenManager manager = startWithAds(true, "admob");
        Robolectric.buildActivity(About.class).setup();
        idle();
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        MethodCallsLogger logger = new MethodCallsLogger();
        a_2 ad = (a_2) field(manager, "appOpenAd");
        adapter.callMethods(ProcessLifecycleOwner.i, Lifecycle.Event.ON_START, true, null);
        adapter.callMethods(ProcessLifecycleOwner.i, Lifecycle.Event.ON_STOP, false, null);
        assertEquals(0, ad.shows);
        adapter.callMethods(ProcessLifecycleOwner.i, Lifecycle.Event.ON_START, false, logger);
        assertEquals(1, ad.shows);
        idle();
        a_2 next = (a_2) field(manager, "appOpenAd");
        adapter.callMethods(ProcessLifecycleOwner.i, Lifecycle.Event.ON_START, false, logger);
        assertEquals(0, next.shows);
    }
}
