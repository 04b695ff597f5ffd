package loader;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syravel.freevpn.vpnproxymaster.Data.ApiService;

import java.io.IOException;

import entity.ServerData;
import helper.AppHelper;
import retrofit2.Response;
import server.ServerManager;

/**
 * Loads the server list off the main thread into ServerManager, then broadcasts operation 105.
 * A reload asked for while one runs (needReload) runs once more after it.
 */
public class ServerLoader extends Thread {
    public static volatile boolean isRunning;
    public static volatile boolean needReload;

    public final Context context;
    public final boolean needToUpdateUi;

    public ServerLoader(Context context, boolean needToUpdateUi) {
        this.context = context.getApplicationContext();
        this.needToUpdateUi = needToUpdateUi;
    }

    @Override
    public synchronized void start() {
        isRunning = true;
        super.start();
    }

    @Override
    public void run() {
        do {
            needReload = false;
            try {
                ServerManager.instance.serverData = load(context);
            } catch (Exception e) {
                // A bad answer too, so that isRunning clears and the broadcast goes out.
                Log.e("ServerLoader", "server list failed", e);
            }
        } while (needReload);
        isRunning = false;
        // Sent on failure too, so the picker stops its spinner.
        context.sendBroadcast(new Intent(AppHelper.ACTION_OPERATION).putExtra("operation", 105).putExtra("need_to_update_ui", needToUpdateUi));
    }

    /**
     * The server list from the API; throws when it can't be had.
     */
    public static ServerData load(Context context) throws IOException {
        Response<ServerData> response = ApiService.create(context).getServers().execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("server list: " + response.code());
        }
        return response.body();
    }
}
