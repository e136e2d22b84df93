// Stand-in for libsimplefastscroll's FastScrollRecyclerView, served by no registry (README "Stand-ins"): a
// RecyclerView whose fast-scroll thumb is the served me.zhanghai FastScroller, its popup showing the adapter's
// section name.
package com.peanut.libsimplefastscroll.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import me.zhanghai.android.fastscroll.FastScrollerBuilder;

public class FastScrollRecyclerView extends RecyclerView {
    public FastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new FastScrollerBuilder(this).setPopupTextProvider((view, position) -> getAdapter() instanceof SectionedAdapter
                ? ((SectionedAdapter) getAdapter()).getSectionName(position) : "").build();
    }

    public interface SectionedAdapter {
        @NonNull
        String getSectionName(int position);
    }
}
