package com.zensatec.mytuber.ui.main.fragment;

import android.os.Handler;
import android.os.Looper;

import com.soltara.core.bmedia.task.BAsyncTask;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Runs a search off the main thread and hands its result or failure to the callback on the main
 * thread. A task cancelled through the returned Future calls nothing back.
 */
public final class TaskRunner {

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private TaskRunner() {
    }

    public static <R> Future<R> execute(Callable<R> callable, BAsyncTask.Callback<R> callback) {
        SearchTask<R> task = new SearchTask<>(callable, callback);
        executor.execute(task);
        return task;
    }

    private static final class SearchTask<R> extends FutureTask<R> {
        private final BAsyncTask.Callback<R> callback;
        // Set by cancel, even when the result is already waiting on the main thread.
        private volatile boolean dropped;

        SearchTask(Callable<R> callable, BAsyncTask.Callback<R> callback) {
            super(callable);
            this.callback = callback;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            dropped = true;
            return super.cancel(mayInterruptIfRunning);
        }

        @Override
        protected void done() {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (dropped) return;
                try {
                    callback.onSuccess(get());
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    callback.onFailure(cause instanceof Exception ? (Exception) cause : e);
                } catch (InterruptedException e) {
                    callback.onFailure(e);
                }
            });
        }
    }
}
