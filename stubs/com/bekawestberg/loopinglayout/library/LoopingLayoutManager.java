// Stand-in for LoopingLayoutManager (loopinglayout), served by no registry (README "Stand-ins"): lays the items
// out in a row or column that wraps around, so scrolling past the last item shows the first again and
// scrolling never ends.
package com.bekawestberg.loopinglayout.library;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoopingLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;
    public final boolean reverseLayout;
    /** Adapter position of the first visible item and the offset of its leading edge (<= 0). */
    int anchor, anchorOffset;

    public LoopingLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler, state.getItemCount());
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    /** A loop can always scroll both ways: the offset sits inside a range larger than the extent. */
    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return getChildCount() == 0 ? 0 : 4;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return computeHorizontalScrollOffset(state);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return computeHorizontalScrollExtent(state);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return computeHorizontalScrollRange(state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        anchor = position;
        anchorOffset = 0;
        requestLayout();
    }

    int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) return 0;
        anchorOffset -= reverseLayout ? -delta : delta;
        fill(recycler, state.getItemCount());
        return delta;
    }

    /** Lays out from the anchor to the far edge, wrapping positions modulo the item count. */
    void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        if (count == 0) return;
        anchor = Math.floorMod(anchor, count);
        int extent = orientation == RecyclerView.HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        while (anchorOffset > 0) {
            anchor = Math.floorMod(anchor - 1, count);
            View previous = recycler.getViewForPosition(anchor);
            measureChildWithMargins(previous, 0, 0);
            anchorOffset -= size(previous);
            recycler.recycleView(previous);
        }
        int position = anchor, offset = anchorOffset;
        for (int laid = 0; offset < extent && laid < count; laid++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int size = size(view);
            if (offset + size <= 0 && laid == 0 && size > 0) {
                removeAndRecycleView(view, recycler);
                anchor = position = (position + 1) % count;
                anchorOffset = offset += size;
                laid = -1;
                continue;
            }
            layout(view, offset, size, extent);
            offset += size;
            position = (position + 1) % count;
        }
    }

    int size(View view) {
        return orientation == RecyclerView.HORIZONTAL ? getDecoratedMeasuredWidth(view)
                : getDecoratedMeasuredHeight(view);
    }

    void layout(View view, int offset, int size, int extent) {
        int start = reverseLayout ? extent - offset - size : offset;
        if (orientation == RecyclerView.HORIZONTAL) {
            int left = getPaddingLeft() + start;
            layoutDecoratedWithMargins(view, left, getPaddingTop(), left + size,
                    getPaddingTop() + getDecoratedMeasuredHeight(view));
        } else {
            int top = getPaddingTop() + start;
            layoutDecoratedWithMargins(view, getPaddingLeft(), top,
                    getPaddingLeft() + getDecoratedMeasuredWidth(view), top + size);
        }
    }
}
