/*
 * Click handler for a rating dialog. It stores rate_pref as true through the given editor and
 * opens the store listing only when RatingHolder.rating is above 3. It then shows a thank-you
 * toast and dismisses the dialog. The context must be an Activity, because launchMarket casts it.
 */
package ads.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.syravel.freevpn.vpnproxymaster.app.AppContext;

public final class RateClickListener implements View.OnClickListener {

    public final SharedPreferences.Editor editor;
    public final Context context;
    public final Dialog dialog;

    public RateClickListener(SharedPreferences.Editor editor, Context context, Dialog dialog) {
        this.editor = editor;
        this.context = context;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        editor.putBoolean("rate_pref", true);
        editor.apply();
        // RatingBarListener updates this value; with its default of 3.5 and no change by the user,
        // the store listing still opens.
        if (RatingHolder.rating > 3) {
            launchMarket();
        }
        Toast.makeText(context, "Thanks for Rating..", Toast.LENGTH_SHORT).show();
        dialog.dismiss();


    }

    private void launchMarket() {
        try {
            // Tries the market: URI first; if no app handles it, falls back to the web listing,
            // which takes the package name from the activity instead of AppContext.
            String packageName = AppContext.instance.getPackageName();
            ((Activity) context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));


        } catch (ActivityNotFoundException anfe) {
            ((Activity) context).startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + ((Activity) context).getPackageName())));

        }
    }

}
