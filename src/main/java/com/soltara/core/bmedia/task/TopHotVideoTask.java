/*
 * Loads a feed of video categories, each holding per-country lists, and stores YtTopHotVideo
 * models in the HotVideoDataHolder singleton under the category's position and then the country
 * code. loadData calls the inherited refreshData, which downloads, reads the cache or falls back
 * to the asset from getLocalJson before calling parseJson. The refresh interval comes from a
 * stored preference with a one-hour default, so this feed is fetched again far sooner than the
 * base default. A country's list is stored only when every one of its tracks parsed, and it
 * replaces any list kept for that country.
 */
package com.soltara.core.bmedia.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.soltara.core.bmedia.HotVideoDataHolder;
import com.soltara.core.bmedia.JSONObjectUtil;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.TimeUtils;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.model.YtTopHotVideo;
import com.soltara.core.bmedia.pref.FileUtil;
import com.soltara.core.bmedia.pref.MPrefUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopHotVideoTask<T> extends TuberTask<T> {

    public static final String hotVideoUrl = "https://data.example/media/top_video_by_cat.json";
    public static final String hotVideoPrefKey = "core.bmedia.PREF_KEY_HOT_VIDEO";
    /**
     * 60 * 60 * 1000 = 3,600,000 ms.
     */
    public static final long defaultExpiryMillis = 60 * 60 * 1000L; //1 hour
    public static final String expiryPrefKey = "com.hotvideo.exprired_time.renew";

    /**
     * Returns the stored interval, or one hour when none was saved; setExpiryMillis changes what
     * later refreshData calls compare against.
     */
    public static long getExpiryMillis(Context context) {
        return MPrefUtil.getLong(context, expiryPrefKey, defaultExpiryMillis);
    }

    public static void setExpiryMillis(Context context, long millis) {
        MPrefUtil.putLong(context, expiryPrefKey, millis);
    }

    public TopHotVideoTask(Context context, MediaContainer mediaContainer, T bTaskCallback) {
        super(context, mediaContainer, bTaskCallback);
    }

    @Override
    public void loadData() throws Exception {
        IModel modelData = new YtTopHotVideo();
        refreshData(modelData, hotVideoUrl, hotVideoPrefKey);

    }

    @Override
    public long getRefreshInterval() {
        // Overrides the base interval, so refreshData downloads once the last save is older than
        // this stored value.
        return getExpiryMillis(context);
    }

    @Override
    public String getLocalJson() {
        return FileUtil.readAssetAsString(context, "top_video_by_cat.json");
    }

    @Override
    public void parseJson(String jsonString) {
        try {
            JSONArray categories = new JSONArray(jsonString);
            for (int categories_i = 0; categories_i < categories.length(); categories_i++) {
                try {
                    JSONObject jsonObject = categories.getJSONObject(categories_i);
                    String categoryName = JSONObjectUtil.getStringOrDefault(jsonObject, "title", "");
                    JSONArray top = JSONObjectUtil.getJsonArray(jsonObject, "top");
                    if (TextUtils.isEmpty(categoryName)) {
                        continue;
                    }
                    if (top.length() == 0) {
                        continue;
                    }
                    // Keyed by index in the array, not by title; a skipped category still uses up
                    // its index, so indexes keep matching positions in the file.
                    Map<String, List<IModel>> hmDataPerLanguage = HotVideoDataHolder.getInstance().getOrCreateTypeMap(categories_i);
                    for (int countryCode_i = 0; countryCode_i < top.length(); countryCode_i++) {
                        try {
                            JSONObject countryCode_jsonObject = top.getJSONObject(countryCode_i);
                            String countryCode = JSONObjectUtil.getStringOrDefault(countryCode_jsonObject, "country_code", "");
                            JSONArray countryCode_top = JSONObjectUtil.getJsonArray(countryCode_jsonObject, "top");
                            // A fresh list per country; the put below replaces any list already
                            // held for this code in this category rather than merging with it.
                            List<IModel> models = new ArrayList<>();
                            // a country is stored only when all of its tracks were parsed
                            boolean complete = true;
                            for (int tops_i = 0; tops_i < countryCode_top.length(); tops_i++) {
                                try {
                                    IModel data = new YtTopHotVideo();

                                    JSONObject songJsonObject = countryCode_top.getJSONObject(tops_i);
                                    String trackName = JSONObjectUtil.getStringOrDefault(songJsonObject, "track_name", "");
                                    String artistName = JSONObjectUtil.getStringOrDefault(songJsonObject, "artist_name", "");
                                    String videoUrl = JSONObjectUtil.getStringOrDefault(songJsonObject, "video_url", "");

                                    JSONObject statistics = JSONObjectUtil.getJsonObject(songJsonObject, "statistics");
                                    int views = JSONObjectUtil.parseIntSafe(JSONObjectUtil.getStringOrDefault(statistics, "viewCount", ""));
                                    int likeCount = JSONObjectUtil.parseIntSafe(JSONObjectUtil.getStringOrDefault(statistics, "likeCount", ""));
                                    String duration = JSONObjectUtil.getStringOrDefault(statistics, "duration", "");

                                    long durationMillis = TimeUtils.parseDuration(duration);
                                    String uploadedDate = JSONObjectUtil.getStringOrDefault(statistics, "publishedAt", "");

                                    applyViewsCount(data, views);
                                    applyUploadedDate(data, uploadedDate);

                                    data.setTrackName(trackName);
                                    data.setArtistName(artistName);
                                    data.setVideoUrl(videoUrl);
                                    data.setDurationInSeconds((int) durationMillis);

                                    // No rank is set in this feed; kept tracks stay in file order,
                                    // and equal models are added once.
                                    if (!models.contains(data)) {
                                        models.add(data);
                                    }
                                } catch (Exception track_err) {
                                    complete = false;
                                    // Stops at the first bad track, so the rest of the country is
                                    // not read and the holder keeps whatever it had for this code.
                                    break;
                                }
                            }
                            if (complete) {
                                // A country whose top list is empty still passes, so an empty list
                                // is stored and replaces any earlier one.
                                hmDataPerLanguage.put(countryCode, models);
                            }
                        } catch (Exception err) {
                            // malformed country entry: skip it
                        }
                    }
                } catch (Exception err) {
                    // malformed category entry: skip it
                }
            }
        } catch (JSONException err) {
            // Only a syntax error in the outer array gets here; nothing from this call is stored.
            Log.e("WLog", "TopHotVideoTask JSONException=" + err.getMessage());
            err.printStackTrace();
        }
    }

}
