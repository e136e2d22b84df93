package com.zensatec.mytuber.player.resolve;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.zensatec.mytuber.player.helper.ListHelper;
import com.zensatec.mytuber.player.helper.PlayerDataSource;
import com.zensatec.mytuber.player.mediaitem.MediaItemTag;

import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.StreamInfo;
import org.schabi.newpipe.extractor.stream.VideoStream;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Turns a stream info into the media source the online player plays: the video stream of the
 * chosen quality (the quality resolver picks it), else the best audio stream. The item carries a
 * MediaItemTag with the info and the qualities.
 */
public class VideoPlaybackResolver {

    public interface QualityResolver {
        int getOverrideResolutionIndex(List<VideoStream> sortedVideos, String playbackQuality);

        int getInitialResolutionIndex(List<VideoStream> sortedVideos);
    }

    private final Context context;
    private final PlayerDataSource dataSource;
    private final QualityResolver qualityResolver;
    @Nullable
    private String playbackQuality;
    @Nullable
    private StreamInfo current;

    public VideoPlaybackResolver(Context context, PlayerDataSource dataSource, QualityResolver qualityResolver) {
        this.context = context;
        this.dataSource = dataSource;
        this.qualityResolver = qualityResolver;
    }

    public void setPlaybackQuality(@Nullable String playbackQuality) {
        this.playbackQuality = playbackQuality;
    }

    @Nullable
    public MediaSource resolveCurrent() {
        return current == null ? null : resolve(current);
    }

    @Nullable
    public MediaSource resolve(StreamInfo info) {
        current = info;
        List<VideoStream> videos = new ArrayList<>();
        for (VideoStream stream : info.getVideoStreams()) {
            if (!stream.isVideoOnly()) videos.add(stream);
        }
        videos.sort(Comparator.comparingInt(ListHelper::height).reversed());
        String url;
        MediaItemTag.Quality quality = null;
        if (!videos.isEmpty()) {
            int index = playbackQuality == null
                    ? qualityResolver.getInitialResolutionIndex(videos)
                    : qualityResolver.getOverrideResolutionIndex(videos, playbackQuality);
            index = Math.max(0, Math.min(index, videos.size() - 1));
            url = videos.get(index).getContent();
            quality = new MediaItemTag.Quality(videos, index);
        } else {
            AudioStream best = null;
            for (AudioStream stream : info.getAudioStreams()) {
                if (best == null || stream.getAverageBitrate() > best.getAverageBitrate()) best = stream;
            }
            if (best == null) return null;
            url = best.getContent();
        }
        MediaItem item = new MediaItem.Builder()
                .setUri(url)
                .setMediaId(info.getUrl())
                .setTag(new MediaItemTag(info, quality))
                .build();
        return dataSource.getProgressiveMediaSourceFactory().createMediaSource(item);
    }
}
