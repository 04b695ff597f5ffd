/*
 * Robolectric tests of the ad slots on each screen. Each test starts with the Facebook native and
 * native-banner formats preferred, and with the shared app state reset by AppTest. When no test
 * has queued an ad through a fillNextLoad call, the loaders are expected to report no fill. A test
 * starts screens, idles the main looper so that load callbacks posted there run, and then checks
 * which views are visible and which texts they show. The tests cover the placeholder fallback,
 * Facebook and Google native layouts, replacing a loaded ad, the splash interstitial and the
 * app-open ad.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.NativeAdBase;
import com.syravel.freevpn.vpnproxymaster.activity.AppListActivity;
import com.syravel.freevpn.vpnproxymaster.activity.DisconnectInfoActivity;
import com.syravel.freevpn.vpnproxymaster.activity.ExitActivity;
import com.syravel.freevpn.vpnproxymaster.activity.MainActivity;
import com.syravel.freevpn.vpnproxymaster.activity.MoreAppActivity;
import com.syravel.freevpn.vpnproxymaster.activity.ServicesActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SettingActivity;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;
import com.syravel.freevpn.vpnproxymaster.model.AppOpenManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import adinternal.AdmobNativeAd;
import ads.AdLoader;
import ads.InterstitialAd;
import config.AdConfig;

public class AdsTest extends AppTest {
    @Before
    public void facebookFirst() {
        AdConfig.useFacebookNative = true;
        AdConfig.useFacebookNativeBanner = true;
    }

    /**
     * Fails on the first view that is not VISIBLE; with no views given it passes.
     */
    static void assertAllShown(View... views) {
        for (View view : views) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
    }

    /**
     * No ad is queued, so every slot is expected to end on its placeholder views.
     */
    @Test
    public void noFillWalksTheFallbackChainToThePlaceholders() {
        MainActivity home = start(MainActivity.class);
        AppListActivity list = start(AppListActivity.class);
        ServicesActivity picker = start(ServicesActivity.class);
        MoreAppActivity more = start(MoreAppActivity.class);
        ExitActivity exit = start(ExitActivity.class);
        SettingActivity setting = start(SettingActivity.class);
        DisconnectInfoActivity info = start(DisconnectInfoActivity.class);
        // Facebook answered no fill, then Google did.
        assertAllShown(home.loadingView, home.placeholder, home.bannerContainer);
        assertAllShown(list.loadingView, list.placeholder, list.bannerContainer);
        assertAllShown(picker.facebookBannerText, picker.googleAdContainer, picker.nativeAdLayout);
        assertAllShown(more.facebookBannerText, more.googleBannerContainer, more.facebookBannerLayout);
        assertAllShown(exit.bigAdContainer, exit.adPlaceholder, exit.space);
        assertAllShown(setting.bigAdContainer, setting.adPlaceholder, setting.spacer);
        assertAllShown(info.bigAdContainer, info.adPlaceholder, info.space);
        // The exit placeholder is visible but holds no text, because no ad was laid out in it.
        assertTrue(visibleTexts(exit.adPlaceholder).isEmpty());
    }

    @Test
    public void aFilledFacebookAdIsLaidOutInItsSlot() {
        // The queued fields are expected to appear in layout order, with a fixed "Sponsored" label
        // placed after the first one.
        NativeAdBase.fillNextLoad("Acme", "Fast phones", "1k likes", "Buy");
        SettingActivity setting = start(SettingActivity.class);
        // The fill arrives through the main looper, so it must be idled before the views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, setting.spaceLabel.getVisibility());
        assertEquals(List.of("Acme", "Sponsored", "1k likes", "Fast phones", "Buy"), visibleTexts(setting.nativeAdContainer));

        // The null fields leave their text views empty, and visibleTexts skips empty views, so
        // only the first field and the label remain.
        NativeAdBase.fillNextLoad("Acme", null, null, null);
        MainActivity home = start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.loadingView.getVisibility());
        assertEquals(List.of("Acme", "Sponsored"), visibleTexts(home.bannerContainer));
    }

    @Test
    public void aFilledGoogleAdIsLaidOutInItsSlot() {
        // With the Facebook native flag off, the big slot loads through AdLoader.
        AdConfig.useFacebookNative = false;
        AdmobNativeAd first = new AdmobNativeAd("Old", null, null, null);
        AdLoader.fillNextLoad(first);
        DisconnectInfoActivity info = start(DisconnectInfoActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Old"), visibleTexts(info.adPlaceholder));
        // While the Google ad fills the placeholder, the big Facebook container is hidden.
        assertEquals(View.GONE, info.bigAdContainer.getVisibility());

        // A second ad replaces the first, which is destroyed.
        AdLoader.fillNextLoad(new AdmobNativeAd("Acme", "Fast phones", "Buy", null));
        // Reloading on the same screen takes the next queued ad.
        info.loadNativeAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad that is replaced must be destroyed, not only hidden.
        assertTrue(first.destroyed);
        assertEquals(List.of("Acme", "Fast phones", "Buy"), visibleTexts(info.adPlaceholder));

        // The home screen's banner, when Google's is the one to load.
        AdConfig.useFacebookNativeBanner = false;
        AdLoader.fillNextLoad(new AdmobNativeAd("Banner", "Body", "Go", null));
        MainActivity home = start(MainActivity.class);
        // No idle is needed here: the banner is already laid out when start returns.
        assertEquals(List.of("Banner", "Body", "Go"), visibleTexts(home.placeholder));
        assertEquals(View.GONE, home.loadingView.getVisibility());
    }

    @Test
    public void aLoadedSplashInterstitialShowsOverTheNextScreenUntilClosed() {
        // Queues a loaded interstitial for the splash screen to pick up.
        InterstitialAd.fillNextLoad();
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdConfig.interstitialAd.isLoaded());
        // With no failure to move on, the time-out opens the home screen.
        assertFalse(splash.isFinishing());
        // Advancing the clock by the splash time-out makes the splash start MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.TIMEOUT_MS));
        next(splash, MainActivity.class);

        // The next screen shows the loaded interstitial as a dialog and marks it as showing.
        start(ExitActivity.class);
        assertTrue(AdConfig.interstitialShowing);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Closing the dialog clears the flag once the main looper runs the close callback.
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdConfig.interstitialShowing);
        // Shown once only.
        start(ExitActivity.class);
        assertFalse(AdConfig.interstitialShowing);
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForeground() {
        // AppOpenManager is built on the application and loads its ad when the looper idles.
        InterstitialAd.fillNextLoad();
        new AppOpenManager(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // A first launch shows no app-open ad.
        assertNull(ShadowDialog.getLatestDialog());

        // While an interstitial is marked as showing, a return to the foreground must not show a
        // second ad on top of it.
        AdConfig.interstitialShowing = true;
        // Pause through resume stands for leaving the app and coming back.
        home.pause().stop().restart().start().resume();
        assertNull(ShadowDialog.getLatestDialog());

        AdConfig.interstitialShowing = false;
        // With no interstitial showing, the return shows the app-open dialog.
        home.pause().stop().restart().start().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
