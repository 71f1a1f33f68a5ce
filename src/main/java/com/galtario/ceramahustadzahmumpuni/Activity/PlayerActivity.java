/*
 * Plays one sermon audio item at a time with ExoPlayer and lets the user step, shuffle or repeat
 * through the list that item came from, mark it as a favorite and download it. onCreate picks that
 * list from the launching intent's extras, builds a new player, wires the buttons and registers a
 * download-complete receiver. startPlaySong builds a progressive media source for a remote URL, a
 * downloaded file path or an app asset, prepares the player, then calls UpdateSeekBar to restore a
 * saved position and start a once-a-second UI refresh, and checkConfiguration to update favorite
 * state, play count, history and the notification service. The player, the current item fields,
 * the play flag and the last activity are static, so releaseExoPlayer can stop a player left
 * running by an earlier screen and save its position. Downloads go through the system
 * DownloadManager after a storage permission check, and the receiver records each finished one in
 * the database.
 */
package com.galtario.ceramahustadzahmumpuni.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.galtario.ceramahustadzahmumpuni.Fragments.FavoriteFragment;
import com.galtario.ceramahustadzahmumpuni.Fragments.SermonListFragment;
import com.galtario.ceramahustadzahmumpuni.Notification.MyPlayerService;
import com.galtario.ceramahustadzahmumpuni.R;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.InstanceSupplier;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.TracksInfo;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import ads.AdsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import model.Data_Audio;

import utils.DatabaseHandler;
import utils.NetworkUtils;
import utils.SharedPrefs;

public class PlayerActivity extends AppCompatActivity {
    /**
     * Index into mItemList that previous and next step through when shuffle is off; it comes from
     * the POSITION extra, which defaults to 0.
     */
    public static int positionPlay;
    public ImageButton btnPlay;
    public ImageButton btn_next;
    public ImageButton btnRepeat;
    public ImageButton btnPrevious;
    /**
     * True once the user has started playback. Static so releaseExoPlayer and onDestroy can read
     * it across instances; the audio focus callbacks act only while it is true.
     */
    public static boolean isPlay = false;
    //EXO VARIABLE
    public static ExoPlayer exoPlayer;
    /**
     * Index of the item last picked. Shuffle picks write only this field and leave positionPlay
     * alone, so after a shuffle pick a normal previous or next resumes from the older
     * positionPlay.
     */
    public static int position = 0;
    /**
     * The item now loaded. music_id is an http(s) URL, a local file path or an asset-relative
     * path, and startPlaySong chooses the source type from it. When stepping through the list,
     * music_image is filled from the item's type field.
     */
    public static String music_id, music_name, music_description, music_image;
    public TextView getTitle;
    public DatabaseHandler db;
    public RoundedImageView img_toolbar;
    public ImageButton btnFavorite;
    /**
     * Whether music_id is stored as a favorite; checkConfiguration sets it on each track start and
     * the favorite button flips it.
     */
    public boolean isFavorite = false;
    public ImageButton btn_Download;
    /**
     * The most recently created instance. onDestroy compares it with this so that destroying an
     * older screen leaves the newer screen's player alone, and releaseExoPlayer uses it as the
     * context for SharedPrefs.
     */
    public static Activity activity;
    /**
     * Play modes cycled by btnRepeat as normal, repeat one, shuffle, then normal again, and
     * persisted under "isRepeat" and "isShuffle" so they survive a restart of the screen.
     */
    public boolean isRepeat, isShuffle;
    public Random mRandom = new Random();
    /**
     * The list the current item belongs to; positionPlay and position index into it, and shuffle
     * picks from its whole range.
     */
    public List<Data_Audio> mItemList = new ArrayList<>();
    /**
     * Loading view shown in place of the play button while a remote stream buffers.
     */
    public RelativeLayout progressBar;
    public TextView titleToolbar;

    //SEEKBAR
    public AppCompatSeekBar seekBar;
    public TextView elapsedTimeLabel;
    public TextView remainingTimeLabel;
    /**
     * Created once and reused by UpdateSeekBar to run the seek bar refresh loop.
     */
    public Handler handler;
    /**
     * Assigned afresh in startPlaySong on every track start and passed to the media source built
     * there.
     */
    public DataSource.Factory dataSourceFactory;
    /**
     * The media source startPlaySong built most recently and handed to the player.
     */
    public MediaSource mediaSource;
    /**
     * Registered in onCreate and unregistered in onDestroy; it stays null when onCreate finishes
     * early, so onDestroy skips the unregister.
     */
    public BroadcastReceiver downloadReceiver;
    /**
     * Binds the views, releases any earlier player, reads the item from the intent, chooses its
     * list, builds a new player with an event listener, starts the first track and wires every
     * button. The release has to happen before the new player is stored in the static field, or
     * the old one could no longer be reached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        activity = this;

        btnPlay = findViewById(R.id.btnPlay);
        btnRepeat = findViewById(R.id.btnRepeat);
        btn_Download = findViewById(R.id.btn_Download);
        btnFavorite = findViewById(R.id.btnFavorite);
        btnPrevious =  findViewById(R.id.btnPrevious);
        btn_next =  findViewById(R.id.btn_next);
        getTitle = findViewById(R.id.getJudul);
        seekBar = findViewById(R.id.seekBar);
        progressBar = findViewById(R.id.progressBar);
        elapsedTimeLabel = findViewById(R.id.elapsedTimeLabel);
        remainingTimeLabel = findViewById(R.id.remainingTimeLabel);
        titleToolbar = findViewById(R.id.titleToolbar);
        img_toolbar = findViewById(R.id.img_toolbar);
        // Loads the two banner ads, top and bottom.
        AdsManager.loadBannerAdTop(this);
        AdsManager.loadBannerAd(this);
        db = new DatabaseHandler(this);
        // Selecting the title view lets a marquee-style TextView scroll text too long to fit.
        getTitle.setSelected(true);
        Intent i = getIntent();
        // Runs the player setup only when removing "ceramahustadzahmumpuni" from the package name
        // leaves exactly "com.galtario."; under any other package the activity finishes at once.
        if (getApplication().getPackageName().replace("ceramahustadzahmumpuni","").equals("com.galtario.")) {
            // The player of an earlier screen is released before this one replaces it.
            releaseExoPlayer();
            // ID_NAME, ID_DESCRIPTION and ID_IMAGE are required: a missing extra comes back as
            // null and the replace or contains calls below throw. Dashes in the name become
            // spaces, so "Sabar-dan-Syukur" shows as "Sabar dan Syukur".
            positionPlay = i.getIntExtra("POSITION", 0);
            music_id = i.getStringExtra("ID_AUDIO");
            music_name = i.getStringExtra("ID_NAME").replace("-"," ");
            music_description = i.getStringExtra("ID_DESCRIPTION");
            music_image = i.getStringExtra("ID_IMAGE");

            // The description picks the list. Text containing the favorite label uses the
            // favorites table, text containing the download label uses the downloads table, an
            // image string containing "ASSET" shares the list held by SermonListFragment, and
            // anything else loads the playlist whose type equals the description. The favorite
            // test runs first.
            if (music_description.contains(getResources().getString(R.string.nav_favorite))) {
                mItemList = db.getAllDataFavorite();
            } else if (music_description.contains(getResources().getString(R.string.nav_download))) {
                mItemList = db.getAllDataDownload();
            } else {
                // Here mItemList is the same object SermonListFragment holds, so a change made
                // there shows up here too.
                if (music_image.contains("ASSET")) {
                    mItemList = SermonListFragment.mItemList;
                }else {
                    mItemList = db.getAllDataPlaylistType(music_description);
                }
            }

            // Stores the last title played under the description as key, so each list remembers
            // its own last item.
            SharedPrefs.saveString(music_description, music_name, this);

            //SAVE CURRENT TIME
            Long currentTime = System.currentTimeMillis();
            // The time this list was last opened, in epoch milliseconds, keyed by "time" plus the
            // description.
            SharedPrefs.saveLong("time" + music_description, currentTime, this);
            //SAVE CURRENT TIME
            titleToolbar.setText(music_description);
            // Shows the item image in the toolbar, with the launcher icon while it loads or if
            // loading fails.
            Picasso.get().load(music_image).placeholder(R.mipmap.ic_launcher_round).into(img_toolbar, null);

            // build the player with the track selector and a media source factory
            DefaultTrackSelector mDefaultTrackSelector = new DefaultTrackSelector(this);
            // Builds the player by hand: the media source factory and the track selector go
            // straight into the builder's supplier fields, and each checkState asserts the builder
            // has not been built yet.
            ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
            Assertions.checkState(!builder.buildCalled);
            builder.mediaSourceFactorySupplier = new InstanceSupplier(mediaSourceFactory);
            Assertions.checkState(!builder.buildCalled);
            builder.trackSelectorSupplier = new InstanceSupplier(mDefaultTrackSelector);
            Assertions.checkState(!builder.buildCalled);
            // Marks the builder as used before constructing the player from it, so the same
            // builder cannot be built a second time.
            builder.buildCalled = true;
            ExoPlayerImpl player = new ExoPlayerImpl(builder, null);
            exoPlayer = player;

            // Only onPlayerError and onPlaybackStateChanged do any work; every other callback is
            // an empty body.
            Player.Listener eventListener = new Player.Listener(){

                @Override
                public void onRenderedFirstFrame() {
                }

                @Override
                public void onCues(List<Cue> cues) {
                }

                @Override
                public void onMetadata(Metadata metadata) {
                }

                @Override
                @Deprecated
                public void onSeekProcessed() {
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Any playback error offers the report dialog for the current title, with an
                    // empty error text, and replaces the title with the server error message.
                    dialogSendErrorLink(music_name,"");
                    getTitle.setText(getResources().getString(R.string.notif_servererror));
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    // Drives the buttons and labels from player state; STATE_IDLE has no case and
                    // changes nothing.
                    switch (state) {
                        // Ready means enough is loaded to play, so the spinner makes way for the
                        // play button. The title shows the play label, unless playback is already
                        // requested.
                        case Player.STATE_READY:
                            btnPlay.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            getTitle.setText(getResources().getString(R.string.btn_play));
                            // With playWhenReady set, for example after a shuffle pick at the end
                            // of a track, the header is refreshed from the item fields so it
                            // matches the new track.
                            if (exoPlayer.getPlayWhenReady()) {
                                getTitle.setText(music_name);
                                titleToolbar.setText(music_description);
                                Picasso.get().load(music_image).placeholder(R.mipmap.ic_launcher_round).into(img_toolbar, null);
                            }
                            break;
                        // End of track: repeat rewinds the same track, shuffle loads a random
                        // item, and otherwise the player stops at the start.
                        case Player.STATE_ENDED:
                            // Rewinding leaves playWhenReady as it was, so the track plays again
                            // from 0 and the pause icon stays shown.
                            if (isRepeat) {
                                exoPlayer.seekTo(0L);
                                btnPlay.setImageResource(R.drawable.btn_paush);
                                btnRepeat.setImageResource(R.drawable.ic_repeat_one);
                            } else {
                                if (isShuffle) {
                                    // nextInt(size - 1 + 1) is nextInt(size), giving an index from
                                    // 0 to size - 1; for 5 items it picks 0 to 4 and can repeat
                                    // the track that just ended. An empty list makes nextInt throw
                                    // IllegalArgumentException.
                                    position = new Random().nextInt(mItemList.size() - 1 + 1);
                                    music_id = mItemList.get(position).file;
                                    music_name = mItemList.get(position).title;
                                    music_description =  mItemList.get(position).description;
                                    music_image =  mItemList.get(position).type;
                                    startPlaySong();
                                } else {
                                    // Neither mode is on: playback stops, rewinds to 0 and clears
                                    // isPlay, so a later focus gain will not resume it.
                                    exoPlayer.setPlayWhenReady(false);
                                    exoPlayer.seekTo(0L);
                                    isPlay = false;
                                    btnPlay.setImageResource(R.drawable.btn_play);
                                }
                            }
                            break;
                        case Player.STATE_BUFFERING:
                            // Only remote streams show the spinner while buffering; local files
                            // and assets load fast enough that the play button stays visible.
                            if(music_id.contains("https://") || music_id.contains("http://")) {
                                progressBar.setVisibility(View.VISIBLE);
                                btnPlay.setVisibility(View.GONE);
                            }
                            break;
                    }
                }

                // These callbacks have empty bodies; playback reacts only to the error and the
                // three states handled above.
                public void onAudioAttributesChanged(AudioAttributes attributes) {}

                public void onAudioSessionIdChanged(int sessionId) {}

                @Override
                public void onAvailableCommandsChanged(Player.Commands commands) {}

                @Override
                public void onDeviceInfoChanged(DeviceInfo deviceInfo) {}

                @Override
                public void onDeviceVolumeChanged(int volume, boolean muted) {}

                @Override
                public void onEvents(Player eventPlayer, Player.Events events) {}

                @Override
                public void onIsLoadingChanged(boolean isLoading) {}

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {}

                @Override
                @Deprecated
                public void onLoadingChanged(boolean isLoading) {}

                public void onMaxSeekToPreviousPositionChanged(long maxPosition) {}

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {}

                @Override
                public void onMediaMetadataChanged(MediaMetadata metadata) {}

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters parameters) {}

                @Override
                public void onPlaybackSuppressionReasonChanged(int reason) {}

                @Override
                public void onPlayerErrorChanged(PlaybackException error) {}

                @Override
                @Deprecated
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

                public void onPlaylistMetadataChanged(MediaMetadata metadata) {}

                @Override
                @Deprecated
                public void onPositionDiscontinuity(int reason) {}

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

                public void onRepeatModeChanged(int repeatMode) {}

                public void onSeekBackIncrementChanged(long increment) {}

                public void onSeekForwardIncrementChanged(long increment) {}

                public void onShuffleModeEnabledChanged(boolean enabled) {}

                @Override
                public void onSkipSilenceEnabledChanged(boolean enabled) {}

                @Override
                public void onSurfaceSizeChanged(int width, int height) {}

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {}

                public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {}

                @Override
                @Deprecated
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {}

                @Override
                public void onTracksInfoChanged(TracksInfo tracksInfo) {}

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {}

                public void onVolumeChanged(float volume) {}
            };
            // register the event listener on the player
            ListenerSet listeners = player.listeners;
            // Adds the listener straight into the player's listener holders, and skips this when
            // that set has already been released.
            if (!listeners.released) {
                listeners.listeners.add(new ListenerSet.ListenerHolder<>(eventListener));
            }
            // Asks for audio focus before the first track starts, so the focus callbacks can pause
            // and resume it later.
            mAudioManager();
            // Loads the first track. It stays paused until the play button sets playWhenReady.
            startPlaySong();
            // Toggles playback and sets the "adPromo" flag on every press.
            btnPlay.setOnClickListener((View view) -> {
                clickPlay();
                SharedPrefs.saveBoolean("adPromo", true, getApplicationContext());
            });

            // Previous: shuffle picks any random item, and otherwise positionPlay steps back one,
            // from 3 to 2 for example. At index 0 a toast appears and startPlaySong reloads the
            // current item from the start.
            btnPrevious.setOnClickListener(v -> {
                if (isShuffle) {
                    position = mRandom.nextInt(mItemList.size() - 1 + 1);
                    music_id = mItemList.get(position).file;
                    music_name = mItemList.get(position).title;
                    music_description =  mItemList.get(position).description;
                    music_image =  mItemList.get(position).type;
                }else {
                    // Keeps position equal to positionPlay so both indexes name the same item.
                    if (positionPlay > 0) {
                        positionPlay--;
                        position = positionPlay;
                        music_id = mItemList.get(positionPlay).file;
                        music_name = mItemList.get(position).title;
                        music_description =  mItemList.get(position).description;
                        music_image =  mItemList.get(position).type;
                    } else {
                        Toast.makeText(PlayerActivity.this, "No Sound", Toast.LENGTH_SHORT).show();
                    }
                }
                startPlaySong();
            });
            // Next mirrors previous. Without shuffle it stops at index size - 1, shows the toast
            // and reloads the current item.
            btn_next.setOnClickListener(v -> {

                if (isShuffle) {
                    position = mRandom.nextInt(mItemList.size() - 1 + 1);
                    music_id = mItemList.get(position).file;
                    music_name = mItemList.get(position).title;
                    music_description =  mItemList.get(position).description;
                    music_image =  mItemList.get(position).type;
                }else {
                    // For 4 items the last valid index is 3, so positionPlay advances only while
                    // it is below 3.
                    if (positionPlay < mItemList.size() - 1) {
                        positionPlay++;
                        position = positionPlay;
                        music_id = mItemList.get(position).file;
                        music_name = mItemList.get(position).title;
                        music_description =  mItemList.get(position).description;
                        music_image =  mItemList.get(position).type;
                    } else {
                        Toast.makeText(PlayerActivity.this, "No Sound", Toast.LENGTH_SHORT).show();
                    }
                }
                startPlaySong();
            });

            // LOOPING BUTTON
            if (SharedPrefs.getBoolean("isRepeat", this)) {
                // A saved repeat wins over a saved shuffle, and the icon shows the mode in force.
                btnRepeat.setImageResource(R.drawable.ic_repeat_one);
                isRepeat = true;
            } else if (SharedPrefs.getBoolean("isShuffle", this)) {
                btnRepeat.setImageResource(R.drawable.ic_shuffle);
                isShuffle = true;
            } else {
                btnRepeat.setImageResource(R.drawable.ic_repeat);
                isRepeat = false;
            }
            // Each press moves to the next mode and saves it: repeat becomes shuffle, clearing
            // "isRepeat"; shuffle becomes normal; normal becomes repeat. After any press no more
            // than one of the two flags is true.
            btnRepeat.setOnClickListener(v -> {
                if (isRepeat) {
                    isRepeat = false;
                    isShuffle = true;
                    SharedPrefs.saveBoolean("isShuffle", true, PlayerActivity.this);
                    SharedPrefs.saveBoolean("isRepeat",false,this);
                    btnRepeat.setImageResource(R.drawable.ic_shuffle);
                } else if (isShuffle) {
                    isShuffle = false;
                    SharedPrefs.saveBoolean("isShuffle", false, PlayerActivity.this);
                    btnRepeat.setImageResource(R.drawable.ic_repeat);
                } else {
                    isRepeat = true;
                    SharedPrefs.saveBoolean("isRepeat",true,this);
                    btnRepeat.setImageResource(R.drawable.ic_repeat_one);
                }

            });

            // Only remote URLs can be downloaded. A local file or asset, or a title already
            // flagged as downloaded, just shows "Complete", and no connection shows an error
            // toast.
            btn_Download.setOnClickListener(v -> {
                if (music_id.contains("https://") || music_id.contains("http://")) {
                    if (NetworkUtils.isNetworkAvailable(PlayerActivity.this)) {
                        // The downloaded flag is keyed by title, which the download receiver sets,
                        // so two items with the same title share one flag.
                        if (SharedPrefs.getBoolean(music_name, PlayerActivity.this)) {
                            Toast.makeText(getApplicationContext(), "Complete ", Toast.LENGTH_SHORT).show();
                        }else{
                            showDialogDownload();
                        }
                    } else {
                        Toast.makeText(this, "Internet Connection Error", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    //IF FILE
                    Toast.makeText(getApplicationContext(), "Complete ", Toast.LENGTH_SHORT).show();
                }

            });
            // Toggles the favorite entry for the current id and its icon, then refreshes the lists
            // that show favorites.
            btnFavorite.setOnClickListener(v -> {
                if (isFavorite) {
                    db.removeFavorite(music_id);
                    btnFavorite.setImageResource(R.drawable.ic_baseline_favorite_border_24);
                    isFavorite = false;
                    Toast.makeText(PlayerActivity.this, "Favorite remove", Toast.LENGTH_SHORT).show();
                } else {
                    // The stored description is prefixed with the favorite label, which is what
                    // makes onCreate load the favorites table when an item is later opened from
                    // that list.
                    db.AddtoFavorite(new Data_Audio(music_id, music_name, getResources().getString(R.string.nav_favorite) + " " + music_description, music_image));
                    btnFavorite.setImageResource(R.drawable.ic_baseline_favorite_24);
                    isFavorite = true;
                    Toast.makeText(PlayerActivity.this, "Favorite add", Toast.LENGTH_SHORT).show();

                }

                // Any exception from refreshing the two fragments is printed and ignored, so the
                // toggle already made still stands.
                try {
                    FavoriteFragment.showdataFavorite(this);
                    SermonListFragment.loadJSON(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            // records a finished download in the database, until this screen is destroyed
            registerReceiver(downloadReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent arg1) {
                    // Runs for every download-complete broadcast and uses the title and URL current
                    // at that moment, storing the path that DownloadProses saves to; it also marks
                    // that title as downloaded, the flag the download button reads.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + context.getResources().getString(R.string.app_name));
                    // The stored path is the download folder plus the title plus the URL's text
                    // from its last dot. For a title "Sabar" and a URL ending "talk.mp3" it ends
                    // in "Sabar.mp3". A URL without a dot makes substring(-1) throw. The
                    // description gets the download label prefix so onCreate picks the downloads
                    // table for it.
                    db.AddtoDownload(new Data_Audio(file.getPath() + File.separator + music_name + music_id.substring(music_id.lastIndexOf(".")), music_name, getResources().getString(R.string.nav_download) + " " + music_description, music_image));
                    SharedPrefs.saveBoolean(music_name, true, context);


                    // Switches the download icon to its completed look.
                    btn_Download.setImageResource(R.drawable.ic_download_hover);
                    Toast.makeText(getApplicationContext(), "Complete", Toast.LENGTH_SHORT).show();
                }

            }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            // Any other package closes the screen before a player is built or the receiver is
            // registered.
            finish();
        }
    }

    /**
     * Toggles playWhenReady from its current value, keeps isPlay in step and sets the title and
     * icon: the pause label and play icon when paused, the item name and pause icon when playing.
     */
    private void clickPlay() {
        if (exoPlayer.getPlayWhenReady()){
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
                isPlay = false;
                getTitle.setText(getResources().getString(R.string.btn_pause));
                btnPlay.setImageResource(R.drawable.btn_play);
            }
        }else {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(true);
                isPlay = true;
                getTitle.setText(music_name);
                btnPlay.setImageResource(R.drawable.btn_paush);
            }
        }
    }

    /**
     * Returns true only when storage write permission is already held. Otherwise, on Android 6.0
     * and later, it asks for the permission with request code 1 and returns false, so the download
     * starts later from onRequestPermissionsResult. Below 6.0 it returns false without asking.
     */
    private boolean isPermissionGranted() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Runtime permission requests exist only from API 23 on, so older versions skip the
            // request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Handles only request code 1, which isPermissionGranted uses. The first result being granted
     * starts the download, and a denial or an empty result shows the no-permission toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DownloadProses();
            } else {
                Toast.makeText(this, getResources().getString(R.string.no_permission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Hands the current URL to the system DownloadManager, which runs the transfer and shows a
     * notification. On completion the receiver registered in onCreate records the file. Nothing is
     * enqueued if the target folder cannot be made.
     */
    public void DownloadProses() {

        if (createFolder()){
            String urlString; // url of the file
            // File extension taken from the last dot in the URL, for example ".mp3" from
            // "…/talk.mp3"; it is added to the title to give the saved file name.
            String extensi = music_id.substring(music_id.lastIndexOf("."));
            urlString = music_id;
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(urlString));
            // Saves to Downloads/app name/title plus extension, the same path the receiver stores,
            // and allows metered and roaming networks.
            request.setTitle(music_name)
                    .setDescription(getResources().getString(R.string.download))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, File.separator + getResources().getString(R.string.app_name) + File.separator + music_name + extensi)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true);

            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            dm.enqueue(request);
        }
    }

    /**
     * Confirmation dialog with only an OK button; closing it any other way downloads nothing.
     */
    public void showDialogDownload() {

        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.download))
                .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isPermissionGranted()) {
                            DownloadProses();
                        }
                    }
                })
                .show();
    }

    /**
     * Runs on every track start: updates the favorite icon, counts the play, records history and
     * starts the player notification service unless the user turned it off.
     */
    private void checkConfiguration() {
        // check favorite
        List<Data_Audio> favorites = db.getSingleFavorite(music_id);
        // No favorite row for this id means the border icon and isFavorite false.
        if (favorites.size() == 0) {
            btnFavorite.setImageResource(R.drawable.ic_baseline_favorite_border_24);
            isFavorite = false;
        } else {
            // Only a first row whose file equals the id sets the filled icon; otherwise the icon
            // and flag keep the previous track's values.
            if (favorites.get(0).getFile().equals(music_id)) {
                btnFavorite.setImageResource(R.drawable.ic_baseline_favorite_24);
                isFavorite = true;
            }
        }

        //check history
        int count = SharedPrefs.getInteger(music_id, this);
        // Play count per id, raised by one on each start, and a history entry added each time, so
        // replaying a track adds another entry.
        SharedPrefs.saveInteger(music_id, count + 1, this);
        db.addHistory(new Data_Audio(music_id, music_name, music_description, music_image));

        //notification

        if (SharedPrefs.getBoolean("swNotification", this)) {
            Log.d("Disable","Notification");
        } else {
            // When "swNotification" is false the foreground notification service is started with
            // the start action; when it is true only a log line is written.
            Intent serviceIntent = new Intent(getApplicationContext(), MyPlayerService.class);
            serviceIntent.setAction("ACTION_START_FOREGROUND_SERVICE");
            startService(serviceIntent);
        }
    }
    /**
     * Resumes after audio focus returns, but only if the user had been playing; playback the user
     * paused stays paused.
     */
    public void focusStart() {
        if(isPlay) {
            exoPlayer.setPlayWhenReady(true);
            getTitle.setText(music_name);
            btnPlay.setImageResource(R.drawable.btn_paush);
        }
    }

    /**
     * Pauses on focus loss without clearing isPlay, which is what lets focusStart resume
     * afterwards.
     */
    public void focusPause() {

        if(isPlay) {
            exoPlayer.setPlayWhenReady(false);
            getTitle.setText(getResources().getString(R.string.btn_pause));
            btnPlay.setImageResource(R.drawable.btn_play);
        }
    }

    /**
     * Releases the player. Only while it is running does it save the position under "current" plus
     * the track id, which UpdateSeekBar seeks to on the next start of that track.
     */
    public static void releaseExoPlayer() {
        try {
            if (isPlay) {
                // A player that is playing has its position saved under "current" plus the id
                // before it stops, in milliseconds, for example 95000 after 1:35.
                if (exoPlayer.getPlayWhenReady()) {
                    isPlay = false;
                    SharedPrefs.saveLong("current" + music_id, exoPlayer.getCurrentPosition(), activity);
                    exoPlayer.setPlayWhenReady(false);
                    // stop playback before releasing the player
                    ExoPlayerImpl player = (ExoPlayerImpl) exoPlayer;
                    // Checks the call is on the player's application thread, moves the player's
                    // audio focus manager to the idle state, then stops without resetting and
                    // releases.
                    player.verifyApplicationThread();
                    player.verifyApplicationThread();
                    player.audioFocusManager.updateAudioFocus(player.getPlayWhenReady(), Player.STATE_IDLE);
                    player.stop(false, null);
                    exoPlayer.release();
                    exoPlayer = null;
                }
            } else {
                Log.v("not_playing", "Not Play Audio");
            }
            // A player that is not running is released without saving its position.
            if (exoPlayer != null) {
                exoPlayer.release();
                exoPlayer = null;
            }
        } catch (Exception e) {
            // Exceptions, such as a null player while isPlay is true, are printed and swallowed,
            // so onCreate and onDestroy carry on.
            e.printStackTrace();
        }

    }

    /**
     * Maps focus changes to the two focus methods: a full gain resumes, while every loss and a
     * transient gain pause.
     */
    private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    focusStart();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // A transient gain is handled like a loss here, so it pauses.
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                    focusPause();
                    break;
            }
        }
    };

    /**
     * Requests long-term focus for the music stream with this screen's listener; the result of the
     * request is not checked.
     */
    public void mAudioManager() {
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Only calls the default back handling, which finishes the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered first, so no download broadcast reaches a destroyed screen.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        // A paused player goes with its screen; a running one plays on in the background.
        if (!isPlay && activity == this) {
            releaseExoPlayer();
        }
        super.onDestroy();
    }

    /**
     * Loads the current item into the shared player. The source is chosen by music_id and
     * music_description, then the player is prepared, the seek bar restarts and checkConfiguration
     * runs. Any exception is printed, which leaves the previous source in the player.
     */
    private void startPlaySong() {
        try {
            // DefaultDataSource reads http(s), file and asset URIs alike, so one factory serves
            // all three branches.
            dataSourceFactory = new DefaultDataSource.Factory(this);
            // Remote URL: the download icon shows the not-yet-downloaded look and the title shows
            // the buffering label until the ready state replaces it.
            if (music_id.contains("https://") || music_id.contains("http://")) {
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                ProgressiveMediaExtractor.Factory extractorFactory = new ProgressiveMediaExtractor.Factory(extractorsFactory);
                DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
                DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                // A MediaItem built from a bare URI has a local configuration but no DRM
                // configuration, so the else branch below supplies DRM_UNSUPPORTED.
                MediaItem mediaItem = MediaItem.fromUri(music_id);
                Objects.requireNonNull(mediaItem.localConfiguration);
                MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
                Objects.requireNonNull(localConfiguration);
                MediaItem.DrmConfiguration drmConfig = mediaItem.localConfiguration.drmConfiguration;
                DrmSessionManager drmManager;
                // With a DRM configuration on API 18 or later, the provider's manager is reused
                // while the configuration stays the same and rebuilt when it changes, all under
                // the provider's lock.
                if (drmConfig != null && Util.SDK_INT >= 18) {
                    synchronized (drmProvider.lock) {
                        if (!Util.areEqual(drmConfig, drmProvider.drmConfiguration)) {
                            drmProvider.drmConfiguration = drmConfig;
                            drmProvider.manager = drmProvider.createManager(drmConfig);
                        }
                        drmManager = drmProvider.manager;
                        Objects.requireNonNull(drmManager);
                    }
                } else {
                    drmManager = DrmSessionManager.DRM_UNSUPPORTED;
                }
                // A progressive source reads one plain media file from start to end, and here it
                // does so with the default loading-check interval and error policy.
                mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory, drmManager, errorPolicy, ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null);
                btn_Download.setImageResource(R.drawable.ic_download);
                getTitle.setText(getResources().getString(R.string.btn_buffering));
            } else {
                // A description holding the download label means music_id is the file path the
                // download receiver stored, so it is played directly.
                if (music_description.contains(getResources().getString(R.string.nav_download))) {
                    btn_Download.setImageResource(R.drawable.ic_download_hover);
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    ProgressiveMediaExtractor.Factory extractorFactory = new ProgressiveMediaExtractor.Factory(extractorsFactory);
                    DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
                    DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                    MediaItem mediaItem = MediaItem.fromUri(music_id);
                    Objects.requireNonNull(mediaItem.localConfiguration);
                    MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
                    Objects.requireNonNull(localConfiguration);
                    MediaItem.DrmConfiguration drmConfig = mediaItem.localConfiguration.drmConfiguration;
                    DrmSessionManager drmManager;
                    if (drmConfig != null && Util.SDK_INT >= 18) {
                        synchronized (drmProvider.lock) {
                            if (!Util.areEqual(drmConfig, drmProvider.drmConfiguration)) {
                                drmProvider.drmConfiguration = drmConfig;
                                drmProvider.manager = drmProvider.createManager(drmConfig);
                            }
                            drmManager = drmProvider.manager;
                            Objects.requireNonNull(drmManager);
                        }
                    } else {
                        drmManager = DrmSessionManager.DRM_UNSUPPORTED;
                    }
                    mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory, drmManager, errorPolicy, ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null);
                }else {
                    btn_Download.setImageResource(R.drawable.ic_download_hover);
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    ProgressiveMediaExtractor.Factory extractorFactory = new ProgressiveMediaExtractor.Factory(extractorsFactory);
                    DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
                    DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                    MediaItem mediaItem = MediaItem.fromUri("asset:///" + music_id);
                    Objects.requireNonNull(mediaItem.localConfiguration);
                    MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
                    Objects.requireNonNull(localConfiguration);
                    MediaItem.DrmConfiguration drmConfig = mediaItem.localConfiguration.drmConfiguration;
                    DrmSessionManager drmManager;
                    if (drmConfig != null && Util.SDK_INT >= 18) {
                        synchronized (drmProvider.lock) {
                            if (!Util.areEqual(drmConfig, drmProvider.drmConfiguration)) {
                                drmProvider.drmConfiguration = drmConfig;
                                drmProvider.manager = drmProvider.createManager(drmConfig);
                            }
                            drmManager = drmProvider.manager;
                            Objects.requireNonNull(drmManager);
                        }
                    } else {
                        drmManager = DrmSessionManager.DRM_UNSUPPORTED;
                    }
                    mediaSource = new ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory, drmManager, errorPolicy, ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null);
                }
            }
            // Replaces whatever the player held and starts loading; state changes then arrive in
            // the listener built in onCreate.
            exoPlayer.setMediaSource(mediaSource);
            exoPlayer.prepare();
            // Called straight after prepare, when the duration may not be known yet; the refresh
            // loop recomputes the maximum every second.
            UpdateSeekBar();

            checkConfiguration();
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seek bar units are whole seconds, and the labels are formatted from milliseconds.
     */
    public void UpdateSeekBar() {
        // Restores the position releaseExoPlayer saved for this id, so a track left while playing
        // resumes where it stopped.
        exoPlayer.seekTo(SharedPrefs.getLong("current"+ music_id, this));
        seekBar.setProgress(0);
        // Milliseconds to seconds: a duration of 240,000 ms gives a maximum of 240.
        seekBar.setMax((int) (exoPlayer.getDuration()/1000));
        elapsedTimeLabel.setText(createTimeLabel((int) exoPlayer.getCurrentPosition()));
        remainingTimeLabel.setText(createTimeLabel((int) exoPlayer.getDuration()));

        // The player seeks only when the drag ends, not on every progress step.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Progress is in seconds, so 95 seeks to 95,000 ms.
                exoPlayer.seekTo(progress*1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
        });

        // One handler is created and reused for every later track.
        if (handler == null)
            handler = new Handler();

        // Refreshes the bar and labels, then posts itself again 1000 ms later. The loop ends once
        // releaseExoPlayer has set exoPlayer to null.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (exoPlayer != null) {
                        // The cast comes before the division: 3,725,000 ms becomes a maximum of
                        // 3725 seconds.
                        seekBar.setMax((int) exoPlayer.getDuration() / 1000);
                        int currentPosition = (int) exoPlayer.getCurrentPosition() / 1000;
                        seekBar.setProgress(currentPosition);
                    // Only remote streams draw the buffered share as secondary progress.
                    if(music_id.contains("https://") || music_id.contains("http://")) {
                        // buffered share of the stream, 0..100, drawn on the seek bar's scale of seconds
                        BasePlayer basePlayer = (BasePlayer) exoPlayer;
                        Objects.requireNonNull(basePlayer);
                        ExoPlayerImpl player = (ExoPlayerImpl) basePlayer;
                        player.verifyApplicationThread();
                        long bufferedPosition;
                        // While an ad plays, the buffered point is the loading position when the
                        // same period is loading, or else the full duration.
                        if (player.isPlayingAd()) {
                            PlaybackInfo info = player.playbackInfo;
                            if (info.loadingMediaPeriodId.equals(info.periodId)) {
                                bufferedPosition = Util.usToMs(player.playbackInfo.bufferedPositionUs);
                            } else {
                                bufferedPosition = player.getDuration();
                            }
                        } else {
                            player.verifyApplicationThread();
                            // An empty timeline has no periods, so the player's masking position
                            // stands in.
                            if (player.playbackInfo.timeline.isEmpty()) {
                                bufferedPosition = player.maskingWindowPositionMs;
                            } else {
                                PlaybackInfo info = player.playbackInfo;
                                // When loading has moved on to a later window, the current window
                                // counts as fully buffered, so its whole duration is used.
                                if (info.loadingMediaPeriodId.windowSequenceNumber != info.periodId.windowSequenceNumber) {
                                    bufferedPosition = Util.usToMs(info.timeline.getWindow(player.getCurrentMediaItemIndex(), player.window).durationUs);
                                } else {
                                    // Otherwise the buffered position of the loading period is
                                    // turned into a window position. For an ad group, the group's
                                    // start time is used, or the period duration when that time is
                                    // Long.MIN_VALUE.
                                    long loadingPosition = info.bufferedPositionUs;
                                    if (player.playbackInfo.loadingMediaPeriodId.isAd()) {
                                        PlaybackInfo state = player.playbackInfo;
                                        Timeline.Period period = state.timeline.getPeriodByUid(state.loadingMediaPeriodId.periodUid, player.period);
                                        long groupTime = period.getAdGroupTimeUs(player.playbackInfo.loadingMediaPeriodId.adGroupIndex);
                                        loadingPosition = groupTime == Long.MIN_VALUE ? period.durationUs : groupTime;
                                    }
                                    PlaybackInfo state = player.playbackInfo;
                                    bufferedPosition = Util.usToMs(player.periodPositionUsToWindowPositionUs(state.timeline, state.loadingMediaPeriodId, loadingPosition));
                                }
                            }
                        }
                        // Percent buffered, for example 60,000 of 240,000 ms gives 25, clamped to
                        // 0 to 100. A zero duration leaves it at 100 and an unknown time sets it
                        // to 0.
                        long duration = player.getDuration();
                        int percent = 100;
                        if (bufferedPosition != C.TIME_UNSET && duration != C.TIME_UNSET) {
                            if (duration != 0L) {
                                percent = Util.constrainValue((int) (bufferedPosition * 100L / duration), 0, 100);
                            }
                        } else {
                            percent = 0;
                        }
                        // Rescales the percent to the bar's seconds: 25 percent of a 240 maximum
                        // gives 60.
                        seekBar.setSecondaryProgress(percent * seekBar.getMax() / 100);
                    }
                    // Elapsed position and total duration, both in milliseconds;
                    // remainingTimeLabel gets the full duration, not the time left.
                    elapsedTimeLabel.setText(createTimeLabel((int) exoPlayer.getCurrentPosition()));
                    remainingTimeLabel.setText(createTimeLabel((int) exoPlayer.getDuration()));

                    // Keeps the loop going while a player exists.
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    /**
     * Formats milliseconds as minutes and zero-padded seconds, with an hours field added only from
     * one hour on. Minutes are not padded: 65,000 gives "1:05" and 3,725,000 gives "1:2:05".
     */
    public String createTimeLabel(int time) {
        int hours = time / 3600000;
        String timeString = "";
        {
            if (hours > 0) {
                timeString += hours + ":";
            }
            // Milliseconds left after whole hours are taken out; for 3,725,000 that is 125,000,
            // which is 2 minutes and 5 seconds.
            int min = time % 3600000;
            int minute = min / 60000;

            int second = (min % 60000) / 1000;
            timeString += minute + ":"
                    + (second < 10 ? "0" + second
                    : "" + second);
            return timeString;
        }
    }

    /**
     * Makes sure Downloads/app name exists. It returns true when the folder is already there or
     * mkdirs succeeds, and false on failure or any exception, which stops DownloadProses from
     * enqueuing.
     */
    public boolean createFolder(){
        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + getResources().getString(R.string.app_name));

            boolean success = true;
            // mkdirs also creates any missing parent folders.
            if (!folder.exists()) {
                success = folder.mkdirs();
            }
            if (!success) {
                //handle the error
                Log.d("App", "failed to create directory");
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Shows the server error dialog, whose report button composes a plain-text email about the
     * failing title. Its subject joins "Link Error", the app name and text, and its body carries
     * error_text.
     */
    public void dialogSendErrorLink(String text, String error_text) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(getResources().getString(R.string.notif_servererror));

        builder1.setPositiveButton(getResources().getString(R.string.btn_report), (dialog, which) -> {
            Intent mEmailIntent = new Intent(Intent.ACTION_SEND);
            mEmailIntent.setType("text/plain");
            // The recipient address comes from the email string resource.
            mEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.email)});
            mEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "Link Error" + " - " + getResources().getString(R.string.app_name) + " : " + text);
            mEmailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n" + error_text);

            final PackageManager pm = getPackageManager();
            final List<ResolveInfo> matches = pm.queryIntentActivities(mEmailIntent, 0);
            ResolveInfo best = null;
            // Prefers a handler whose package ends in ".gm" or whose class name contains "gmail";
            // when several match, the last one in the list wins.
            for (final ResolveInfo info : matches) {
                if ((info.activityInfo.packageName.endsWith(".gm"))
                        || (info.activityInfo.name.toLowerCase().contains("gmail")))
                    best = info;
            }
            if (best != null) {
                mEmailIntent.setClassName(best.activityInfo.packageName,
                        best.activityInfo.name);
            }

            // With no preferred handler the intent stays implicit and the system resolves it.
            startActivity(mEmailIntent);
        });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

}
