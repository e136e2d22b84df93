/*
 * Downloads or loads a JSON array of artist entries and turns each entry's "top" list into
 * YtTopArtist models, grouped per artist name in the shared MediaContainer. loadData passes the
 * feed URL and timestamp key to the inherited refreshData, which chooses server, cached file or
 * the asset from getLocalJson and then calls parseJson. Each artist name becomes a group key whose
 * list collects its tracks in file order with a rank, and onListUpdated is called as tracks are
 * processed. A malformed artist or track is skipped on its own and does not stop the parse.
 */
package com.soltara.core.bmedia.task;

import android.content.Context;
import android.text.TextUtils;

import com.soltara.core.bmedia.JSONObjectUtil;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.TimeUtils;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.YtTopArtist;
import com.soltara.core.bmedia.pref.FileUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopArtistTask<T> extends TuberTask<T> {

    public static final String topArtistUrl = "https://data.example/media/top_artist.json";
    /**
     * Holds the time of the last successful save, which refreshData compares with
     * getRefreshInterval to decide whether to download again.
     */
    public static final String topArtistPrefKey = "core.bmedia.PREF_KEY_TOP_ARTIST";

    public TopArtistTask(Context context, MediaContainer mediaContainer, T bTaskCallback) {
        super(context, mediaContainer, bTaskCallback);
    }

    @Override
    public String getLocalJson() {
        // Bundled copy that refreshData parses when the download fails or the server returns empty
        // text.
        return FileUtil.readAssetAsString(context, "top_artist.json");

    }

    @Override
    public void loadData() throws Exception {
        // Used only for its key(), which names the cached file "<key>.json" that refreshData reads
        // and writes.
        IModel modelData = new YtTopArtist();
        refreshData(modelData, topArtistUrl, topArtistPrefKey);
    }

    @Override
    public void parseJson(String jsonString) {
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String artistName = JSONObjectUtil.getStringOrDefault(object, "artist_name", "");
                    JSONArray top = JSONObjectUtil.getJsonArray(object, "top");

                    // Entries without a name or with an empty top list are dropped before a group
                    // is created, so no empty group key is added.
                    if (TextUtils.isEmpty(artistName)) {
                        continue;
                    }
                    if (top.length() == 0) {
                        continue;
                    }
                    List<IModel> models;
                    // A name that appears twice in the array reuses its group, so the second
                    // entry's tracks are appended to the first list while rank starts again at 0.
                    if (mediaContainer.getGroupMap().containsKey(artistName)) {
                        models = (List<IModel>) mediaContainer.getGroupMap().get(artistName);
                    } else {
                        models = new SyncList<>();
                        mediaContainer.getGroupMap().put(artistName, models);
                        mediaContainer.getGroupKeys().add(artistName);
                    }
                    // rank moves on only when a track is really added; for tracks A, A again, B
                    // the ranks set are 0, 1 (duplicate, dropped) and 1, so kept tracks are
                    // numbered 0 and 1 with no gap.
                    int rank = 0;
                    for (int j = 0; j < top.length(); j++) {
                        try {
                            IModel data = new YtTopArtist();

                            JSONObject songJsonObject = top.getJSONObject(j);
                            String trackName = JSONObjectUtil.getStringOrDefault(songJsonObject, "track_name", "");
                            String videoUrl = JSONObjectUtil.getStringOrDefault(songJsonObject, "video_url", "");
                            String channel = JSONObjectUtil.getStringOrDefault(songJsonObject, "channel", "");
                            String countryCode = JSONObjectUtil.getStringOrDefault(songJsonObject, "country_code", "");
                            String avatar = JSONObjectUtil.getStringOrDefault(songJsonObject, "avatar", "");

                            JSONObject statistics = JSONObjectUtil.getJsonObject(songJsonObject, "statistics");

                            int views = JSONObjectUtil.parseIntSafe(JSONObjectUtil.getStringOrDefault(statistics, "viewCount", ""));
                            int likeCount = JSONObjectUtil.parseIntSafe(JSONObjectUtil.getStringOrDefault(statistics, "likeCount", ""));
                            String duration = JSONObjectUtil.getStringOrDefault(statistics, "duration", "");

                            long durationMillis = TimeUtils.parseDuration(duration);
                            String uploadedDate = JSONObjectUtil.getStringOrDefault(statistics, "publishedAt", "");
                            // Date and view formatting catch their own errors, so a bad value
                            // leaves that field unset instead of dropping the track.
                            applyUploadedDate(data, uploadedDate);
                            applyViewsCount(data, views);
                            data.setDurationInSeconds((int) durationMillis);
                            data.setTrackName(trackName);
                            // This runs after the track name is set but before the list is
                            // touched, so such a track is not added, uses no rank and skips
                            // onListUpdated.
                            if (trackName.equals("Deleted video")) {
                                continue;
                            }
                            data.setArtistName(artistName);
                            data.setVideoUrl(videoUrl);
                            data.setChannel(channel);
                            data.setCountryCode(countryCode);
                            data.setAvatarUrl(avatar);
                            data.setRank(rank);

                            // The duplicate test relies on IModel equality; a duplicate is dropped
                            // and rank stays where it was.
                            if (!models.contains(data)) {
                                models.add(data);
                                rank += 1;
                            }

                            // Called after each processed track, duplicates included, so listeners
                            // can get the same unchanged list more than once.
                            onListUpdated(models);
                        } catch (Exception track_err) {
                            // Only this track is lost; the loop continues with the next one.
                            track_err.printStackTrace();
                        }
                    }
                } catch (Exception artist_err) {
                    // malformed artist entry: skip it
                }
            }
        } catch (JSONException err) {
            // malformed data: nothing is loaded
        }
    }
}
