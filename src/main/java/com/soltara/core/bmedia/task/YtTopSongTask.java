/*
 * Fetches a chart CSV over HTTP when run as a Callable, reads every row into memory, then appends
 * column 7 of each data row to the urls list it returns. The connection is closed before any row
 * is processed, and a status other than 200 throws instead of returning. parseIntSafe converts the
 * numeric columns, which are used only in the debug log line.
 */
package com.soltara.core.bmedia.task;

import android.util.Log;

import com.soltara.core.bmedia.SyncList;
import com.opencsv.CSVReader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

public class YtTopSongTask implements Callable<List<String>> {
    public final static String topSongsCsvUrl = "https://storage.example/charts/youtube-charts-top-songs-global-weekly.csv";
    public final static String logTag = "YtTopSongTask";

    public final static int columnCount = 8;

    /**
     * Shared across calls: call appends to this same list and returns it, so a second call adds
     * its rows after the earlier ones.
     */
    public final List<String> urls = new SyncList<>();

    /**
     * Any unparsable input gives -1: "12" gives 12, while "" or null gives -1, and so does a view
     * count above 2147483647 because it overflows int.
     */
    public static int parseIntSafe(String value) {
        int retValue;
        try {
            retValue = Integer.parseInt(value);
        }
        catch (Exception e) {
            retValue = -1;
        }
        return retValue;
    }

    @Override
    public List<String> call() throws Exception {
        URL url = new URL(topSongsCsvUrl);
        final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        final String userAgentValue = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Safari/537.36";

        conn.setRequestProperty("user-agent", userAgentValue);

        conn.connect();

        // Any status other than 200, even another 2xx, is logged and thrown, so the caller gets an
        // exception rather than a partial list.
        if (conn.getResponseCode() != 200) {
            String message = "Server returned HTTP " + conn.getResponseCode() + " " + conn.getResponseMessage();
            Log.e(logTag, message);

            throw new Exception(message);
        }

        InputStream responseStream = conn.getInputStream();
        BufferedReader input = new BufferedReader(new InputStreamReader(
                responseStream));

        //构造CSVReader对象
        CSVReader reader = new CSVReader(input);
        String[] columns;
        int cnt = 0;
        List<String[]> rows;
        // readAll loads the whole body first, and the finally closes the reader and disconnects
        // even when parsing throws.
        try {
            rows = reader.readAll();
        } finally {
            reader.close();
            conn.disconnect();
        }
        for (String[] row: rows) {
            // The first row is the header
            if (cnt > 0) {
                // A row with fewer than 8 fields throws ArrayIndexOutOfBoundsException at its
                // first absent column; the catch prints it, and the row is skipped before urls.add
                // runs.
                try {
                    columns = row;
                    int rank = parseIntSafe(columns[0]);
                    int prevRank = parseIntSafe(columns[1]);
                    String trackName = columns[2];
                    String artistName = columns[3];
                    int views = parseIntSafe(columns[5]);
                    String videoId = columns[7];

                    urls.add(videoId);
                    Log.d(logTag, String.format("ctn=%d, rank = %d, prevRank = %d, trackName = %s, artistName = %s, views = %d, url = %s", cnt, rank, prevRank, trackName, artistName, views, videoId));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // cnt also counts the header, so the logged ctn is the row's position below the
            // header: the first data row logs 1.
            cnt++;
        }

        return urls;
    }
}
