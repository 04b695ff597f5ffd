package server;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.syravel.freevpn.vpnproxymaster.app.AppContext;
import com.syravel.freevpn.vpnproxymaster.service.AppService;

import entity.ServerData;
import model.ServerItem;

/**
 * The loaded server list and the picked server, shared by the screens.
 */
public class ServerManager {
    public static final ServerManager instance = new ServerManager();

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ServerData serverData;
    public ServerItem selectedServer;
    public boolean countingRefresh;
    public int refreshCount;

    /**
     * Applies a new pick: while connected, the session moves to the picked server.
     */
    public class ServerChangedRunnable implements Runnable {
        @Override
        public void run() {
            if (AppService.instance != null) {
                AppContext.instance.startService(new Intent(AppContext.instance, AppService.class));
            }
        }
    }
}
