/*
 * Tests of the exit screen. The promoted-apps section stays hidden until SplashActivity has filled
 * its list from the API, tapping a promoted app opens its store page, and the two rate buttons
 * open the app's own store page or close the screen.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.syravel.freevpn.vpnproxymaster.activity.ExitActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;

import org.junit.Test;

public class ExitTest extends AppTest {
    @Test
    public void promotedAppsShowOnlyWhenThereAreSome() throws Exception {
        ExitActivity exit = start(ExitActivity.class);
        // While the shared list is empty, the whole promoted-apps layout is hidden.
        assertEquals(View.GONE, exit.moreLayout.getVisibility());

        // The list that the splash fills from the API.
        start(SplashActivity.class);
        idleUntil(() -> SplashActivity.moreAppList.size() == 3);
        exit = start(ExitActivity.class);
        assertEquals(View.VISIBLE, exit.moreLayout.getVisibility());
        RecyclerView grid = exit.mRecyclerView;
        // The grid holds one cell for each of the three stubbed apps.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(visibleTexts(grid).contains("Music Player"));
        // The second cell is Music Player, so the tap opens that app's store page.
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.musicplayer", shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateUsOpensTheStoreAndRateNowLeaves() {
        ExitActivity exit = start(ExitActivity.class);
        exit.findViewById(R.id.btn_rate_us).performClick();
        assertEquals("market://details?id=com.fastersupervpn.secureporxy.speedsecurevpn", shadowOf(exit).getNextStartedActivity().getDataString());
        // Rate now closes the exit screen, so the app is left.
        exit.findViewById(R.id.btn_ratenow).performClick();
        assertTrue(exit.isFinishing());
    }
}
