/*
 * A TimerTask whose each run posts a Runnable to MainActivity's UI thread through runOnUiThread;
 * the posted Runnable's body is empty.
 */
package ads.ui;

import com.syravel.freevpn.vpnproxymaster.activity.MainActivity;

import java.util.TimerTask;

public class MainActivityTimerTask extends TimerTask {
    public final MainActivity activity;

    public MainActivityTimerTask(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

}
