package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import entity.ServerData;

/**
 * A page of the server picker: a list of the servers. Data that comes before the list exists is
 * kept and shown once it does.
 */
public abstract class BaseServerFragment extends Fragment {
    public ListView listView;
    public ServerData data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        if (data != null) {
            showData(data);
        }
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
    }

    public void updateData(ServerData data) {
        this.data = data;
        if (listView != null) {
            showData(data);
        }
    }

    protected abstract void showData(ServerData data);
}
