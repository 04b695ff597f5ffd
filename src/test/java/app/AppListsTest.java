/*
 * Tests of the more-apps list that SplashActivity fills from the stubbed API, both on the
 * more-apps screen and behind the home screen's apps button.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.syravel.freevpn.vpnproxymaster.activity.AppListActivity;
import com.syravel.freevpn.vpnproxymaster.activity.MainActivity;
import com.syravel.freevpn.vpnproxymaster.activity.MoreAppActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;

import org.junit.Test;

import java.util.List;

public class AppListsTest extends AppTest {
    @Test
    public void moreAppsListsTheAppsOrSaysThereIsNoInternet() throws Exception {
        MoreAppActivity more = start(MoreAppActivity.class);
        // Before the splash has loaded anything, the list is empty, so the screen shows its
        // no-internet text instead of the list.
        assertEquals(View.VISIBLE, more.internetText.getVisibility());
        assertEquals(View.GONE, more.recyclerView.getVisibility());

        start(SplashActivity.class);
        // The list is loaded off the main thread, so the test polls until all three stubbed apps
        // have arrived.
        idleUntil(() -> SplashActivity.moreAppList.size() == 3);
        more = start(MoreAppActivity.class);
        assertEquals(View.GONE, more.internetText.getVisibility());
        assertTrue(visibleTexts(more.recyclerView).contains("Photo Editor"));
    }

    @Test
    public void homeOpensTheAppListUnderItsBanner() throws Exception {
        start(SplashActivity.class);
        idleUntil(() -> SplashActivity.moreAppList.size() == 3);
        MainActivity home = start(MainActivity.class);
        home.findViewById(com.fastersupervpn.secureporxy.speedsecurevpn.R.id.main_apps).performClick();
        AppListActivity list = next(home, AppListActivity.class);
        List<String> texts = visibleTexts(list.getWindow().getDecorView());
        // The first text is the ad label, and the three apps follow in the order the API returns
        // them.
        assertEquals(List.of("Ad", "Photo Editor", "Music Player", "File Manager"), texts);
    }
}
