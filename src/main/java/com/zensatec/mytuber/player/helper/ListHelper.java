package com.zensatec.mytuber.player.helper;

import android.content.Context;

import org.schabi.newpipe.extractor.stream.VideoStream;

import java.util.List;

/**
 * Picks a stream out of a list sorted from the highest resolution to the lowest.
 */
public final class ListHelper {
    /**
     * The highest resolution the player starts with when none was chosen.
     */
    public static final int DEFAULT_RESOLUTION = 720;
    public static final int POPUP_RESOLUTION = 480;

    private ListHelper() {
    }

    /**
     * The stream of the chosen quality, else the one the player starts with.
     */
    public static int getDefaultResolutionIndex(Context context, List<VideoStream> videos, String quality) {
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getResolution().equals(quality)) return i;
        }
        return getVideoResolutionIndex(context, videos);
    }

    public static int getOptimalDefaultPopupResolutionIndex(Context context, List<VideoStream> videos, String quality) {
        for (int i = 0; i < videos.size(); i++) {
            if (videos.get(i).getResolution().equals(quality)) return i;
        }
        return getPopupResolutionIndex(context, videos);
    }

    public static int getVideoResolutionIndex(Context context, List<VideoStream> videos) {
        return indexAtMost(videos, DEFAULT_RESOLUTION);
    }

    public static int getPopupResolutionIndex(Context context, List<VideoStream> videos) {
        return indexAtMost(videos, POPUP_RESOLUTION);
    }

    /**
     * The first (highest) stream not above the limit; the lowest one when all are above it; -1
     * for an empty list.
     */
    private static int indexAtMost(List<VideoStream> videos, int limit) {
        for (int i = 0; i < videos.size(); i++) {
            if (height(videos.get(i)) <= limit) return i;
        }
        return videos.size() - 1;
    }

    public static int height(VideoStream stream) {
        String digits = stream.getResolution().replaceAll("[^0-9].*$", "");
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
