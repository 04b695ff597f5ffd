/*
 * Starts the app the way the launcher does, follows SplashActivity until it hands over to
 * MainActivity, prints the home screen's visible texts, and checks that the Remote Config defaults
 * reached AdConfig.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;


import com.syravel.freevpn.vpnproxymaster.activity.MainActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import config.AdConfig;

/**
 * The start: the app from its launcher entry to the home screen, whose visible texts it prints.
 */
public class StartApp extends AppTest {
    @Test
    public void launcherOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must point at the splash screen.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // Waits until the splash finishes itself; only then is the home screen expected.
        idleUntil(() -> splash.isFinishing());
        MainActivity home = next(splash, MainActivity.class);
        System.out.println("Home screen shows: " + visibleTexts(home.getWindow().getDecorView()));

        // The remote config defaults reached AdConfig on the way.
        assertTrue(SplashActivity.remoteConfigLoaded);
        // With nothing new fetched, these are the defaults from the app's remote config XML.
        assertEquals("fb-native-banner", AdConfig.facebookNativeBannerId);
        assertTrue(AdConfig.useFacebookNative);
        // The more-apps list arrives apart from the switch to home, so it is waited for too.
        idleUntil(() -> SplashActivity.moreAppList.size() == 3);
    }
}
