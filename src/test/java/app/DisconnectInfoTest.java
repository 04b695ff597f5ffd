/*
 * Tests of the screen shown after a disconnect. It reads the last session from the "mypref_server"
 * preferences and picks a flag drawable from the stored flag code, falling back to a generic icon
 * for "Select Country". The screen sometimes opens a rate dialog, and the answer given there is
 * kept in the "mypref" preferences so that the dialog stops coming back.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;

import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.syravel.freevpn.vpnproxymaster.activity.DisconnectInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DisconnectInfoTest extends AppTest {
    static void storeSession(String country, String flag) {
        // commit writes synchronously, so the screen started right after this sees all six keys.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref_server", Context.MODE_PRIVATE).edit()
                .putString("s_country", country).putString("s_flag", flag).putString("s_id", "jp-01")
                .putString("s_time", "00:10:00").putString("s_download", "12 kb/s").putString("s_upload", "3 kb/s").commit();
    }

    /** Opens the screen until its one-in-five rate dialog shows; null when it never does. */
    static Dialog openUntilRateDialog(int tries) {
        // Each try starts a fresh screen.
        for (int i = 0; i < tries; i++) {
            // The dialog count is taken before each start, so a dialog from an earlier try is not
            // mistaken for a new one.
            int shown = ShadowDialog.getShownDialogs().size();
            start(DisconnectInfoActivity.class);
            if (ShadowDialog.getShownDialogs().size() > shown) {
                return ShadowDialog.getLatestDialog();
            }
        }
        // Reached only when no try opened a dialog.
        return null;
    }

    @Test
    public void showsTheStoredSessionAndItsFlag() {
        storeSession("Japan", "jp");
        DisconnectInfoActivity info = start(DisconnectInfoActivity.class);
        assertEquals("Japan", info.countryName.getText().toString());
        assertEquals("jp-01", info.countryId.getText().toString());
        assertEquals("00:10:00", info.timeText.getText().toString());
        assertEquals("12 kb/s", info.downloadText.getText().toString());
        assertEquals("3 kb/s", info.uploadText.getText().toString());
        // The drawable is chosen by name as flag_ followed by the stored code, so "jp" gives
        // flag_jp.
        assertEquals(R.drawable.flag_jp, shadowOf(info.flagImage.getDrawable()).getCreatedFromResId());

        // The placeholder value has no flag, so the default servers icon is shown instead.
        storeSession("Select Country", "Select Country");
        info = start(DisconnectInfoActivity.class);
        assertEquals(R.drawable.o_servers_ic, shadowOf(info.flagImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rateSavesAndOpensTheStoreAboveThreeStars() {
        // Two hundred tries make it very unlikely that the dialog never shows.
        Dialog dialog = openUntilRateDialog(200);
        ((RatingBar) dialog.findViewById(R.id.rate_bar)).setRating(3);
        // At three stars the dialog closes and saves rate_pref as true, but it does not open the
        // store.
        dialog.findViewById(R.id.btn_ratenow).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("rate_pref", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Clearing "mypref" removes rate_pref, so the dialog can show again.
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().clear().commit();
        dialog = openUntilRateDialog(200);
        ((RatingBar) dialog.findViewById(R.id.rate_bar)).setRating(4.5f);
        dialog.findViewById(R.id.btn_ratenow).performClick();
        // Above three stars, the app's own store page is opened.
        assertEquals("market://details?id=com.fastersupervpn.secureporxy.speedsecurevpn",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Once rated, the dialog does not come back.
        assertNull(openUntilRateDialog(30));
    }

    @Test
    public void cancelKeepsTheDialogFromComingBack() {
        Dialog dialog = openUntilRateDialog(200);
        // Cancelling closes the dialog and also stops it from showing on later visits.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(openUntilRateDialog(30));
    }
}
