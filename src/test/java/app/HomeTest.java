/*
 * Tests of the home screen. A server preset in ServerManager shows as its country, and the connect
 * button starts AppService. After a disconnect, the button stops the service and opens the
 * disconnect screen with the session's country, id, running time and speed. Other tests cover the
 * auto-connect setting, the back button and the settings button.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.fastersupervpn.secureporxy.speedsecurevpn.R;

import com.syravel.freevpn.vpnproxymaster.activity.DisconnectInfoActivity;
import com.syravel.freevpn.vpnproxymaster.activity.ExitActivity;
import com.syravel.freevpn.vpnproxymaster.activity.MainActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SettingActivity;
import com.syravel.freevpn.vpnproxymaster.service.AppService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import model.ServerItem;
import server.ServerManager;

public class HomeTest extends AppTest {
    /**
     * Builds a ServerItem with only the fields the screens read.
     */
    static ServerItem server(String id, String country, String code) {
        ServerItem server = new ServerItem();
        server.id = id;
        server.country = country;
        server.countryCode = code;
        return server;
    }

    @Test
    public void connectThenDisconnectShowsThatSession() throws Exception {
        // The pick is set before the screen starts, so the screen reads it at creation.
        ServerManager.instance.selectedServer = server("de-01", "Germany", "de");
        MainActivity home = start(MainActivity.class);
        assertEquals("Germany", home.countryText.getText().toString());
        // No service runs until the button is tapped.
        assertNull(shadowOf(home).getNextStartedService());

        home.connectButton.performClick();
        assertEquals(AppService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertEquals("Disconnect", home.connectButton.getText().toString());
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds, which the disconnect screen later shows
        // as 01:02:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3725));
        home.connectButton.performClick();

        // Disconnecting stops the service that connecting started.
        assertEquals(AppService.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
        assertEquals("Connect", home.connectButton.getText().toString());
        DisconnectInfoActivity info = next(home, DisconnectInfoActivity.class);
        assertEquals("Germany", info.countryName.getText().toString());
        assertEquals("de-01", info.countryId.getText().toString());
        assertEquals("01:02:05", info.timeText.getText().toString());
        assertEquals("0 kb/s", info.downloadText.getText().toString());
    }

    @Test
    public void autoConnectSettingConnectsAtStart() {
        // With this setting stored as 0, the home screen connects as soon as it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("vpn_auto_connect_when_starts_1", 0).commit();
        MainActivity home = start(MainActivity.class);
        assertEquals(AppService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertEquals("Connected", home.statusText.getText().toString());
    }

    @Test
    public void backOpensTheExitScreenAndSettingsOpen() {
        MainActivity home = start(MainActivity.class);
        // Back does not close the home screen; it opens the exit screen.
        home.onBackPressed();
        next(home, ExitActivity.class);
        home.findViewById(R.id.main_setting).performClick();
        next(home, SettingActivity.class);
    }
}
