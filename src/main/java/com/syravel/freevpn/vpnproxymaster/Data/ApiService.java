/*
 * Retrofit interface for two JSON endpoints, the promoted app list and the server list, with Gson
 * turning each response into AppList or ServerData. Each call of create builds a new client,
 * reading the base URL from resources.
 */
package com.syravel.freevpn.vpnproxymaster.Data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fastersupervpn.secureporxy.speedsecurevpn.R;

import java.util.concurrent.Executor;

import entity.ServerData;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * The app's API, at the base URL of the api_base_url setting.
 */
public interface ApiService {
    @GET("apps.json")
    Call<AppList> getAppList();

    @GET("servers.json")
    Call<ServerData> getServers();

    /**
     * Retrofit rejects a base URL that does not end in a slash, so api_base_url must end in one
     * for apps.json and servers.json to resolve under it.
     */
    static ApiService create(Context context) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread, as on a phone.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        mainHandler.post(runnable);
                    }
                })
                .build()
                .create(ApiService.class);
    }
}
