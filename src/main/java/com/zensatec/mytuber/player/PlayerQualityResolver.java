/*
 * Answers the playback resolver's quality questions for one YoutubePlayer. Each method picks an
 * index in the sorted stream list through ListHelper: it uses the video-player rules when the
 * player's type is VIDEO and the popup rules for any other type. The type is read again on every
 * call, so a type change takes effect at the next resolution.
 */
package com.zensatec.mytuber.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatec.mytuber.player.helper.ListHelper;
import com.zensatec.mytuber.player.resolve.VideoPlaybackResolver;

import java.util.List;

import org.schabi.newpipe.extractor.stream.VideoStream;

class PlayerQualityResolver implements VideoPlaybackResolver.QualityResolver {

    private final YoutubePlayer player;

    PlayerQualityResolver(@NonNull final YoutubePlayer player) {
        this.player = player;
    }

    @Override
    public int getOverrideResolutionIndex(@NonNull final List<VideoStream> sortedVideos,
                                          @Nullable final String playbackQuality) {
        // playbackQuality may be null and is passed to ListHelper unchanged.
        return player.isVideoPlayer()
                ? ListHelper.getDefaultResolutionIndex(player.getContext(), sortedVideos, playbackQuality)
                : ListHelper.getOptimalDefaultPopupResolutionIndex(player.getContext(),
                sortedVideos, playbackQuality);
    }

    @Override
    public int getInitialResolutionIndex(@NonNull final List<VideoStream> sortedVideos) {
        return player.isVideoPlayer()
                ? ListHelper.getVideoResolutionIndex(player.getContext(), sortedVideos)
                : ListHelper.getPopupResolutionIndex(player.getContext(), sortedVideos);
    }
}
