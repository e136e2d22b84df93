/*
 * Base class for tasks that read a remote JSON feed, keep a copy in internal storage and fall back
 * to a bundled asset. Subclasses provide getLocalJson and parseJson and call refreshData from
 * loadData with a model whose key() names the cache file and a preference key for the timestamp.
 * refreshData uses that timestamp and getRefreshInterval to choose between downloading and reading
 * the cache, parses the text, and only then saves downloaded text, which also stamps the
 * timestamp. applyUploadedDate and applyViewsCount are helpers the parsers use to fill model
 * fields.
 */
package com.soltara.core.bmedia.task;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.soltara.core.bmedia.Localization;
import com.soltara.core.bmedia.MediaContainer;
import com.soltara.core.bmedia.model.IModel;
import com.soltara.core.bmedia.pref.FileUtil;
import com.soltara.core.bmedia.pref.MPrefUtil;
import com.soltara.core.bmedia.pref.TimeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.OffsetDateTime;

public abstract class TuberTask<T> extends BTask<T> {
    /**
     * 24 * 60 * 60 * 1000 * 3 = 259,200,000 ms.
     */
    public static final long defaultRefreshMillis = 24 * 60 * 60 * 1000L * 3; //3 days

    abstract public String getLocalJson();

    abstract public void parseJson(String jsonString);

    public TuberTask(Context context, MediaContainer mediaContainer, T bTaskCallback) {
        super(context, mediaContainer, bTaskCallback, null);
    }

    public TuberTask(Context context, MediaContainer mediaContainer, T bTaskCallback, Uri fromUri) {
        super(context, mediaContainer, bTaskCallback, fromUri);
    }

    public long getRefreshInterval() {
        return defaultRefreshMillis;
    }

    public String loadCachedOrDownload(IModel data, String url) throws Exception {
        // Same "<key>.json" name that saveJsonToDisk writes, so a saved download is read back
        // here.
        String filename = String.format("%s.json", data.key());
        try {
            return FileUtil.readInternalFile(context, filename);
        } catch (IOException err) {
            // When the cache is missing or unreadable the feed is downloaded, but refreshData does
            // not save this text, so the timestamp is left unchanged.
            return downloadJson(url);
        }
    }

    public String downloadJson(String url) throws Exception {
        URL object = new URL(url);
        HttpURLConnection con = (HttpURLConnection) object.openConnection();
        con.setRequestProperty("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Safari/537.36");
        con.connect();
        // Any status other than 200 throws, which sends refreshData to the bundled asset.
        if (con.getResponseCode() != 200) {
            String err = "Server returned HTTP " + con.getResponseCode()
                    + " " + con.getResponseMessage();
            Log.e(TAG, err);
            throw new Exception(err);
        }
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators; JSON ignores whitespace between tokens,
                    // so parsing is unaffected.
                    sb.append(line);
                }
            } finally {
                reader.close();
            }
        } finally {
            con.disconnect();
        }
        return sb.toString();
    }

    public void refreshData(IModel modelData, String jsonUrl, String prefKey) throws Exception {
        String jsonData;
        // -1 when nothing was ever saved, so timeDiff is larger than any interval and the first
        // run downloads. Example with the default interval: a save 4 days ago gives 345,600,000 >
        // 259,200,000, so it downloads.
        long lastRefreshTime = MPrefUtil.getLong(context, prefKey, -1);
        boolean saveOnDisk = false;
        try {
            long timeDiff = System.currentTimeMillis() - lastRefreshTime;
            boolean refresh = timeDiff > getRefreshInterval();
            if (refresh) {
                jsonData = downloadJson(jsonUrl);
                // Set only after the download returned; if downloadJson throws, the catch uses the
                // asset and nothing is saved.
                saveOnDisk = true;
                if (TextUtils.isEmpty(jsonData)) {
                    // Empty server text is replaced by the asset, which is still saved because
                    // saveOnDisk is true, so the asset becomes the cache and the timestamp moves
                    // on.
                    jsonData = getLocalJson();
                }
                Log.d("handleJsonData", "get data from server");
            } else {
                jsonData = loadCachedOrDownload(modelData, jsonUrl);
                Log.d("handleJsonData", "get data from disk");
            }
        } catch (Exception err) {
            Log.d("wwwww", "get data from local assets");
            jsonData = getLocalJson();
        }
        // Parsing comes before saving, and the parsers catch their own errors, so text that fails
        // to parse is still written.
        parseJson(jsonData);
        if (saveOnDisk) {
            saveJsonToDisk(jsonData, modelData, prefKey);
        }
    }

    public boolean saveJsonToDisk(String content, IModel data, String prefKey) {
        boolean success = true;
        String key = String.format("%s.json", data.key());
        try {
            FileUtil.writeInternalFile(context, content, key);
        } catch (IOException err) {
            err.printStackTrace();
            // A partly written file is removed so loadCachedOrDownload cannot read truncated text;
            // the timestamp is not updated, so the next run downloads again.
            context.deleteFile(key);
            success = false;
            Log.d("wwwww", "saveJsonDataOnDisk: failed " + err.getMessage());
        } catch (Exception err) {
            context.deleteFile(key);
            success = false;
        }
        if (success) {
            MPrefUtil.putLong(context, prefKey, System.currentTimeMillis());
        }
        return success;
    }

    public void applyUploadedDate(IModel model, String uploadedDate) {
        try {
            if (TextUtils.isEmpty(uploadedDate)) {
                return;
            }
            // Expects an ISO-8601 timestamp with an offset; Error is caught as well, and any
            // failure leaves the field unset.
            OffsetDateTime d = OffsetDateTime.parse(uploadedDate);
            model.setUploadedDate(TimeUtil.prettyTime.formatUnrounded(d));
        } catch (Error | Exception err) {
            err.printStackTrace();
        }
    }

    public void applyViewsCount(IModel model, int views) {
        // Negative counts are not formatted; zero is.
        if (views >= 0) {
            try {
                model.setViewsCount(Localization.formatCount(context, views));
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }
}
