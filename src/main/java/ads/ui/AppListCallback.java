package ads.ui;

import android.content.pm.PackageManager;
import android.util.Log;

import com.syravel.freevpn.vpnproxymaster.Data.AppList;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;

import java.util.List;

import da.b_2;
import da.d_2;
import da.n_2;

/**
 * Adds the listed apps that are not installed on this device to SplashActivity.appList.
 */
public class AppListCallback implements d_2<AppList> {

    public final SplashActivity activity;

    public AppListCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<AppList> call, n_2<AppList> response) {
        // Only the value 200 in response.a.d is processed; any other value just logs response.a.e.
        if (response.a.d == 200) {
            Log.e("llll.....", "....AppList...response :: " + response);
            AppList catList = response.b;
            Log.e("llll.....", "....AppList.....catList :: " + catList);
            // A null body or an empty list leaves SplashActivity.appList unchanged.
            if (catList == null) {
                return;
            }
            List<AppList.DATum> app_List = catList.getDATA();
            if (app_List.isEmpty()) {
                return;
            }
            for (int i = 0; i < app_List.size(); i++) {
                // Keep only the apps that are not installed on this device
                String packageName = app_List.get(i).getPackageName();
                PackageManager packageManager = activity.getPackageManager();
                boolean installed = true;
                try {
                    // This throws NameNotFoundException for a package that is not installed. That
                    // is the only way installed becomes false.
                    packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                if (!installed) {
                    // Entries are appended without clearing the shared list, so each successful
                    // response adds its apps again.
                    SplashActivity.appList.add(app_List.get(i));
                }

            }
            for (int j = 0; j < SplashActivity.appList.size(); j++) {
                Log.e(">>>>hhh.....", "....use_app_List...00..app_List :: " + SplashActivity.appList.get(j).getName());
            }
            Log.e("llll.....", "....AppList.....app_List :: " + app_List);
        } else {
            Log.e("llll.....", "....AppList...response :: " + response.a.e);
        }
    }

    @Override
    public void b(b_2<AppList> call, Throwable t) {
        // On failure the call is cancelled and logged; the app list stays as it was.
        call.cancel();
        Log.e("llll.....", ".........AppList...................call :: " + call);
        Log.e("llll.....", "..........AppList..................t :: " + t);
    }
}
