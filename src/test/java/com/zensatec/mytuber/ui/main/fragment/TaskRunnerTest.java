package com.zensatec.mytuber.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soltara.core.bmedia.task.BAsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * The search screen runs each search through TaskRunner and cancels the previous one when a new
 * query comes: only the newest search reaches the screen, its failure as the search's own error.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {

    private final List<String> shown = new ArrayList<>();

    private final BAsyncTask.Callback<String> screen = new BAsyncTask.Callback<String>() {
        @Override
        public void onSuccess(String result) {
            shown.add(result);
        }

        @Override
        public void onFailure(Exception e) {
            shown.add("failed: " + e.getMessage());
        }
    };

    private static void awaitDone(Future<?> task) throws InterruptedException {
        while (!task.isDone()) Thread.sleep(5);
    }

    @Test
    public void onlyTheNewestSearchReachesTheScreen() throws Exception {
        Future<String> old = TaskRunner.execute(() -> "old results", screen);
        awaitDone(old); // finished, its result waiting for the main thread
        old.cancel(true);
        Future<String> failing = TaskRunner.execute(() -> {
            throw new IOException("offline");
        }, screen);
        awaitDone(failing);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("failed: offline"), shown);
    }
}
