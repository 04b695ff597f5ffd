/*
 * A service with no work of its own that marks a session; MainActivity starts and stops it. On
 * each start command while the notification setting is on, it goes to the foreground with a
 * low-importance notification naming the selected server, creating the channel first on API 26 and
 * up. instance points at the live service between onCreate and onDestroy.
 */
package com.syravel.freevpn.vpnproxymaster.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.fastersupervpn.secureporxy.speedsecurevpn.R;

import helper.PrefHelper;
import helper.ServiceState;
import model.ServerItem;
import server.ServerManager;

/**
 * Runs while connected. In the foreground, with a notification of the server, while the
 * notification setting is on.
 */
public class AppService extends Service {
    public static AppService instance;
    /**
     * Creating a channel that already exists does not add a second one, so each start may repeat
     * it.
     */
    private static final String CHANNEL_ID = "connection";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (PrefHelper.isNotificationEnabled(this)) {
            ServerItem server = ServerManager.instance.selectedServer;
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
                builder = new Notification.Builder(this, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(this);
            }
            builder.setSmallIcon(R.drawable.o_servers_ic)
                    .setContentTitle(getString(R.string.connected))
                    .setContentText(server == null ? getString(R.string.select_country) : server.country);
            // A fixed id of 1, so a later start replaces the same notification rather than adding
            // another.
            startForeground(1, builder.build());
            ServiceState.getInstance().foregroundStopped = false;
        }
        // START_NOT_STICKY: if the system kills the process, the service is not recreated without
        // a new start.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
