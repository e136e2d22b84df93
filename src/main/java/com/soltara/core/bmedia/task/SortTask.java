package com.soltara.core.bmedia.task;

import com.soltara.core.bmedia.model.IModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Sorts media items by name (title), date or size. call() sorts a copy and leaves the given list
 * as it was; sort() sorts the list in place. Entries that are no media item (date headers, ads)
 * have no place in a sorted list and are dropped.
 */
public class SortTask implements Callable<List<IModel>> {

    /** The ordinal is what the preferences store. */
    public enum SortBy {
        SORT_BY_NAME_A_Z, SORT_BY_NAME_Z_A, SORT_BY_DATE_A_Z, SORT_BY_DATE_Z_A, SORT_BY_SIZE_A_Z, SORT_BY_SIZE_Z_A;

        public static final SortBy[] VALUES = values();
    }

    public final List<IModel> items;
    public final SortBy sortBy;

    public SortTask(List<IModel> items, SortBy sortBy) {
        this.items = items;
        this.sortBy = sortBy;
    }

    @Override
    public List<IModel> call() {
        List<IModel> copy = new ArrayList<>(items);
        sort(copy, sortBy);
        return copy;
    }

    public static void sort(List<IModel> list, SortBy sortBy) {
        synchronized (list) {
            list.removeIf(model -> !model.isMediaItem());
            list.sort(comparator(sortBy));
        }
    }

    /** Names compare without case; a tube item has no title and sorts by its track name. */
    public static Comparator<IModel> comparator(SortBy sortBy) {
        Comparator<IModel> byName = Comparator.comparing(SortTask::nameOf, String.CASE_INSENSITIVE_ORDER);
        switch (sortBy) {
            case SORT_BY_NAME_Z_A:
                return byName.reversed();
            case SORT_BY_DATE_A_Z:
                return Comparator.comparingLong(IModel::getDateModified);
            case SORT_BY_DATE_Z_A:
                return Comparator.comparingLong(IModel::getDateModified).reversed();
            case SORT_BY_SIZE_A_Z:
                return Comparator.comparingLong(IModel::getSize);
            case SORT_BY_SIZE_Z_A:
                return Comparator.comparingLong(IModel::getSize).reversed();
            default:
                return byName;
        }
    }

    public static String nameOf(IModel model) {
        String name = model.isTuberModel() ? model.getTrackName() : model.getTitle();
        return name != null ? name : "";
    }
}
