/*
 * Keeps a session as a start time plus device byte totals. connect records these, starts
 * AppService and a once-a-second timer task; disconnect cancels the timer, stops the service,
 * turns the deltas into a duration and mean speeds, stores them and opens the disconnect screen.
 * connectedAt doubles as the state flag that showState and the connect button read. A broadcast
 * receiver refreshes the server row when another screen reports a pick.
 */
package com.syravel.freevpn.vpnproxymaster.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAd;
import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syravel.freevpn.vpnproxymaster.service.AppService;

import java.util.Locale;
import java.util.Timer;

import ads.ui.MainActivityTimerTask;
import ads.ui.MainBannerAdListener;
import base.BaseActivity;
import config.AdConfig;
import helper.AppHelper;
import model.ServerItem;
import server.ServerManager;

/**
 * The home screen: the picked server, connect and disconnect, and the way to the other screens,
 * under a native banner. No VPN tunnel exists: a session is AppService running.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static and set by the application class at start, so any code can log without a MainActivity
     * instance.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    public ImageView flagImage;
    public TextView countryText, statusText;
    public Button connectButton;
    public Timer timer;
    /** When the session started, in elapsed realtime; 0 while disconnected. */
    public long connectedAt;
    /**
     * TrafficStats totals at connect time; the session's download and upload are the differences
     * at disconnect, so they count all traffic on the device.
     */
    public long receivedAtStart, sentAtStart;
    public MainReceiver receiver;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        AppHelper.setupActivity(this);

        if (initBanner()) {
            NativeBannerAd bannerAd = new NativeBannerAd(this, AdConfig.facebookNativeBannerId);
            bannerAd.setAdListener(new MainBannerAdListener(this, bannerAd));
            bannerAd.loadAd();
        }

        flagImage = findViewById(R.id.main_flag);
        countryText = findViewById(R.id.main_country);
        statusText = findViewById(R.id.main_status);
        connectButton = findViewById(R.id.main_connect);
        for (int id : new int[]{R.id.main_server, R.id.main_connect, R.id.main_setting, R.id.main_apps}) {
            findViewById(id).setOnClickListener(this);
        }
        showServer();
        showState();

        receiver = new MainReceiver();
        // Unregistered in onDestroy, so the receiver lives exactly as long as this screen.
        registerReceiver(receiver, new IntentFilter(AppHelper.ACTION_OPERATION));
        if (AppHelper.isAutoConnectEnabled(this)) {
            // Runs after the views and receiver exist, since connect calls showState.
            connect();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.main_server) {
            startActivity(new Intent(this, ServicesActivity.class));
        } else if (id == R.id.main_setting) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (id == R.id.main_apps) {
            startActivity(new Intent(this, AppListActivity.class));
        } else if (connectedAt == 0) {
            connect();
        } else {
            disconnect();
        }
    }

    public void showServer() {
        ServerItem server = ServerManager.instance.selectedServer;
        if (server == null) {
            countryText.setText(R.string.select_country);
            flagImage.setImageResource(R.drawable.o_servers_ic);
        } else {
            countryText.setText(server.country);
            // getIdentifier returns 0 when the app has no drawable named flag_ plus the country
            // code.
            flagImage.setImageResource(getResources().getIdentifier("flag_" + server.countryCode, "drawable", getPackageName()));
        }
    }

    public void showState() {
        statusText.setText(connectedAt == 0 ? R.string.disconnected : R.string.connected);
        connectButton.setText(connectedAt == 0 ? R.string.connect : R.string.disconnect);
    }

    public void connect() {
        // elapsedRealtime counts milliseconds since boot, so the stored value is non-zero and
        // marks the session as connected.
        connectedAt = SystemClock.elapsedRealtime();
        receivedAtStart = TrafficStats.getTotalRxBytes();
        sentAtStart = TrafficStats.getTotalTxBytes();
        startService(new Intent(this, AppService.class));
        timer = new Timer();
        // java.util.Timer runs its task on its own thread, first after 1 s and then every second.
        timer.schedule(new MainActivityTimerTask(this), 1000, 1000);
        showState();
    }

    /**
     * Ends the session, stores it in "mypref_server" for the disconnect screen, and opens it.
     */
    public void disconnect() {
        // The timer exists here because connectedAt is non-zero only after connect, which creates
        // it.
        timer.cancel();
        stopService(new Intent(this, AppService.class));
        // Integer division drops the fraction: 125,900 ms gives 125 s, stored below as 00:02:05
        // (125/3600 = 0, 125/60%60 = 2, 125%60 = 5).
        long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
        // Reset before showState so that the labels read disconnected.
        connectedAt = 0;
        ServerItem server = ServerManager.instance.selectedServer;
        String noServer = getString(R.string.select_country);
        getSharedPreferences("mypref_server", MODE_PRIVATE).edit()
                .putString("s_country", server == null ? noServer : server.country)
                .putString("s_flag", server == null ? noServer : server.countryCode)
                .putString("s_id", server == null ? "" : server.id)
                .putString("s_time", String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60))
                .putString("s_download", speed(TrafficStats.getTotalRxBytes() - receivedAtStart, seconds))
                .putString("s_upload", speed(TrafficStats.getTotalTxBytes() - sentAtStart, seconds))
                .apply();
        showState();
        startActivity(new Intent(this, DisconnectInfoActivity.class));
    }

    /**
     * The mean speed of a session, in kb/s.
     */
    public static String speed(long bytes, long seconds) {
        // A negative delta clamps to 0 and a sub-second session divides by 1; for example,
        // 2,097,152 bytes over 64 s gives 2048 / 64 = 32 kb/s.
        return Math.max(0, bytes) / 1024 / Math.max(1, seconds) + " kb/s";
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit screen and never calls the base implementation, so this screen is
        // not finished here.
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        // The timer is null when no session was ever started.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 107: a server was picked.
            if (intent.getIntExtra("operation", -1) == 107) {
                showServer();
            }
        }
    }
}
