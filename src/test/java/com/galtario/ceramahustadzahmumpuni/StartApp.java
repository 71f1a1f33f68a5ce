package com.galtario.ceramahustadzahmumpuni;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtario.ceramahustadzahmumpuni.Activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import utils.DatabaseHandler;

/**
 * The start (README): launches the app from its launcher under Robolectric, with the database
 * stand-in pointed at a loopback server of the sample data, follows the splash to About, taps the
 * first sermon, and prints what each screen shows, on a screen tall enough for all the sample rows.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (SampleServer server = new SampleServer(1)) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity about = open(next(open(launch)));
            System.out.println("== database");
            try (Cursor rows = new DatabaseHandler(context).getReadableDatabase().rawQuery(
                    "SELECT 'category', catname, catimg FROM category UNION ALL SELECT 'playlist', title, file FROM playlist", null)) {
                while (rows.moveToNext()) {
                    System.out.println(rows.getString(0) + ": " + rows.getString(1) + " | " + rows.getString(2));
                }
            }
            System.out.println("== tap on the first sermon");
            ((ListFragment) about.getFragmentManager().findFragmentById(R.id.sermonList)).getListView().performItemClick(null, 0, 0);
            PlayerActivity player = (PlayerActivity) open(shadowOf(about).getNextStartedActivity());
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                    && player.getTitle.getText().toString().equals(player.getString(R.string.btn_buffering)); Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("  then: " + player.getTitle.getText() + ", seek bar maximum " + player.seekBar.getMax() + " s");
        }
    }

    /** Lets the screen run until it starts the next one (10 s at most). */
    private static Intent next(Activity screen) throws InterruptedException {
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
