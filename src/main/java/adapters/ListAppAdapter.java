/*
 * Binds each entry of a promoted-app list to a row inflated from item_app that shows the app's
 * name, and gives the row a click listener that opens the app's store page. Every count and bind
 * reads the list passed in, so a change to that list shows only once the RecyclerView is told of
 * it.
 */
package adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fastersupervpn.secureporxy.speedsecurevpn.R;
import com.syravel.freevpn.vpnproxymaster.Data.AppList;

import java.util.List;

/**
 * The promoted apps by name; a tap opens the app's store page.
 */
public class ListAppAdapter extends RecyclerView.Adapter<ListAppAdapter.AppHolder> {
    public final Context context;
    public final List<AppList.DATum> apps;

    public ListAppAdapter(Context context, List<AppList.DATum> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        // The entry is final so that the listener made on this bind captures this row's app; a
        // recycled holder gets a new listener on its next bind.
        final AppList.DATum app = apps.get(position);
        holder.name.setText(app.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market: scheme is tried first; when no activity handles it, the
                    // ActivityNotFoundException leads to the web store page for the same package
                    // name.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName())));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public AppHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.app_name);
        }
    }
}
