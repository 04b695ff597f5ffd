package adapters;

import android.content.Context;

import com.syravel.freevpn.vpnproxymaster.Data.AppList;

import java.util.List;

/**
 * The promoted apps as grid tiles: the same items as ListAppAdapter.
 */
public class GridAppAdapter extends ListAppAdapter {
    public GridAppAdapter(Context context, List<AppList.DATum> apps) {
        super(context, apps);
    }
}
