/*
 * Drives SettingActivity under Robolectric, clicking its switches and checking what each click
 * leaves behind: values in the default SharedPreferences, the foreground state of a running
 * AppService, and the next screen opened. Each test starts its own SettingActivity through
 * AppTest's start and reads results back through the preferences file, Robolectric shadows and the
 * ServiceState singleton.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.syravel.freevpn.vpnproxymaster.activity.MoreAppActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SettingActivity;
import com.syravel.freevpn.vpnproxymaster.service.AppService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import helper.ServiceState;

public class SettingTest extends AppTest {
    @Test
    public void eachSwitchSavesItsValue() {
        SettingActivity setting = start(SettingActivity.class);
        // The asserts read the default preferences file, so they only pass if the activity writes
        // these keys there.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(setting);
        // Updates show by default; the value saved is the inverse of the switch.
        assertTrue(setting.updatesSwitch.isChecked());
        setting.updatesSwitch.performClick();
        // Trace: checked, then a click unchecks it, so true is stored. The default false makes
        // this fail when nothing was written.
        assertTrue(prefs.getBoolean("update_switch_show", false));
        // Starts checked; the service test below turns it off with one click.
        assertTrue(setting.notificationSwitch.isChecked());
        // Auto-connect is off by default and saved as an int: 0 when switched on.
        assertFalse(setting.autoConnectSwitch.isChecked());
        setting.autoConnectSwitch.performClick();
        // The default -1 tells "never written" apart from both 0 and 1. Off, then on, stores 0;
        // on, then off, stores 1.
        assertEquals(0, prefs.getInt("vpn_auto_connect_when_starts_1", -1));
        setting.autoConnectSwitch.performClick();
        assertEquals(1, prefs.getInt("vpn_auto_connect_when_starts_1", -1));

        // The saved values come back on the next visit.
        setting = start(SettingActivity.class);
        // The stored true from the click above must turn into an unchecked switch when the screen
        // is created again.
        assertFalse(setting.updatesSwitch.isChecked());
    }

    @Test
    public void notificationOffTakesTheServiceOutOfTheForeground() {
        // Flags 0 and start id 1; the service must be in the foreground before the switch is
        // touched.
        AppService service = Robolectric.buildService(AppService.class).create().startCommand(0, 1).get();
        assertFalse(shadowOf(service).isForegroundStopped());
        SettingActivity setting = start(SettingActivity.class);
        setting.notificationSwitch.performClick();
        // The default true means a missing key fails this check; only an explicit false passes.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(setting).getBoolean("show_net_speed_notification", true));
        // The switch must reach the already running service, not just the preferences.
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(ServiceState.getInstance().foregroundStopped);
        // With the notification off, a new start stays out of the foreground.
        Robolectric.buildService(AppService.class).create().startCommand(0, 2);
        assertTrue(ServiceState.getInstance().foregroundStopped);
    }

    @Test
    public void batterySwitchShowsTheSystemStateAndMoreAppsOpens() {
        Context app = RuntimeEnvironment.getApplication();
        // Set before the activity starts, so the switch sees the system answer when it is created.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        SettingActivity setting = start(SettingActivity.class);
        assertTrue(setting.batterySwitch.isChecked());
        setting.batterySwitch.performClick();
        // The click must not flip the switch: it reflects the PowerManager state, which the click
        // leaves unchanged.
        assertTrue(setting.batterySwitch.isChecked());

        setting.findViewById(R.id.setting_layout_moreapp).performClick();
        // AppTest's next is given MoreAppActivity as the screen the click should have opened.
        next(setting, MoreAppActivity.class);
    }
}
