/*
 * Composite vertical layout that pairs a seek bar with a floating label that follows the thumb.
 * initView inflates the layout into this view and looks up both children. It then installs a
 * single internal change listener on the seek bar. That listener forwards every event to the
 * optional client listener held in seekBarListener, then moves the label when progress changes,
 * shows it when a drag starts and hides it when the drag stops. The accessors delegate to the
 * inner seek bar, so callers register through setOnSeekBarChangeListener, because setting a
 * listener on seekBar directly would replace the forwarding one.
 */
package com.zensatec.mytuber.ui.main.cus.view.thumb_text_seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.zensatec.mytuber.R;

public class ThumbTextSeekBar extends LinearLayout {

    public ThumbTextView thumbText;
    public SeekBar seekBar;
    /**
     * Optional client listener; while it is null, seek bar events only move, show and hide the
     * label.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener;

    public ThumbTextSeekBar(Context context) {
        super(context);
        initView();
    }

    public ThumbTextSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflating with this as root adds the layout's children to this view, and that must
        // happen before the findViewById lookups below.
        LayoutInflater.from(getContext()).inflate(R.layout.T2, this);
        setOrientation(VERTICAL);
        thumbText = findViewById(R.id.l9);
        seekBar = findViewById(R.id.T7);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBarListener!=null){
                    seekBarListener.onProgressChanged(seekBar,progress, fromUser);
                }
                // The label is repositioned after the client callback, both on user drags and on
                // programmatic setProgress changes, where fromUser is false.
                thumbText.attachToSeekBar(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBarListener!=null){
                    seekBarListener.onStartTrackingTouch(seekBar);
                }
                thumbText.setVisibility(VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBarListener!=null){
                    seekBarListener.onStopTrackingTouch(seekBar);
                }
                thumbText.setVisibility(INVISIBLE);
            }
        });
    }

    public int getMax() {
        return seekBar.getMax();
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public int getSecondaryProgress() {
        return seekBar.getSecondaryProgress();
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        seekBarListener = l;
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setSecondaryProgress(int secondaryProgress) {
        seekBar.setSecondaryProgress(secondaryProgress);
    }

    /**
     * Changing the text does not move the label; its position is recomputed from the new text
     * width only on the next progress change.
     */
    public void setThumbText(String text) {
        thumbText.setText(text);
    }
}
