/*
 * Tests of the server picker. ServerLoader fills the list from the stubbed API, and tapping a row
 * picks that server and closes the picker. While connected, the pick moves the session by starting
 * AppService again. A refresh without a network shows a toast, and the spinner still stops once
 * loading ends. A refresh during a load only sets ServerLoader.needReload, which makes the running
 * loader fetch the list once more. A page created later is filled with data that came before it
 * was shown. In a right-to-left locale the pages are swapped.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.syravel.freevpn.vpnproxymaster.activity.MainActivity;
import com.syravel.freevpn.vpnproxymaster.activity.ServicesActivity;
import com.syravel.freevpn.vpnproxymaster.service.AppService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import fragment.ServerListFragment;
import loader.ServerLoader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import server.ServerManager;

public class ServerPickerTest extends AppTest {
    /**
     * Builds the row view through the adapter and reads its country text; no visible layout is
     * needed.
     */
    static String country(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.server_country)).getText().toString();
    }

    @Test
    public void listFromTheApiAndATapPicksTheServer() throws Exception {
        MainActivity home = start(MainActivity.class);
        home.findViewById(R.id.main_server).performClick();
        ServicesActivity picker = next(home, ServicesActivity.class);
        // The list view exists only once the fragment has its view, and the stub gives five
        // servers.
        idleUntil(() -> picker.fragment.listView != null && picker.fragment.listView.getCount() == 5);
        ListView list = picker.fragment.listView;
        assertEquals("United States", country(list, 0));
        assertFalse(picker.swipeRefreshLayout.isRefreshing());

        // While connected, the session moves to the picked server: the service starts again.
        Robolectric.buildService(AppService.class).create();
        // Row 2 is Germany in the stubbed order.
        list.performItemClick(null, 2, 2);
        assertTrue(picker.isFinishing());
        // The home screen updates through the main looper, so the test polls until the new country
        // shows.
        idleUntil(() -> home.countryText.getText().toString().equals("Germany"));
        // ServerChangedRunnable starts AppService again only while AppService.instance is set.
        assertEquals(AppService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void refreshWithoutNetworkSaysSoAndStopsTheSpinner() throws Exception {
        ServicesActivity picker = start(ServicesActivity.class);
        // The first load must finish before the refresh, so that its spinner is not mistaken for
        // the refresh's spinner.
        idleUntil(() -> !picker.swipeRefreshLayout.isRefreshing());
        ConnectivityManager manager = (ConnectivityManager) picker.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the picker treat the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        picker.refreshButton.performClick();
        assertEquals(picker.getString(R.string.tip_no_network_desc), ShadowToast.getTextOfLatestToast());
        // The click turns the spinner on; it goes off later, when the broadcast comes that
        // ServerLoader sends even after a failed load.
        assertTrue(picker.swipeRefreshLayout.isRefreshing());
        idleUntil(() -> !picker.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void refreshDuringALoadLoadsOnceMore() throws Exception {
        ServicesActivity picker = start(ServicesActivity.class);
        idleUntil(() -> !picker.swipeRefreshLayout.isRefreshing());
        // Each answer is delayed 300 ms, so the second click lands while the first load is still
        // running.
        final Dispatcher served = api.getDispatcher();
        api.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return served.dispatch(request).setHeadersDelay(300, TimeUnit.MILLISECONDS);
            }
        });
        int before = api.getRequestCount();
        picker.refreshButton.performClick();
        // Waiting for the first request makes sure the loader is running before the second click.
        idleUntil(() -> api.getRequestCount() == before + 1);
        picker.refreshButton.performClick();
        // The second click starts no new loader; it only sets needReload, and the running loader's
        // do-while loop then fetches the list once more.
        assertTrue(ServerLoader.needReload);
        idleUntil(() -> !ServerLoader.isRunning && !picker.swipeRefreshLayout.isRefreshing());
        // Exactly two requests: the first load and the one repeat.
        assertEquals(before + 2, api.getRequestCount());
        assertEquals(5, picker.fragment.listView.getCount());
    }

    @Test
    public void serversThatComeBeforeTheListShowOnceItExists() throws Exception {
        ServicesActivity picker = start(ServicesActivity.class);
        idleUntil(() -> !picker.swipeRefreshLayout.isRefreshing());
        // The fragment gets the list before it is added to the screen, and its rows appear once
        // its view has been created.
        ServerListFragment page = new ServerListFragment();
        page.updateData(ServerManager.instance.serverData);
        picker.getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_google, page).commitNow();
        assertEquals("Japan", country(page.listView, 3));
    }

    @Test
    @Config(qualifiers = "ar")
    public void rightToLeftSwapsThePages() throws Exception {
        ServicesActivity picker = start(ServicesActivity.class);
        assertTrue(picker.tabOrderSwapped);
        // Swapped, the first page belongs to fragment2, and fragment2 is also the current
        // fragment.
        assertSame(picker.fragment2, ((ServicesActivity.ServicesPagerAdapter) picker.viewPager.getAdapter()).getItem(0));
        assertSame(picker.fragment2, picker.fragment);
        // Moving to the second page makes fragment1 current and moves the tab selection to
        // position 1.
        picker.viewPager.setCurrentItem(1);
        assertSame(picker.fragment1, picker.fragment);
        assertEquals(1, picker.tabSelectView.currentPosition);
    }
}
