/*
 * Drives the sermon player end to end under Robolectric. A local SampleServer serves the audio and
 * image files, About's lists start the player by row taps, and PlayerActivity is checked for
 * titles, times, audio focus, next and previous, repeat and shuffle, favourites, downloads, errors
 * and ad banners. Much of the player's state is static on PlayerActivity and shared across
 * activities, including isPlay, music_id, positionPlay, position and exoPlayer. For that reason
 * setUp resets isPlay, and tests read these statics directly. Each open polls with await until the
 * title leaves the buffering text, and idle advances the paused main looper's clock to play
 * through a track.
 */
package com.galtario.ceramahustadzahmumpuni.Activity;

import static android.os.Looper.getMainLooper;
import static com.galtario.ceramahustadzahmumpuni.Activity.PlayerActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.app.ListFragment;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtario.ceramahustadzahmumpuni.Fragments.SermonListFragment;
import com.galtario.ceramahustadzahmumpuni.Notification.MyPlayerService;
import com.galtario.ceramahustadzahmumpuni.R;
import com.galtario.ceramahustadzahmumpuni.SampleServer;
import com.google.android.exoplayer2.ExoPlayerImpl;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import model.Data_Audio;
import model.PlaylistItem;
import utils.DatabaseHandler;
import utils.PrefManager;
import utils.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /** 100 frames: 2600 ms. */
    private static final byte[] MP3 = SampleServer.mp3(100);
    /**
     * Shared by every test and filled once in serve; its files map ties each path to the bytes
     * served.
     */
    private static SampleServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opened on the Robolectric application; tests read its playlist, favourite, download and
     * history tables to check what the player stored.
     */
    private final DatabaseHandler db = new DatabaseHandler(app);

    @BeforeClass
    public static void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 × 5 image; the remote-track test waits for width 7 to know the toolbar image came
        // from the server.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        server = new SampleServer(1);
        server.files.put("/a.mp3", MP3);
        server.files.put("/b.mp3", MP3);
        // c.m4a carries the same MP3 bytes as the other tracks; only its name differs.
        server.files.put("/c.m4a", MP3);
        server.files.put("/i.png", png.toByteArray());
    }

    @Before
    public void setUp() {
        // isPlay is static on PlayerActivity and outlives a test, so each test starts it at false.
        isPlay = false;
        // Both rows share the description Tauhid, so a player opened for that description lists
        // two items; the hyphen in kajian-satu is later shown as a space.
        db.AddtoPlaylist(new PlaylistItem(url("a.mp3"), "kajian-satu", "Tauhid", url("i.png")));
        db.AddtoPlaylist(new PlaylistItem(url("b.mp3"), "dua", "Tauhid", url("i.png")));
    }

    private static String url(String name) {
        return server.base + "/" + name;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep, about five seconds in all; each round runs whatever
        // is due on the main looper, so work posted from other threads gets delivered.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
        // A condition that is still false after the last round fails the test here.
        assertTrue(condition.getAsBoolean());
    }

    private static void idle(long millis) {
        // Robolectric keeps the main looper paused; idleFor moves its clock forward by millis and
        // runs the tasks that come due, so a track plays through without real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the player as a row tap does and waits until the track is ready or has failed. */
    private PlayerActivity open(String file, String name, String description, String image) throws Exception {
        return open(new Intent(app, PlayerActivity.class).putExtra("POSITION", 0).putExtra("ID_AUDIO", file)
                .putExtra("ID_NAME", name).putExtra("ID_DESCRIPTION", description).putExtra("ID_IMAGE", image));
    }

    private PlayerActivity open(Intent intent) throws Exception {
        // The wait ends once the title is not empty and not the buffering text, so the method
        // returns both for a loaded source and for a failed one.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        await(() -> player.getTitle.getText().length() > 0 && !title(player, R.string.btn_buffering));
        return player;
    }

    private PlayerActivity open() throws Exception {
        return open(url("a.mp3"), "satu", "Tauhid", url("i.png"));
    }

    private static boolean title(PlayerActivity player, int stringId) {
        return player.getTitle.getText().toString().equals(player.getString(stringId));
    }

    private static int icon(ImageView view) {
        // The resource id the shadow drawable was created from, so icons can be compared by
        // resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static ExoPlayerImpl engine() {
        // The engine sits in a static field that each opened player may replace, so read it after
        // the action under test.
        return (ExoPlayerImpl) exoPlayer;
    }

    private static int banners(PlayerActivity player) {
        // Child counts of both ad containers, added together.
        return ((ViewGroup) player.findViewById(R.id.adViewTop)).getChildCount()
                + ((ViewGroup) player.findViewById(R.id.adView)).getChildCount();
    }

    private static ListFragment list(About about, int id) {
        return (ListFragment) about.getFragmentManager().findFragmentById(id);
    }

    /** Taps a row of About's sermon list and opens the player that the tap starts. */
    private PlayerActivity tap(About about, int row) throws Exception {
        // Clicks with position and id both set to row and no view.
        list(about, R.id.sermonList).getListView().performItemClick(null, row, row);
        // Takes the intent the tap started and opens it as a new player.
        return open(shadowOf(about).getNextStartedActivity());
    }

    private static void confirm(AlertDialog dialog) {
        // Clicks the positive button, then runs whatever that click posted.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @Test
    public void aboutListsAndATapOpensThePlayer() throws Exception {
        // Added before About starts, so the favourites list already shows it.
        db.AddtoFavorite(new Data_Audio("c.mp3", "tiga", "Favorit Tauhid", "ASSET"));
        About about = Robolectric.setupActivity(About.class);
        ListFragment sermons = list(about, R.id.sermonList);
        ListFragment favorites = list(about, R.id.favoriteList);
        // These two rows are added after About exists; loadJSON rebuilds the sermon list so that
        // the adapter and mItemList both hold 4 rows, beside the one favourite.
        db.AddtoPlaylist(new PlaylistItem("d.mp3", "empat", "Fikih", "f.png"));
        db.AddtoPlaylist(new PlaylistItem("kajian-bawaan.mp3", "bawaan", "Fikih", "ASSET"));
        SermonListFragment.loadJSON(about);
        assertEquals("4 4 1", sermons.getListAdapter().getCount() + " " + SermonListFragment.mItemList.size()
                + " " + favorites.getListAdapter().getCount());
        sermons.getListView().performItemClick(null, 2, 2);
        Intent started = shadowOf(about).getNextStartedActivity();
        // The position is the row's index among the rows of its description, which the player steps through.
        assertEquals("0d.mp3|empat|Fikih|f.png", started.getIntExtra("POSITION", -1)
                + started.getStringExtra("ID_AUDIO") + "|" + started.getStringExtra("ID_NAME") + "|"
                + started.getStringExtra("ID_DESCRIPTION") + "|" + started.getStringExtra("ID_IMAGE"));
        // A bundled row plays the app's own asset, stepping through all the rows.
        PlayerActivity bundled = tap(about, 3);
        // positionPlay is the tapped row, 3. The duration of 1040 ms differs from the 2600 ms
        // served file, so the engine loaded the asset. All 4 rows are in the list.
        assertEquals("3|1040|4", positionPlay + "|" + engine().getDuration() + "|" + bundled.mItemList.size());
    }

    @Test
    public void aRemoteTrackOpensWithTitleImageTimesHistoryAndNotification() throws Exception {
        PlayerActivity player = open(url("a.mp3"), "kajian-satu", "Tauhid", url("i.png"));
        // The name is shown with a space for its hyphen, the toolbar shows the description, the
        // list holds both Tauhid rows, and the name is saved under the description key.
        assertEquals("kajian satu|Tauhid|2|kajian satu", music_name + "|" + player.titleToolbar.getText()
                + "|" + player.mItemList.size() + "|" + SharedPrefs.getString("Tauhid", app));
        await(() -> player.img_toolbar.getDrawable().getIntrinsicWidth() == 7);
        // Play has not been tapped, so elapsed stays 0:00; the 2600 ms track gives a maximum of 2
        // whole seconds and 0:02 remaining.
        idle(1000);
        // The buffered share (100 %) fills the maximum, which counts seconds.
        assertEquals("2|0:00|0:02|2", player.seekBar.getMax() + "|" + player.elapsedTimeLabel.getText() + "|"
                + player.remainingTimeLabel.getText() + "|" + player.seekBar.getSecondaryProgress());
        // One open leaves the value 1 stored under the track's URL.
        assertEquals(1, SharedPrefs.getInteger(url("a.mp3"), app));
        // The open adds a single history row.
        assertEquals(1, db.getReadableDatabase().rawQuery("SELECT title FROM history", null).getCount());
        // No ad type preference is set, so no banner is added.
        assertEquals(0, banners(player));
        // The service intent the player sent is taken and started on a service built by
        // Robolectric.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("ACTION_START_FOREGROUND_SERVICE", service.getAction());
        MyPlayerService notifier = Robolectric.buildService(MyPlayerService.class, service).create().startCommand(0, 1).get();
        // The notification title uses the same spaced name.
        assertEquals("kajian satu", shadowOf(notifier).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void playPausesAndFocusResumesOnlyAStartedTrack() throws Exception {
        PlayerActivity player = open();
        // The focus listener comes from the request the player made when it opened.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf(app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener;
        player.btnPlay.performClick();
        // Half a second of looper time lets playback start before the checks.
        idle(500);
        assertTrue(engine().getPlayWhenReady() && isPlay);
        assertEquals(R.drawable.btn_paush, icon(player.btnPlay));
        // Losing focus pauses the engine and shows the pause string as the title.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertTrue(!engine().getPlayWhenReady() && title(player, R.string.btn_pause));
        // Regaining focus resumes, because the track had been started by a play tap.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(engine().getPlayWhenReady());
        // A second tap pauses; after that, regaining focus must not resume and isPlay stays false.
        player.btnPlay.performClick();
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(engine().getPlayWhenReady() || isPlay);
    }

    @Test
    public void nextAndPreviousStopAtTheEndsOrShuffle() throws Exception {
        PlayerActivity player = open();
        // Index 0 has no previous row, so a toast appears and music_id stays on a.mp3.
        player.btnPrevious.performClick();
        assertEquals("No Sound " + url("a.mp3"), ShadowToast.getTextOfLatestToast() + " " + music_id);
        // Clears the recorded toasts so the next check reads a new one.
        ShadowToast.reset();
        player.btn_next.performClick();
        // Next moves to index 1, b.mp3, named dua.
        assertEquals(1 + url("b.mp3") + "dua", positionPlay + music_id + music_name);
        player.btn_next.performClick();
        // At the last index, next also shows the toast and stays on b.mp3.
        assertEquals("No Sound " + url("b.mp3"), ShadowToast.getTextOfLatestToast() + " " + music_id);
        player.isShuffle = true;
        player.btnPrevious.performClick();
        // With shuffle the chosen row is not fixed, so the check reads the static position back:
        // music_id is that row's file, and positionPlay reads 1.
        assertEquals(player.mItemList.get(position).file + 1, music_id + positionPlay);
    }

    @Test
    public void theEndOfATrackRepeatsShufflesOrStops() throws Exception {
        PlayerActivity player = open();
        player.isRepeat = true;
        player.btnPlay.performClick();
        // 2700 ms passes the 2600 ms end, so with repeat on, the track restarts and is under 300
        // ms in.
        idle(2700);
        assertTrue(engine().getPlayWhenReady() && engine().getCurrentPosition() < 300);
        player.isRepeat = false;
        player.isShuffle = true;
        // Clearing music_id makes the next choice visible even if shuffle picks a.mp3 again.
        music_id = "";
        // 2500 ms more reaches the end of the restarted track, where shuffle picks one of the two
        // rows.
        idle(2500);
        assertTrue(music_id.equals(url("a.mp3")) || music_id.equals(url("b.mp3")));
        // Waits until the chosen track's title is shown.
        await(() -> player.getTitle.getText().toString().equals(music_name));
        player.isShuffle = false;
        // With neither repeat nor shuffle, the end stops playback, rewinds to 0 and shows the play
        // icon.
        idle(2600);
        assertFalse(engine().getPlayWhenReady() || isPlay || engine().getCurrentPosition() != 0);
        assertEquals(R.drawable.btn_play, icon(player.btnPlay));
    }

    @Test
    public void theModeCyclesAndIsRestored() throws Exception {
        PlayerActivity player = open();
        // Each click moves the mode from repeat to repeat one, then to shuffle, then back to
        // repeat; the icon shows the current mode.
        assertEquals(R.drawable.ic_repeat, icon(player.btnRepeat));
        player.btnRepeat.performClick();
        assertEquals(R.drawable.ic_repeat_one, icon(player.btnRepeat));
        player.btnRepeat.performClick();
        // A newly opened player restores the shuffle mode that the clicks saved.
        PlayerActivity again = open();
        assertEquals(R.drawable.ic_shuffle, icon(again.btnRepeat));
        again.btnRepeat.performClick();
        // Leaving shuffle writes false to isShuffle.
        assertFalse(SharedPrefs.getBoolean("isShuffle", app));
        assertEquals(R.drawable.ic_repeat, icon(again.btnRepeat));
    }

    @Test
    public void favouriteAddsAndRemoves() throws Exception {
        // About is opened first, so its favourites list can be checked after each click.
        About about = Robolectric.setupActivity(About.class);
        ListFragment favorites = list(about, R.id.favoriteList);
        PlayerActivity player = open();
        player.btnFavorite.performClick();
        // Adding stores the track with Favorit before its description, and the open list updates
        // to one row.
        assertEquals("Favorite add|Favorit Tauhid|1", ShadowToast.getTextOfLatestToast() + "|"
                + db.getSingleFavorite(url("a.mp3")).get(0).description + "|" + favorites.getListAdapter().getCount());
        assertEquals(R.drawable.ic_baseline_favorite_24, icon(player.btnFavorite));
        player.btnFavorite.performClick();
        // A second click removes the track from the table and from the list.
        assertEquals("Favorite remove|0|0", ShadowToast.getTextOfLatestToast() + "|"
                + db.getAllDataFavorite().size() + "|" + favorites.getListAdapter().getCount());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, icon(player.btnFavorite));
    }

    @Test
    public void aDownloadIsRequestedRecordedAndPlayable() throws Exception {
        PlayerActivity player = open(url("c.m4a"), "satu", "Tauhid", url("i.png"));
        player.btn_Download.performClick();
        // Confirming the dialog leads on to a permission request.
        confirm((AlertDialog) ShadowAlertDialog.getLatestDialog());
        String[] asked = shadowOf(player).getLastRequestedPermission().requestedPermissions;
        // Request code 1 with result 0, PERMISSION_GRANTED, lets the download request go out.
        player.onRequestPermissionsResult(1, asked, new int[]{0});
        DownloadManager.Request request = shadowOf(player.getSystemService(DownloadManager.class)).getRequest(0);
        File target = new File(shadowOf(request).getDestination().getPath());
        // Writing the bytes to the request's destination makes the file present before the
        // completion broadcast.
        Files.write(target.toPath(), MP3);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Lets the receiver handle the broadcast and record the row.
        idle(0);
        Data_Audio row = db.getAllDataDownload().get(0);
        // The row keeps the local path and puts Unduhan before the description.
        assertEquals(target.getPath() + "|Unduhan Tauhid", row.file + "|" + row.description);
        player.btn_Download.performClick();
        // Tapping download for a track already downloaded only reports Complete.
        assertEquals("Complete ", ShadowToast.getTextOfLatestToast());
        // The row's type is passed as the image extra.
        PlayerActivity downloaded = open(row.file, row.title, row.description, row.type);
        idle(1000);
        // The downloaded track's list holds only itself; the maximum is 2 seconds, as for the
        // remote file.
        assertEquals(1 + "|" + 2, downloaded.mItemList.size() + "|" + downloaded.seekBar.getMax());
        ShadowToast.reset();
        downloaded.btn_Download.performClick();
        assertEquals("Complete ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadNeedsPermissionAndConnection() throws Exception {
        PlayerActivity player = open();
        // Result -1, PERMISSION_DENIED, shows the no-permission toast.
        player.onRequestPermissionsResult(1, new String[1], new int[]{-1});
        assertEquals(player.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
        // With no active network, a download tap reports a connection error.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        player.btn_Download.performClick();
        assertEquals("Internet Connection Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seekReleaseResumeAndTimeLabels() throws Exception {
        About about = Robolectric.setupActivity(About.class);
        // Opened from About, so later taps on its list act on this player.
        PlayerActivity player = tap(about, 0);
        player.btnPlay.performClick();
        idle(1000);
        // Progress counts seconds, so 2 seeks to 2000 ms once the touch ends.
        player.seekBar.setProgress(2);
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(player.seekBar);
        ExoPlayerImpl earlier = engine();
        long at = earlier.getCurrentPosition();
        // The position lands between 2000 and 2100 ms, allowing for a little playback after the
        // seek.
        assertTrue(at >= 2000 && at < 2100);
        // Back in the list, a tap stops the running player and saves where it was.
        tap(about, 1);
        assertFalse(earlier.getPlayWhenReady());
        tap(about, 0);
        // Returning to row 0 resumes at the saved position.
        assertEquals(at, engine().getCurrentPosition());
        ExoPlayerImpl paused = engine();
        tap(about, 1);
        // Moving to another row releases the paused engine.
        assertTrue(paused.listeners.released);
        // 3725000 ms is 1 h 2 min 5 s, written 1:2:05; 3599999 ms is 59 min 59.999 s, written
        // 59:59 with no hour part and the fraction dropped.
        assertEquals("1:2:05 59:59", player.createTimeLabel(3725000) + " " + player.createTimeLabel(3599999));
    }

    @Test
    public void anUnreadableSourceIsReportedByMail() throws Exception {
        // A bare file name that cannot be loaded; the player shows the server error title and
        // falls back to the launcher icon.
        PlayerActivity player = open("hilang.mp3", "hilang", "Tauhid", "ASSET");
        assertTrue(title(player, R.string.notif_servererror));
        assertEquals(R.mipmap.ic_launcher_round, icon(player.img_toolbar));
        // Confirming the error dialog starts a mail intent.
        confirm((AlertDialog) ShadowAlertDialog.getLatestDialog());
        Intent mail = shadowOf(player).getNextStartedActivity();
        // The subject names the app and the track that failed.
        assertEquals(Intent.ACTION_SEND + " Link Error - " + player.getString(R.string.app_name) + " : hilang",
                mail.getAction() + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void admobBannersFillBothContainers() throws Exception {
        // With the ad type preference set to this value, both containers get a banner, two views
        // in all.
        PrefManager.saveString("type", "admob", app);
        assertEquals(2, banners(open()));
    }
}
