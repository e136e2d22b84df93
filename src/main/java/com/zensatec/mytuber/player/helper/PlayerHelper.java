package com.zensatec.mytuber.player.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.zensatec.mytuber.player.YoutubePlayer;

import java.util.Locale;

/**
 * Player settings and time formatting.
 */
public final class PlayerHelper {
    public static final String PLAYBACK_SPEED_KEY = "playback_speed";
    public static final String PLAYBACK_PITCH_KEY = "playback_pitch";
    public static final String PLAYBACK_SKIP_SILENCE_KEY = "playback_skip_silence";

    private PlayerHelper() {
    }

    /**
     * "m:ss" under an hour, "h:mm:ss" from an hour; negative times show as 0:00.
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        long minutes = seconds % 3600L / 60L;
        long secs = seconds % 60L;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    public static ExoTrackSelection.Factory getTrackSelectionFactory() {
        return new AdaptiveTrackSelection.Factory();
    }

    /**
     * Seeks land on the exact position asked for.
     */
    public static SeekParameters getSeekParameters(Context context) {
        return SeekParameters.EXACT;
    }

    public static void savePlaybackParametersToPrefs(YoutubePlayer player, float speed, float pitch,
                                                     boolean skipSilence) {
        SharedPreferences preferences = player.getPreferences();
        preferences.edit()
                .putFloat(PLAYBACK_SPEED_KEY, speed)
                .putFloat(PLAYBACK_PITCH_KEY, pitch)
                .putBoolean(PLAYBACK_SKIP_SILENCE_KEY, skipSilence)
                .apply();
    }
}
