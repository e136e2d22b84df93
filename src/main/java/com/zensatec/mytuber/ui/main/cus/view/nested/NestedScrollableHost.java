package com.zensatec.mytuber.ui.main.cus.view.nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds a list that scrolls the same way as the ViewPager2 around it. While the list can still
 * scroll in the direction of a drag, the pager is kept from taking the drag; a drag across the
 * pager's direction, or one the list cannot follow, is left to the parents.
 */
public class NestedScrollableHost extends FrameLayout {

    private final int touchSlop;
    private float downX;
    private float downY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        handleInterceptTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }

    private ViewPager2 findPager() {
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof ViewPager2)) {
            parent = parent.getParent();
        }
        return parent instanceof ViewPager2 ? (ViewPager2) parent : null;
    }

    /**
     * Whether the list can scroll on along the given orientation for a drag of delta pixels.
     */
    private boolean childCanScroll(int orientation, float delta) {
        if (getChildCount() == 0) return false;
        View child = getChildAt(0);
        int direction = -(int) Math.signum(delta);
        return orientation == ViewPager2.ORIENTATION_HORIZONTAL
                ? child.canScrollHorizontally(direction)
                : child.canScrollVertically(direction);
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        ViewPager2 pager = findPager();
        if (pager == null) return;
        int orientation = pager.getOrientation();
        // A list that cannot scroll along the pager at all leaves every drag to the pager.
        if (!childCanScroll(orientation, -1f) && !childCanScroll(orientation, 1f)) return;

        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - downX;
            float dy = e.getY() - downY;
            boolean horizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            float along = horizontal ? dx : dy;
            float across = horizontal ? dy : dx;
            if (Math.abs(along) > touchSlop || Math.abs(across) > touchSlop) {
                if (Math.abs(across) > Math.abs(along)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(childCanScroll(orientation, along));
                }
            }
        }
    }
}
