/*
 * Runs as a started, unbound service that shows a player notification and passes the current item
 * to a StreamSender. onCreate creates the sender and registers a notification channel on API 26
 * and above. It then builds a PlayerNotificationManager on channelId and notificationId, turns on
 * three of its flags and its accent colour, and hands it the player field. onDestroy reports the
 * current item through sendCurrentMediaUri before detaching the player from the manager, so that
 * call still sees the player. The player and streamSender fields are shared by both paths.
 */
package com.obronia.videoplayer.util;

import a2.i0_2;
import a2.t_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;

import bb.Intrinsics;

import c4.PlayerNotificationManager;

import com.bumptech.glide.e_2;
import com.obronia.videoplayer.GPApp;
import com.obronia.videoplayer.R;

import hb.DescriptionAdapter;

import r0.k_2;

import sb.StreamSender;

import t1.MediaItem;
import t1.RequestMetadata;
import t1.i_2;

import w1.Util;

public final class PlaybackService extends Service {

    public static final int INIT_STATE = 0;
    /**
     * Created in onCreate from the application context; sendCurrentMediaUri checks it for null
     * before each use.
     */
    public StreamSender streamSender;
    public PlayerNotificationManager notificationManager;

    public t_2 player;

    /**
     * Must be positive, since onCreate passes notificationId > 0 to e_2.i before building the
     * notification manager.
     */
    public final int notificationId = 121;
    /**
     * Serves as the channel id registered on API 26 and above and as the channel the notification
     * manager posts to.
     */
    public final String channelId = "Background Service";


    // Hands the current item's URI to the sender and, while playing, also its position and duration.
    public final void sendCurrentMediaUri() {
        // With no player attached, nothing is sent at all.
        if (player != null) {
            // Anything thrown in this block is printed and swallowed, so a caller such as
            // onDestroy carries on with its own cleanup.
            try {
                t_2 player2 = this.player;
                Intrinsics.checkNotNull(player2);
                MediaItem currentMediaItem = ((i_2) player2).getCurrentMediaItem();
                Intrinsics.checkNotNull(currentMediaItem);
                RequestMetadata requestMetadata = currentMediaItem.requestMetadata;
                Intrinsics.checkNotNullExpressionValue(requestMetadata, "player!!.currentMediaItem!!.requestMetadata");
                String string = String.valueOf(requestMetadata.c);
                StreamSender streamSender2 = this.streamSender;
                // The URI goes out whether or not the h() check below passes, and only the stream
                // start depends on it.
                if (streamSender2 != null) {
                    streamSender2.sendUri(Uri.parse(string));
                }
                t_2 player3 = this.player;
                Intrinsics.checkNotNull(player3);
                if (((i_2) player3).h()) {
                    StreamSender streamSender3 = this.streamSender;
                    // A null streamSender makes this flag null, so the not-null check below cannot
                    // pass and control ends in the catch.
                    Boolean keepPlaying = streamSender3 != null ? streamSender3.keepPlaying : null;
                    Intrinsics.checkNotNull(keepPlaying);
                    // The stream starts if either flag is true: keepPlaying false with
                    // keepInBackground true still reaches startStream, while both false return
                    // here.
                    if (!keepPlaying.booleanValue()) {
                        StreamSender streamSender4 = this.streamSender;
                        Boolean keepInBackground = streamSender4 != null ? streamSender4.keepInBackground : null;
                        Intrinsics.checkNotNull(keepInBackground);
                        if (!keepInBackground.booleanValue()) {
                            return;
                        }
                    }
                    StreamSender streamSender5 = this.streamSender;
                    if (streamSender5 != null) {
                        // The same URI text is parsed again and paired with the player's B() value
                        // as the position and its G() value.
                        Uri parse = Uri.parse(string);
                        t_2 player4 = this.player;
                        Intrinsics.checkNotNull(player4);
                        long position = ((i0_2) player4).B();
                        t_2 player5 = this.player;
                        Intrinsics.checkNotNull(player5);
                        streamSender5.startStream(parse, position, ((i0_2) player5).G());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service runs only through start
        // requests.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The application context is used because it lives longer than this service.
        this.streamSender = new StreamSender(getApplicationContext());
        Uri mediaUri = GPApp.mediaUri;

        int i = this.notificationId;
        String string = this.channelId;
        // With notificationId at 121, the argument here is true.
        e_2.i(i > 0);
        c4.e_2 notificationAdapter = new c4.e_2(this, 2);
        DescriptionAdapter descriptionAdapter = new DescriptionAdapter(this, 1);
        // Notification channels exist only from API 26, so older versions skip registration.
        if (Util.SDK_INT >= 26) {
            NotificationManager systemService = (NotificationManager) getSystemService("notification");
            k_2.D();
            NotificationChannel notificationChannel = k_2.c(string, getString(R.string.background_playback), 2);
            notificationChannel.setDescription(getString(R.string.background_playback_notification_description));
            systemService.createNotificationChannel(notificationChannel);
        }
        PlayerNotificationManager playerNotificationManager = new PlayerNotificationManager(this, string, i, notificationAdapter, descriptionAdapter, R.drawable.exo_notification_small_icon, R.drawable.exo_notification_play, R.drawable.exo_notification_pause, R.drawable.exo_notification_stop, R.drawable.exo_notification_rewind, R.drawable.exo_notification_fastforward, R.drawable.exo_notification_previous, R.drawable.exo_notification_next);
        // The manager is stored in the field before the flag blocks below read it back through
        // that field.
        this.notificationManager = playerNotificationManager;
        // Each changed setting posts message 0 to the manager's handler unless one is already queued
        if (!playerNotificationManager.x) {
            playerNotificationManager.x = true;
            // The refresh message is queued only while r is true; otherwise only the field
            // changes.
            if (playerNotificationManager.r) {
                Handler handler = playerNotificationManager.f;
                if (!handler.hasMessages(0)) {
                    handler.sendEmptyMessage(0);
                }
            }
        }
        PlayerNotificationManager playerNotificationManager2 = this.notificationManager;
        Intrinsics.checkNotNull(playerNotificationManager2);
        // Same pattern for w: a message goes out only when w changes from false to true, so
        // repeated calls queue nothing.
        if (!playerNotificationManager2.w) {
            playerNotificationManager2.w = true;
            if (playerNotificationManager2.r) {
                Handler handler2 = playerNotificationManager2.f;
                if (!handler2.hasMessages(0)) {
                    handler2.sendEmptyMessage(0);
                }
            }
        }
        PlayerNotificationManager playerNotificationManager3 = this.notificationManager;
        Intrinsics.checkNotNull(playerNotificationManager3);
        // Same pattern for C, again one queued message at most thanks to the hasMessages check.
        if (!playerNotificationManager3.C) {
            playerNotificationManager3.C = true;
            if (playerNotificationManager3.r) {
                Handler handler3 = playerNotificationManager3.f;
                if (!handler3.hasMessages(0)) {
                    handler3.sendEmptyMessage(0);
                }
            }
        }
        PlayerNotificationManager playerNotificationManager4 = this.notificationManager;
        Intrinsics.checkNotNull(playerNotificationManager4);
        // The colour counts as a change only when D holds a different resource id than
        // colorAccent.
        if (playerNotificationManager4.D != R.color.colorAccent) {
            playerNotificationManager4.D = R.color.colorAccent;
            if (playerNotificationManager4.r) {
                Handler handler4 = playerNotificationManager4.f;
                if (!handler4.hasMessages(0)) {
                    handler4.sendEmptyMessage(0);
                }
            }
        }
        PlayerNotificationManager playerNotificationManager5 = this.notificationManager;
        Intrinsics.checkNotNull(playerNotificationManager5);
        // The player field is passed as it stands, and onDestroy later detaches it by passing
        // null.
        playerNotificationManager5.setPlayer(this.player);
        Intrinsics.checkNotNull(this.notificationManager);
        Intrinsics.checkNotNull(null);
        throw null;
    }

    @Override  // android.app.Service
    public final void onDestroy() {
        // Runs first, while player and notificationManager are still set, so the current item is
        // reported before teardown.
        sendCurrentMediaUri();
        PlayerNotificationManager playerNotificationManager = this.notificationManager;
        if (playerNotificationManager != null) {
            // The player is detached before the field is cleared, and the null check keeps a
            // second onDestroy from touching the manager.
            playerNotificationManager.setPlayer(null);
            this.notificationManager = null;
        }
        // The superclass call comes last, after this service's own cleanup.
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        // 2 is START_NOT_STICKY: if the system kills the service, it is not recreated unless new
        // start intents arrive.
        return 2;
    }
}
