package com.zensatec.mytuber.player.mediaitem;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;

import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

import java.util.List;
import java.util.Optional;

/**
 * What the online player attaches to each ExoPlayer item: its stream info and the qualities it
 * can be played in.
 */
public final class MediaItemTag {
    private final StreamInfo streamInfo;
    private final Quality quality;

    public MediaItemTag(StreamInfo streamInfo, @Nullable Quality quality) {
        this.streamInfo = streamInfo;
        this.quality = quality;
    }

    public static Optional<MediaItemTag> from(@Nullable MediaItem item) {
        if (item == null || item.localConfiguration == null) return Optional.empty();
        Object tag = item.localConfiguration.tag;
        return tag instanceof MediaItemTag ? Optional.of((MediaItemTag) tag) : Optional.empty();
    }

    public Optional<StreamInfo> getStreamInfo() {
        return Optional.ofNullable(streamInfo);
    }

    public Optional<Quality> getQuality() {
        return Optional.ofNullable(quality);
    }

    /**
     * The video streams to choose from and the one playing.
     */
    public static final class Quality {
        public final List<VideoStream> videoStreams;
        public final int selectedIndex;

        public Quality(List<VideoStream> videoStreams, int selectedIndex) {
            this.videoStreams = videoStreams;
            this.selectedIndex = selectedIndex;
        }
    }
}
