/*
 * Runnable that ends the pull-to-refresh indicator on ServicesActivity by setting
 * swipeRefreshLayout's refreshing state to false.
 */
package ads.ui;

import com.syravel.freevpn.vpnproxymaster.activity.ServicesActivity;

public class RefreshStopRunnable implements Runnable {
    public final ServicesActivity activity;

    public RefreshStopRunnable(ServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.swipeRefreshLayout.setRefreshing(false);

    }
}
