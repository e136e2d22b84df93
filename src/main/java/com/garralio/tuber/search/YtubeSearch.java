/*
 * Keeps at most one suggestion search live: each call to search cancels unfinished tasks, bumps a
 * generation counter and starts a YtSearchTask whose callbacks compare their generation with the
 * counter, so results from a superseded search are not passed on. pendingTasks is both the list of
 * running futures and the lock that guards the counter.
 */
package com.garralio.tuber.search;

import android.text.TextUtils;
import android.util.Log;

import com.garralio.tuber.task.BAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class YtubeSearch {

  public static final String TAG = "YtubeSearch";
  public static final List<Future<?>> pendingTasks = new ArrayList<>();
  public static final int BUFFER_SIZE = 4096;
  public static final int ERROR_EMPTY_QUERY = 102947;
  // Guarded by pendingTasks; identifies the most recent search.
  private static int searchGeneration = 0;

  private static boolean isCurrent(int generation) {
    synchronized (pendingTasks) {
      return generation == searchGeneration;
    }
  }

  public static void search(final String query, final IYtubeSearchCallback callback) {

    synchronized (pendingTasks) {
      for (Future<?> future : pendingTasks) {
        if (!future.isDone()) {
          // Interrupts the worker. A result it still posts is dropped, since its search is no
          // longer the current one.
          boolean cancel = future.cancel(true);
          Log.d(TAG, "cancel: " + cancel);
        }
      }
      pendingTasks.clear();
      // Captured by the callbacks below; any later search increments the counter, after which
      // isCurrent returns false for this one.
      final int generation = ++searchGeneration;
      // A whitespace-only query counts as empty; a null query throws NullPointerException at trim.
      if (!TextUtils.isEmpty(query.trim())) {
        Future<?> future = new BAsyncTask().submit(new YtSearchTask(query),
            new BAsyncTask.Callback<List<String>>() {
              @Override
              public void onSuccess(List<String> result) {
                if (callback != null && isCurrent(generation)) {
                  callback.onResults(result);
                }
              }

              @Override
              public void onFailure(int errCode, Exception ex) {
                if (callback != null && isCurrent(generation)) {
                  callback.onError(errCode);
                }
              }
            });
        pendingTasks.add(future);
      } else {
        if (callback != null) {
          // Reported at once on the caller's thread while the lock is held, unlike results, which
          // arrive later through the main thread.
          callback.onError(ERROR_EMPTY_QUERY);
        }
      }
    }
  }

  public interface IYtubeSearchCallback {

    void onResults(List<String> results);

    void onError(int errCode);
  }
}
