/*
 * Dialog with a seek bar for the music stream and a native ad slot. newInstance stores a starting
 * value, onViewCreated scales the bar to the STREAM_MUSIC maximum and applies that value, and each
 * drag by the user reports the new progress to an OnVolumeDialogListener. This code does not
 * change the system volume itself; the listener does. updateVolume lets the caller move the bar
 * back into step with outside changes.
 */
package com.zensatec.mytuber.ui.main.dialog;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zensatec.mytuber.R;
import com.zensatec.mytuber.ads.NativeAdHelper;
import com.zensatec.mytuber.base.BaseDialogFragment;
import com.zensatec.mytuber.bplayer.util.WLog;

public class VolumeDialogFragment extends BaseDialogFragment {

    public interface OnVolumeDialogListener extends IBaseDialogListener {
        void onVolumeChanged(int volume);
    }

    public SeekBar volumeSeekBar;
    public AudioManager audioManager;
    /**
     * Read as seek bar progress, so it is on the 0 to STREAM_MUSIC maximum scale that
     * onViewCreated sets.
     */
    public int volume = 0;
    public FrameLayout adContainer;

    public static VolumeDialogFragment newInstance(int volume) {
        VolumeDialogFragment volumeDialogFragment = new VolumeDialogFragment();
        volumeDialogFragment.volume = volume;
        return volumeDialogFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.o0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the dialog window full width with a height that wraps its content; requireDialog
        // throws if the fragment has no dialog.
        requireDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        volumeSeekBar = (SeekBar) findViewById2(R.id.Vc);
        audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        int maxValue = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setMax(maxValue);
        // Set after setMax so that SeekBar clamps the value to the stream range; for example, a
        // stored 20 against a maximum of 15 shows as 15.
        volumeSeekBar.setProgress(volume);
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code, such as through updateVolume, is ignored, so only user
                // drags reach the listener and a value is not echoed back.
                if (fromUser) {
                    int barProgress = seekBar.getProgress();
                    if (listener instanceof OnVolumeDialogListener) {
                        ((OnVolumeDialogListener) listener).onVolumeChanged(barProgress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        adContainer = (FrameLayout) findViewById2(R.id.z6);
        NativeAdHelper.loadWithShimmer(getActivity(), R.layout.B2, (ShimmerFrameLayout) adContainer.findViewById(R.id.d8), adContainer, true, false, null,
                null);
    }

    /**
     * Call only after onViewCreated, because volumeSeekBar is null until then; the value is stored
     * and applied to the bar, and the fromUser check stops it from reaching the listener.
     */
    public void updateVolume(int volumePercent) {
        WLog.logFormatted("updateVolume volume=%d", volumePercent, 1);
        this.volume = volumePercent;
        volumeSeekBar.setProgress(volume);
    }

}
