/*
 * Runs a Callable and posts its result or exception to a Callback on the Android main thread.
 * submit and executeAsync run the work on a cached thread pool, and submit also returns a Future
 * that can cancel it; runSync, runNow, dispatchOnTask and runOnTask run it on the calling thread
 * but still deliver through the main-thread handler. notifySuccess and notifyFailure skip the
 * handler and invoke the callback directly.
 */
package com.garralio.tuber.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BAsyncTask {

  public static final int ERROR_CODE_CLIENT = -400;
  public static final int ERROR_CODE_INTERNAL = -500;
  public final ExecutorService executor;
  public final Handler mainHandler;

  public BAsyncTask() {
    executor = Executors.newCachedThreadPool();
    // Bound to the main Looper, so callbacks run on the UI thread whichever thread built this
    // object.
    mainHandler = new Handler(Looper.getMainLooper());
  }

  /**
   * Every exception from call, checked or not, becomes onFailure with ERROR_CODE_INTERNAL. The
   * null check on callback happens later on the main thread, and delivery is always a post, even
   * when already on the main thread.
   */
  public final <R> void callAndPost(Callable<R> callable, Callback<R> callback) {
    try {
      R result = callable.call();
      mainHandler.post(() -> {
        if (callback != null) {
          callback.onSuccess(result);
        }
      });
    } catch (Exception ex) {
      ex.printStackTrace();
      mainHandler.post(() -> {
        if (callback != null) {
          callback.onFailure(ERROR_CODE_INTERNAL, ex);
        }
      });
    }
  }

  public <R> void executeAsync(Callable<R> callable, Callback<R> callback) {
    executor.execute(() -> callAndPost(callable, callback));
  }

  public <R> Future<?> submit(Callable<R> callable, Callback<R> callback) {
    return executor.submit(() -> callAndPost(callable, callback));
  }

  public Handler getHandler() {
    return mainHandler;
  }

  public final void runSync(Callable callable, Callback callback) {
    callAndPost(callable, callback);
  }

  public final void runNow(Callable callable, Callback callback) {
    callAndPost(callable, callback);
  }

  public interface Callback<R> {

    void onSuccess(R result);

    void onFailure(int errCode, Exception ex);
  }

  public static void dispatchOnTask(BAsyncTask task, Callable callable, Callback callback) {
    task.callAndPost(callable, callback);
  }

  public static void runOnTask(BAsyncTask task, Callable callable, Callback callback) {
    task.callAndPost(callable, callback);
  }

  public static void notifySuccess(Callback callback, Object data) {
    if (callback != null) {
      callback.onSuccess(data);
    }
  }

  public static void notifyFailure(Callback callback, Exception ex) {
    if (callback != null) {
      callback.onFailure(ERROR_CODE_INTERNAL, ex);
    }
  }
}
