/*
 * Searches the device's video and audio containers for one query in two parallel tasks and hands
 * the combined, de-duplicated matches to a listener. search resets the shared state and starts one
 * SearchTask per container on the same BAsyncTask. Each completion, whether it succeeds or fails,
 * goes through collectResults, which appends to results and counts the arrival. When the count
 * reaches expectedResultCount, the counter goes back to 0, and a FilterTask removes duplicates
 * from a copy of the merged list before the listener gets the output.
 */
package com.zensatec.mytuber.common;

import com.soltara.core.bmedia.BMediaHolder;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.task.BAsyncTask;
import com.soltara.core.bmedia.task.SearchTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

public class SearchHelperOnlyDevice {
    public final OnSearchResult listener;
    public BAsyncTask taskRunner = new BAsyncTask();
    public final List<IModel> results;
    public AtomicInteger receivedCount = new AtomicInteger(0);
    public long startTime = 0;
    /**
     * This field is static, so every instance shares it. search sets it to 2, one for each
     * SearchTask it launches.
     */
    public static int expectedResultCount;

    public SearchHelperOnlyDevice(OnSearchResult listener) {
        this.results = new ArrayList<>();
        this.listener = listener;
    }

    public void search(final String query) {
        startTime = System.currentTimeMillis();
        // The results and the counter are cleared first, so matches from an earlier search are not
        // merged into this one.
        results.clear();
        receivedCount.set(0);
        expectedResultCount = 2;
        taskRunner.executeAsync(new SearchTask(BMediaHolder.getInstance().getVideoContainer().getItems(), query), new BAsyncTask.Callback<List<IModel>>() {
            @Override
            public void onSuccess(List<IModel> result) {
                collectResults(result);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed search still counts as one arrival with no items, so the merge step
                // runs even when one container search fails.
                collectResults(new ArrayList<>());
            }
        });
        taskRunner.executeAsync(new SearchTask(BMediaHolder.getInstance().getAudioContainer().getItems(), query), new BAsyncTask.Callback<List<IModel>>() {
            @Override
            public void onSuccess(List<IModel> result) {
                collectResults(result);
            }

            @Override
            public void onFailure(Exception e) {
                collectResults(new ArrayList<>());
            }
        });
    }

    public final void collectResults(List<IModel> result) {
        results.addAll(result);
        receivedCount.set(receivedCount.get() + 1);
        // compareAndSet both detects the final expected arrival and resets the counter to 0 in one
        // step. With 2 expected, the first call sets 1 and the check fails. The second call sets
        // 2, the check matches, and filtering starts.
        if (receivedCount.compareAndSet(expectedResultCount, 0)) {
            String.format("time execution: %d ms", System.currentTimeMillis() - startTime);
            startTime = System.currentTimeMillis();

            // The filter works on a copy, so a later search that clears results does not change
            // the list being de-duplicated.
            final List<IModel> merged = new ArrayList<>(results);
            taskRunner.executeAsync(new FilterTask(merged),
                    new BAsyncTask.Callback<List<IModel>>() {
                        @Override
                        public void onSuccess(List<IModel> result) {
                            if (listener != null) {
                                listener.onResults(result);
                            }
                            merged.clear();
                            String.format("time execution for filter list: %d ms", System.currentTimeMillis() - startTime);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            if (listener != null) {
                                // If filtering fails, the listener gets the unfiltered merged
                                // copy, which can contain the same item twice.
                                listener.onResults(merged);
                            }
                            String.format("time execution for filter list: %d ms", System.currentTimeMillis() - startTime);
                        }
                    });

        }
    }

    public interface OnSearchResult {
        void onResults(List<IModel> result);
    }

    public class FilterTask implements Callable<List<IModel>> {

        public final List<IModel> items;

        public FilterTask(List<IModel> items) {
            this.items = items;
        }

        @Override
        public List<IModel> call() throws Exception {
            // Keeps the first occurrence of each entry, in input order, as judged by
            // newEntries.contains. Each check scans everything kept so far.
            SyncList<IModel> newEntries = new SyncList<>();
            for (IModel entry : items) {
                if (!newEntries.contains(entry)) {
                    newEntries.add(entry);
                }
            }
            return newEntries;
        }
    }
}
