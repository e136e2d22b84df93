package com.zensatec.mytuber.ui.main.adapter;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.obnoza.liblxaq.MediaPlayer;
import com.zensatec.mytuber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Dragging one band's upright bar to the top sets that band to +20 dB; with snapping on, the other
 * bands follow by the drag divided by distance cubed plus one.
 */
@RunWith(RobolectricTestRunner.class)
public class CusEqualizerAdapterTest {

    @Test
    public void draggedBandPullsItsNeighbours() {
        CusEqualizerAdapter adapter = adapterWithEveryBandBound();
        MediaPlayer.Equalizer equalizer = adapter.equalizer;
        assertEquals(0f, equalizer.getAmp(4), 0f); // the flat preset

        // A finger put down on band 4's bar at the top and lifted there.
        CusEqualizerAdapter.MyViewHolder band = adapter.getViewHolders().get(4);
        long now = SystemClock.uptimeMillis();
        band.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 0, 0));
        band.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 0, 0));

        assertEquals(400, band.seekBar.getProgress());
        assertEquals(20f, equalizer.getAmp(4), 0.01f);
        assertEquals(10f, equalizer.getAmp(3), 0.01f);
        assertEquals(10f, equalizer.getAmp(5), 0.01f);
        assertEquals(2.2f, equalizer.getAmp(6), 0.01f);
        assertEquals(0.3f, equalizer.getAmp(0), 0.01f);
        assertEquals(300, adapter.getViewHolders().get(3).seekBar.getProgress());
    }

    @Test
    public void aBarScrolledToAnotherBandShowsThatBand() {
        int bands = MediaPlayer.Equalizer.getBandCount();
        CusEqualizerAdapter adapter = adapterWithEveryBandBound();
        // The list scrolled back: the last band's bar is reused for band 3, and the last band has none.
        CusEqualizerAdapter.MyViewHolder reused = adapter.getViewHolders().get(bands - 1);
        adapter.onBindViewHolder(reused, 3);

        CusEqualizerAdapter.MyViewHolder band = adapter.getViewHolders().get(4);
        long now = SystemClock.uptimeMillis();
        band.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 0, 0));
        band.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 0, 0));

        assertEquals(300, reused.seekBar.getProgress());
        assertEquals(10f, adapter.equalizer.getAmp(3), 0.01f);
    }

    /** An adapter with a laid-out 400 px bar bound to each band, as the equalizer list shows them. */
    private static CusEqualizerAdapter adapterWithEveryBandBound() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        int bands = MediaPlayer.Equalizer.getBandCount();
        CusEqualizerAdapter adapter = new CusEqualizerAdapter(context, bands, null);
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < bands; i++) {
            CusEqualizerAdapter.MyViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            holder.seekBar.layout(0, 0, 40, 400);
        }
        return adapter;
    }
}
