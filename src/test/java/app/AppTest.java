package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import config.AdConfig;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import server.ServerManager;

/**
 * What the tests share: the API stand-in (stubs/api served by MockWebServer on the port of the
 * app's api_base_url setting), a fresh app state, and ways to run the main looper and screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public MockWebServer api;

    @Before
    public void serveApi() throws Exception {
        SplashActivity.moreAppList.clear();
        ServerManager.instance.serverData = null;
        ServerManager.instance.selectedServer = null;
        AdConfig.interstitialAd = null;
        AdConfig.interstitialShowing = false;
        AdConfig.rateShown = false;
        api = new MockWebServer();
        api.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                File file = new File("stubs/api" + request.getPath());
                try {
                    return new MockResponse().setBody(new String(Files.readAllBytes(file.toPath())));
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        api.start(HttpUrl.get(url).port());
    }

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    /** Runs the main looper until the condition holds; work from other threads lands there. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Starts the screen as Android would: created, started, resumed and visible. */
    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The next screen that the given one started, started in its turn. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + screen.getSimpleName() + ", but " + intent);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
