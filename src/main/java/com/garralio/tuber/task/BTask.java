/*
 * Callable that logs its value, sleeps for delayMillis, then returns that value; an interrupt
 * during the sleep, such as from Future.cancel(true), makes call throw InterruptedException
 * instead.
 */
package com.garralio.tuber.task;

import android.util.Log;

import java.util.concurrent.Callable;

public class BTask<T> implements Callable<T> {
  public static final String TAG = "BTask";
  public final T value;
  public final long delayMillis;

  public BTask(T value, long delayMillis) {
    this.value = value;
    this.delayMillis = delayMillis;
  }

  @Override
  public T call() throws Exception {
    Log.d(TAG, "call: " + value);
    Thread.sleep(delayMillis);
    return value;
  }

}
