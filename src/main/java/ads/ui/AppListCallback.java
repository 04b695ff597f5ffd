/*
 * Handles the Retrofit response for an app list. On a 200 status it reads the body's DATA list and
 * looks up each package name with the activity's PackageManager. Each entry whose lookup throws
 * NameNotFoundException is appended to the static SplashActivity.moreAppList. Failures and other
 * statuses are only logged, and a failed call is also cancelled.
 */
package ads.ui;

import android.content.pm.PackageManager;
import android.util.Log;

import com.syravel.freevpn.vpnproxymaster.Data.AppList;
import com.syravel.freevpn.vpnproxymaster.activity.SplashActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds the listed apps that are not installed on this device to SplashActivity.moreAppList.
 */
public class AppListCallback implements Callback<AppList> {

    public final SplashActivity activity;

    public AppListCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AppList> call, Response<AppList> response) {
        // Only the status 200 is processed; any other status just logs its message.
        if (response.code() == 200) {
            Log.e("llll.....", "....AppList...response :: " + response);
            AppList catList = response.body();
            Log.e("llll.....", "....AppList.....catList :: " + catList);
            // A null body or an empty list leaves SplashActivity.moreAppList unchanged.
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
                    // The returned PackageInfo is ignored; only whether the lookup throws decides
                    // the installed flag, and GET_ACTIVITIES merely widens what would be returned.
                    packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                if (!installed) {
                    // Entries are only appended here, with no check against what the shared list
                    // already holds.
                    SplashActivity.moreAppList.add(app_List.get(i));
                }

            }
            // Logs every entry of the shared list, including any added before this response, not
            // just the ones added above.
            for (int j = 0; j < SplashActivity.moreAppList.size(); j++) {
                Log.e(">>>>hhh.....", "....use_app_List...00..app_List :: " + SplashActivity.moreAppList.get(j).getName());
            }
            Log.e("llll.....", "....AppList.....app_List :: " + app_List);
        } else {
            Log.e("llll.....", "....AppList...response :: " + response.message());
        }
    }

    @Override
    public void onFailure(Call<AppList> call, Throwable t) {
        // The shared list is not touched on failure; the call is cancelled and both it and the
        // error are logged.
        call.cancel();
        Log.e("llll.....", ".........AppList...................call :: " + call);
        Log.e("llll.....", "..........AppList..................t :: " + t);
    }
}
