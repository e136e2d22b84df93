// Stand-in for AigeStudio's WheelPicker, served by no registry (README "Stand-ins"): a wheel of the given items
// on the platform's NumberPicker, reporting the selected item and the wheel's scroll state.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends NumberPicker {
    public final List<Object> data = new ArrayList<>();
    public boolean curved;
    public OnItemSelectedListener onItemSelectedListener;
    public OnWheelChangeListener onWheelChangeListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, data.get(newVal), newVal);
            if (onWheelChangeListener != null) onWheelChangeListener.onWheelSelected(newVal);
        });
        setOnScrollListener((view, scrollState) -> {
            if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrollStateChanged(scrollState);
        });
    }

    @Override
    public void scrollBy(int x, int y) {
        super.scrollBy(x, y);
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrolled(y);
    }

    public void setData(List data) {
        this.data.clear();
        this.data.addAll(data);
        String[] labels = new String[data.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(data.get(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, labels.length - 1));
        setDisplayedValues(labels.length == 0 ? null : labels);
    }

    /** The platform wheel draws flat; the flag is kept. */
    public void setCurved(boolean curved) {
        this.curved = curved;
    }

    public void setItemTextColor(int color) {
        setTextColor(color);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.onWheelChangeListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
