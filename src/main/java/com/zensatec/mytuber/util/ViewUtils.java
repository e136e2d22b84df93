package com.zensatec.mytuber.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewUtils {

    /**
     * Ad rows of the adapter's ad view type take adSpanSize columns; other rows one.
     */
    public static final int TYPE_AD = 2;

    private ViewUtils() {
    }

    public static GridLayoutManager createGridLayoutManager(Context context, RecyclerView.Adapter<?> adapter,
                                                            int spanCount, int adSpanSize) {
        GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == TYPE_AD ? adSpanSize : 1;
            }
        });
        return manager;
    }
}
