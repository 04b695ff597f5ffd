/*
 * Fills the page's list with one row per server from ServerData.servers and hands the tapped
 * server to the host; the cast requires the fragment to sit in a ServicesActivity.
 */
package fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.syravel.freevpn.vpnproxymaster.activity.ServicesActivity;

import entity.ServerData;
import model.ServerItem;

/**
 * A row per server with its flag and country; a tap picks the server.
 */
public class ServerListFragment extends BaseServerFragment {
    @Override
    protected void showData(ServerData data) {
        // Resource 0 is passed because getView inflates item_server itself, so ArrayAdapter's own
        // row layout is never used; each showData call replaces the adapter.
        listView.setAdapter(new ArrayAdapter<ServerItem>(requireContext(), 0, data.servers) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // A recycled row is reused, and both its country text and flag are set again for
                // the current server.
                if (row == null) {
                    row = LayoutInflater.from(getContext()).inflate(R.layout.item_server, parent, false);
                }
                ServerItem server = getItem(position);
                ((TextView) row.findViewById(R.id.server_country)).setText(server.country);
                ((ImageView) row.findViewById(R.id.server_flag)).setImageResource(getContext().getResources().getIdentifier("flag_" + server.countryCode, "drawable", getContext().getPackageName()));
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ServicesActivity) requireActivity()).finishWithSelection((ServerItem) parent.getItemAtPosition(position));
            }
        });
    }
}
