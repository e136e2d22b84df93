/*
 * Runs one query against several media sources in parallel and delivers a deduplicated list to a
 * listener. search resets the shared state, computes how many callbacks to wait for, and then
 * submits one SearchTask per source. Every success or failure ends in onResultsReceived, which
 * pools results and counts callbacks. When the count reaches the expected total, the pool goes
 * through FilterTask on the same runner, and the listener gets the outcome.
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

public class SearchHelper {
    public BAsyncTask taskRunner = new BAsyncTask();
    /**
     * Number of callbacks received in the current round; it returns to 0 once the round completes.
     */
    public AtomicInteger receivedCount = new AtomicInteger(0);
    /**
     * Reset at the start of a search and again when filtering starts.
     */
    public long startTime = 0;

    public final OnSearchResult listener;
    /**
     * Pool of results from all tasks in one round; it is passed to FilterTask itself, not as a
     * copy.
     */
    public final List<IModel> results = new ArrayList<>();
    /**
     * Static, so every SearchHelper instance shares this total.
     */
    public static int expectedResultCount = 0;

    public SearchHelper(OnSearchResult listener) {
        this.listener = listener;
    }

    public void search(String query) {
        startTime = System.currentTimeMillis();
        results.clear();
        receivedCount.set(0);
        // 2 covers the primary and secondary sources, plus one per group key and one per named
        // list; for example, 3 groups and 2 lists give 7.
        int count = 2;
        count += BMediaHolder.getInstance().getGroupedSource().getGroupMap().keySet().size();
        count += BMediaHolder.getInstance().getNamedListSource().getListNames().size();

        // Set before any task is submitted, so callbacks compare against the right total.
        expectedResultCount = count;
        taskRunner.execute(new SearchTask(BMediaHolder.getInstance().getPrimarySource().getItems(), query), new BAsyncTask.Callback<List<IModel>>() {
            @Override
            public void onSuccess(List<IModel> result) {
                onResultsReceived(result);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed search counts as an empty result, so the counter can still reach the
                // total.
                onResultsReceived(new ArrayList<>());
            }
        });

        taskRunner.execute(new SearchTask(BMediaHolder.getInstance().getSecondarySource().getItems(), query), new BAsyncTask.Callback<List<IModel>>() {
            @Override
            public void onSuccess(List<IModel> result) {
                onResultsReceived(result);
            }

            @Override
            public void onFailure(Exception e) {
                onResultsReceived(new ArrayList<>());
            }
        });

        // One task per group key, matching the count added above.
        for (String key : BMediaHolder.getInstance().getGroupedSource().getGroupMap().keySet()) {
            taskRunner.execute(new SearchTask(BMediaHolder.getInstance().getGroupedSource().getGroupMap().get(key), query), new BAsyncTask.Callback<List<IModel>>() {
                @Override
                public void onSuccess(List<IModel> result) {
                    onResultsReceived(result);
                }

                @Override
                public void onFailure(Exception e) {
                    onResultsReceived(new ArrayList<>());
                }
            });
        }

        // One task per named list, looked up in the list map by its name.
        for (String key : BMediaHolder.getInstance().getNamedListSource().getListNames()) {
            taskRunner.execute(new SearchTask(BMediaHolder.getInstance().getNamedListSource().getListMap().get(key), query), new BAsyncTask.Callback<List<IModel>>() {
                @Override
                public void onSuccess(List<IModel> result) {
                    onResultsReceived(result);
                }

                @Override
                public void onFailure(Exception e) {
                    onResultsReceived(new ArrayList<>());
                }
            });
        }
    }

    public final void onResultsReceived(List<IModel> newResults) {
        results.addAll(newResults);

        // Counts this callback.
        receivedCount.set(receivedCount.get() + 1);

        // Check if all results have been received
        if (receivedCount.compareAndSet(expectedResultCount, 0)) {
            // All results received, consolidate unique media items
            String.format("time execution: %d ms", System.currentTimeMillis() - startTime);
            // The counter has just hit the total and been reset to 0 by compareAndSet, so
            // filtering starts once per round; the timer restarts for the filter phase.
            startTime = System.currentTimeMillis();
            // Run a task to consolidate unique media items and handle the result
            taskRunner.execute(new FilterTask(results), new BAsyncTask.Callback<List<IModel>>() {
                @Override
                public void onSuccess(List<IModel> result) {
                    // Pass the consolidated unique media items to the listener
                    if (listener != null) {
                        // Receives the deduplicated list, after which the pool is cleared for the
                        // next search.
                        listener.onSearchResult(result);
                    }
                    // Clear the results list
                    results.clear();
                    String.format("time execution for filter list: %d ms", System.currentTimeMillis() - startTime);
                }

                @Override
                public void onFailure(Exception e) {
                    if (listener != null) {
                        // On failure the listener gets the raw pool, which may hold duplicates and
                        // is not cleared here.
                        listener.onSearchResult(results);
                    }
                    String.format("time execution for filter list: %d ms", System.currentTimeMillis() - startTime);
                }
            });
        }
    }

    /**
     * Keeps the first copy of each item as judged by SyncList.contains, adding them in encounter
     * order; for example, [a, b, a] becomes [a, b]. Each item checks against everything kept so
     * far.
     */
    public class FilterTask implements Callable<List<IModel>> {
        public final List<IModel> models;

        public FilterTask(List<IModel> filteringList) {
            models = filteringList;
        }

        @Override
        public List<IModel> call() throws Exception {
            SyncList<IModel> uniqueItems = new SyncList<>();

            for (IModel item : models) {
                if (!uniqueItems.contains(item)) {
                    uniqueItems.add(item);
                }
            }

            return uniqueItems;
        }
    }

    public interface OnSearchResult {
        /**
         * Receives the combined result of one search round.
         */
        void onSearchResult(List<IModel> results);
    }
}
