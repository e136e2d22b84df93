/*
 * Turns NewPipe extractor items into YtTopSong models appended to a caller's list, formats upload
 * dates, pulls video IDs out of URLs and opens a video in another app. addStreamItems keeps only
 * stream items and hands each to addStreamItem, which further keeps only video and audio streams.
 * extractVideoId returns the text "error" when no ID is found, and openYoutubeVideo checks for it
 * to choose between an ID-based URI and the raw URL. Opening tries the YouTube app first and then
 * a plain VIEW intent that any installed app may handle.
 */
package com.zensatec.mytuber.bplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.YtTopSong;
import com.zensatec.mytuber.common.Localization;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;
import org.schabi.newpipe.extractor.stream.StreamType;

public class YoutubeUtil {

    /**
     * Stream types other than video and audio are skipped without any signal to the caller. Kept
     * items are appended after the list's current contents.
     */
    public static void addStreamItem(Context context, List<IModel> listResult, StreamInfoItem streamInfoItem) {
        if (streamInfoItem.getStreamType() == StreamType.VIDEO_STREAM
                || streamInfoItem.getStreamType() == StreamType.AUDIO_STREAM) {
            IModel item = new YtTopSong();
            item.setArtistName(streamInfoItem.getUploaderName());
            // The extractor's long duration is cast to int seconds.
            item.setDurationInSeconds((int) streamInfoItem.getDuration());
            item.setTrackName(streamInfoItem.getName());
            item.setVideoUrl(streamInfoItem.getUrl());
            item.setUploadedDate(getUploadDateText(streamInfoItem));
            // Negative view counts leave the views text unset rather than formatting them.
            if (streamInfoItem.getViewCount() >= 0) {
                item.setViewsCount(Localization.formatViewCount(context, streamInfoItem.getViewCount()));
            }
            listResult.add(item);
        }
    }

    /**
     * A parsed upload date is formatted with prettyTime, without rounding. Without one, the
     * extractor's textual date is returned as-is, which may be null.
     */
    public static String getUploadDateText(final StreamInfoItem streamInfoItem) {
        if (streamInfoItem.getUploadDate() != null) {
            OffsetDateTime offsetDateTime = streamInfoItem.getUploadDate().offsetDateTime();
            return Localization.prettyTime.formatUnrounded(offsetDateTime);
        }
        return streamInfoItem.getTextualUploadDate();
    }

    public static String extractVideoId(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) return "error";
        String videoId = "error";
        String regex = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(regex);
        Matcher matcher = compiledPattern.matcher(videoUrl);
        if (matcher.find()) {
            videoId = matcher.group();
        }
        return videoId;
    }

    public static void openYoutubeVideo(Context context, String videoUrl) {
        if (context == null || TextUtils.isEmpty(videoUrl)) return;
        try {
            // Extract video ID from YouTube URL
            String videoId = extractVideoId(videoUrl);
            
            // Try to open in YouTube app first
            Uri youtubeUri;
            // A found ID is sent through the vnd.youtube: scheme. Any other input is passed to the
            // intent as the raw URL.
            if (!"error".equals(videoId)) {
                // Use video ID to open in YouTube app
                youtubeUri = Uri.parse("vnd.youtube:" + videoId);
            } else {
                // If not a YouTube URL, try to open with YouTube app
                youtubeUri = Uri.parse(videoUrl);
            }
            
            Intent intent = new Intent(Intent.ACTION_VIEW, youtubeUri);
            // Limiting the intent to the YouTube app's package means startActivity throws when
            // that app is not installed, which sends control to the fallback below.
            intent.setPackage("com.google.android.youtube");
            
            // Ensure this intent can be started from non-Activity context
            if (!(context instanceof Activity)) {
                // A context that is not an Activity cannot start an activity without
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            
            context.startActivity(intent);
        } catch (Exception e) {
            // Fall back to a plain VIEW intent, e.g. a browser
            try {
                String videoId = extractVideoId(videoUrl);
                // The fallback rebuilds a standard watch URL from the ID so a browser can open it;
                // input without an ID is used unchanged.
                String browserUrl = !"error".equals(videoId) 
                    ? "https://www.youtube.com/watch?v=" + videoId 
                    : videoUrl;
                
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl));
                
                // Ensure this intent can be started from non-Activity context
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                
                // A failure here is caught and ignored, so the method never throws once it has
                // passed its opening null and empty checks.
                context.startActivity(intent);
            } catch (Exception ex) {
                // Ignored: no app can open the URL
            }
        }
    }

    public static void addStreamItems(Context context, List<IModel> listResult, List<? extends InfoItem> tuberListItem) {
        for (InfoItem item : tuberListItem) {
            // Non-stream items, such as channels or playlists, are skipped here; addStreamItem
            // then filters by stream type.
            if (item.getInfoType() != InfoItem.InfoType.STREAM) {
                continue;
            }
            Optional.of((StreamInfoItem) item).ifPresent(streamInfoItem -> addStreamItem(context, listResult, (StreamInfoItem) streamInfoItem));
        }
    }
}
