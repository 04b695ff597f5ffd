package task;

import com.signallab.lib.utils.net.BaseTask;
import com.syravel.freevpn.vpnproxymaster.app.AppContext;

import loader.ServerLoader;
import server.ServerManager;

/**
 * Loads the server list into ServerManager as a BaseTask.
 */
public class ServerListTask extends BaseTask {
    @Override
    protected Object doInBackground() throws Exception {
        return ServerManager.instance.serverData = ServerLoader.load(AppContext.instance);
    }
}
