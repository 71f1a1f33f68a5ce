/*
 * Runs the player's foreground notification: a start command with the foreground action builds a
 * low-importance, ongoing notification showing the player's current track name and description,
 * then moves the service to the foreground. The title and text are read from PlayerActivity's
 * static fields at that moment, so the notification shows new ones only when another start command
 * arrives.
 */
package com.galtario.ceramahustadzahmumpuni.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.galtario.ceramahustadzahmumpuni.Activity.PlayerActivity;
import com.galtario.ceramahustadzahmumpuni.R;

/**
 * Shows the player's current track in a foreground notification.
 */
public class MyPlayerService extends Service {
    private static final String CHANNEL = "player";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "ACTION_START_FOREGROUND_SERVICE".equals(intent.getAction())) {
            Notification.Builder builder;
            // Notification channels exist only from Android 8.0, so older versions build without
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getSystemService(NotificationManager.class).createNotificationChannel(
                        new NotificationChannel(CHANNEL, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
                builder = new Notification.Builder(this, CHANNEL);
            } else {
                builder = new Notification.Builder(this);
            }
            builder.setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(PlayerActivity.music_name)
                    .setContentText(PlayerActivity.music_description)
                    .setOngoing(true);
            startForeground(1, builder.build());
        }
        // The system does not restart the service if it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
