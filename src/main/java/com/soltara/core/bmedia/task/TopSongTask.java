/*
 * Loads a JSON array of countries, each with a "top" track list, into YtTopSong models grouped by
 * country code in the shared MediaContainer. loadData runs the inherited refreshData, which picks
 * server, cache or the asset from getLocalJson and calls parseJson, and then sorts the group keys.
 * Each parsed track is appended with a rank equal to its position among this entry's added tracks,
 * and listeners hear of each addition through onListUpdated. applySortPreference reorders each
 * group only when the stored sort is by name.
 */
package com.soltara.core.bmedia.task;

import android.content.Context;

import com.soltara.core.bmedia.JSONObjectUtil;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.SyncList;
import com.soltara.core.bmedia.TimeUtils;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.YtTopSong;
import com.soltara.core.bmedia.pref.FileUtil;
import com.soltara.core.bmedia.pref.MPrefUtil;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopSongTask<T> extends TuberTask<T> {

    public static final String topSongUrl = "https://data.example/media/top_song.json";
    public static final String topSongPrefKey = "core.bmedia.PREF_KEY_TOP_SONG";

    public TopSongTask(Context context, MediaContainer mediaContainer, T bTaskCallback) {
        super(context, mediaContainer, bTaskCallback);
    }

    @Override
    public void loadData() throws Exception {
        IModel modelData = new YtTopSong();
        refreshData(modelData, topSongUrl, topSongPrefKey);
        // parseJson appends keys in file order; sorting here leaves the country codes in ascending
        // order once refreshData has returned.
        Collections.sort(mediaContainer.getGroupKeys());
    }


    @Override
    public String getLocalJson() {
        return FileUtil.readAssetAsString(context, "top_song.json");
    }

    @Override
    public void parseJson(String jsonString) {
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject countryObject = jsonArray.getJSONObject(i);
                    // Unlike the artist feed there is no check for an empty code or an empty list,
                    // so such entries still get a group, possibly with no tracks.
                    String countryCode = JSONObjectUtil.getStringOrDefault(countryObject, "country_code", "");
                    JSONArray top = JSONObjectUtil.getJsonArray(countryObject, "top");

                    List<IModel> models;
                    // A repeated country code reuses its group, so later entries append to the
                    // same list and their ranks start again at 0.
                    if (mediaContainer.getGroupMap().containsKey(countryCode)) {
                        models = (List<IModel>) mediaContainer.getGroupMap().get(countryCode);
                    } else {
                        models = new SyncList<>();
                        mediaContainer.getGroupMap().put(countryCode, models);
                        mediaContainer.getGroupKeys().add(countryCode);
                    }

                    // There is no duplicate check here; rank is raised only after a successful
                    // add, so a track that throws leaves no gap in the numbering.
                    int rank = 0;
                    for (int j = 0; j < top.length(); j++) {
                        try {
                            IModel data = new YtTopSong();

                            JSONObject songJsonObject = top.getJSONObject(j);
                            String trackName = JSONObjectUtil.getStringOrDefault(songJsonObject, "track_name", "");
                            String artistName = JSONObjectUtil.getStringOrDefault(songJsonObject, "artist_name", "");
                            String videoUrl = JSONObjectUtil.getStringOrDefault(songJsonObject, "video_url", "");

                            JSONObject statistics = JSONObjectUtil.getJsonObject(songJsonObject, "statistics");

                            int views = JSONObjectUtil.parseIntSafe(JSONObjectUtil.getStringOrDefault(statistics, "viewCount", ""));
                            int likeCount = JSONObjectUtil.parseIntSafe(JSONObjectUtil.getStringOrDefault(statistics, "likeCount", ""));
                            String duration = JSONObjectUtil.getStringOrDefault(statistics, "duration", "");

                            long durationMillis = TimeUtils.parseDuration(duration);
                            String uploadedDate = JSONObjectUtil.getStringOrDefault(statistics, "publishedAt", "");

                            applyUploadedDate(data, uploadedDate);
                            applyViewsCount(data, views);
                            data.setTrackName(trackName);
                            data.setArtistName(artistName);
                            data.setVideoUrl(videoUrl);
                            data.setDurationInSeconds((int) durationMillis);
                            data.setRank(rank);
                            models.add(data);
                            // Listeners are told after each track is added.
                            onListUpdated(models);
                            rank += 1;
                        } catch (Exception track_err) {
                            track_err.printStackTrace();
                        }
                    }

                } catch (Exception country_err) {
                    // malformed country entry: skip it
                }
            }
        } catch (JSONException err) {
            // malformed data: nothing is loaded
        }
    }

    @Override
    public void applySortPreference() {
        // With no stored choice the default is date Z-A, which is not a name order, so by default
        // the groups keep file order.
        SortTask.SortBy sortBy = MPrefUtil.getSortBy(context, "core.bmedia.PREF_KEY_TOP_SONG_SORTBY", SortTask.SortBy.SORT_BY_DATE_Z_A);
        // Only the two name orders re-sort; any other choice keeps the rank order set in
        // parseJson.
        if (sortBy.equals(SortTask.SortBy.SORT_BY_NAME_Z_A) || sortBy.equals(SortTask.SortBy.SORT_BY_NAME_A_Z)) {
            for (String key : mediaContainer.getGroupKeys()) {
                List<IModel> models = (List<IModel>) mediaContainer.getGroupMap().get(key);
                SortTask.sort(models, sortBy);
            }
        }
    }
}
