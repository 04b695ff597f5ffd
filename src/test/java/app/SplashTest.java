/*
 * Tests how the splash screen handles its two remote inputs: the more-apps list it fetches into
 * the static SplashActivity.moreAppList, and the Remote Config callback that fills AdConfig.
 * Because these are static fields, each test either waits for the list to settle or sets sentinel
 * values before checking. The callbacks are also called directly with error and failure results,
 * so that those paths are tested without any network.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.google.android.gms.tasks.Tasks;

import com.syravel.freevpn.vpnproxymaster.Data.ApiService;
import com.syravel.freevpn.vpnproxymaster.Data.AppList;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ads.ui.AppListCallback;
import ads.ui.RemoteConfigCallback;
import config.AdConfig;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class SplashTest extends AppTest {
    /**
     * Keeps list order, so the assert checks order as well as which names remain.
     */
    static List<String> names() {
        List<String> names = new ArrayList<>();
        for (AppList.DATum app : SplashActivity.moreAppList) {
            names.add(app.getName());
        }
        return names;
    }

    @Test
    public void appListKeepsOnlyTheAppsNotInstalled() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.musicplayer";
        // Installed before the splash starts so the filtering sees it: three apps served, one
        // installed, two left.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        start(SplashActivity.class);
        // The list is filled asynchronously, so the test waits for it instead of checking right
        // away.
        idleUntil(() -> !SplashActivity.moreAppList.isEmpty());
        assertEquals(List.of("Photo Editor", "File Manager"), names());
    }

    @Test
    public void aFailedAnswerLeavesTheListAsItWas() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // Nothing is installed here, so all three apps stay.
        idleUntil(() -> SplashActivity.moreAppList.size() == 3);
        AppListCallback callback = new AppListCallback(splash);
        Call<AppList> call = ApiService.create(splash).getAppList();
        // A 500 error response must neither clear nor replace the list already loaded.
        callback.onResponse(call, Response.error(500, ResponseBody.create("{}", MediaType.get("application/json"))));
        assertEquals(3, SplashActivity.moreAppList.size());
        callback.onFailure(call, new IOException("offline"));
        // The failure path is expected to cancel the call it was handed.
        assertTrue(call.isCanceled());
        assertEquals(3, SplashActivity.moreAppList.size());
    }

    @Test
    public void aFailedRemoteConfigFetchLeavesTheAdConfig() {
        SplashActivity.remoteConfigLoaded = false;
        // Sentinel values: any write by the failure path would change them.
        AdConfig.facebookNativeBannerId = "before";
        // A null context is passed, so the test would throw if the failure path dereferenced it.
        new RemoteConfigCallback(null).onComplete(Tasks.<Void>forException(new IOException("offline")));
        assertFalse(SplashActivity.remoteConfigLoaded);
        assertEquals("before", AdConfig.facebookNativeBannerId);
        // No interstitial ad may be created when the fetch fails.
        assertNull(AdConfig.interstitialAd);
    }
}
