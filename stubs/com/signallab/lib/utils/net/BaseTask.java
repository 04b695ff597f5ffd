package com.signallab.lib.utils.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for signallab's BaseTask (an outside library no registry serves): doInBackground runs
 * off the main thread; onPrepare, onSuccess and onError run on it.
 */
public abstract class BaseTask {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTaskListener listener;

    public interface OnTaskListener {
        void onPrepare();

        void onSuccess(Object result);

        void onError();
    }

    public void setListener(OnTaskListener listener) {
        this.listener = listener;
    }

    protected abstract Object doInBackground() throws Exception;

    public void exect() {
        if (listener != null) {
            listener.onPrepare();
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = doInBackground();
                } catch (Exception e) {
                    result = e;
                }
                final Object outcome = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (outcome instanceof Exception) {
                            listener.onError();
                        } else {
                            listener.onSuccess(outcome);
                        }
                    }
                });
            }
        });
    }
}
