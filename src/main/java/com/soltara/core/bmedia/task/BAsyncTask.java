package com.soltara.core.bmedia.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a Callable on a background thread and delivers its result or failure on the main thread.
 */
public class BAsyncTask {

    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public <R> void execute(Callable<R> callable, Callback<R> callback) {
        executor.execute(() -> {
            try {
                R result = callable.call();
                mainHandler.post(() -> {
                    if (callback != null) callback.onSuccess(result);
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                mainHandler.post(() -> {
                    if (callback != null) callback.onFailure(ex);
                });
            }
        });
    }

    public <R> void executeAsync(Callable<R> callable, Callback<R> callback) {
        execute(callable, callback);
    }

    /**
     * Stops the running work; results not delivered yet are dropped. The task takes no more work.
     */
    public void cancel() {
        executor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
    }

    public interface Callback<R> {
        void onSuccess(R result);

        void onFailure(Exception e);
    }
}
