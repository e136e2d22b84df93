package com.soltara.core.bmedia.task;

import com.soltara.core.bmedia.model.IModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Finds the media items whose name (title, or track name for a tube item) contains the query,
 * without regard to case, in list order.
 */
public class SearchTask implements Callable<List<IModel>> {

    public final List<IModel> items;
    public final String query;

    public SearchTask(List<IModel> items, String query) {
        this.items = items;
        this.query = query;
    }

    @Override
    public List<IModel> call() {
        List<IModel> found = new ArrayList<>();
        if (items == null || query == null) return found;
        String needle = query.trim().toLowerCase(Locale.ROOT);
        for (IModel model : new ArrayList<>(items)) {
            if (model.isMediaItem() && SortTask.nameOf(model).toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(model);
            }
        }
        return found;
    }
}
