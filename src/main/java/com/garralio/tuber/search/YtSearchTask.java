/*
 * Fetches search suggestions for one query: call builds the request URL from the encoded query,
 * sends browser-like headers, decodes the body by its Content-Encoding and passes the text to
 * parseSuggestions. The result starts with the query itself, then the suggestions, so a failed
 * request or parse still returns at least the query. The network I/O blocks, so call belongs on a
 * worker thread.
 */
package com.garralio.tuber.search;

import org.brotli.dec.BrotliInputStream;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONArray;
import org.json.JSONException;

public class YtSearchTask implements Callable<List<String>> {

  public final String query;

  public static final String SEARCH_URL_FORMAT =
      "https://suggestqueries.google.com/complete/search?ds=yt&client=youtube&hjson=t&q=%s&alt=json";

  public YtSearchTask(String query) {
    this.query = query;
  }

  @Override
  public List<String> call() {
    List<String> suggestions = new ArrayList<>();
    // Added before any I/O, which is why the query leads the list even when everything below
    // fails.
    suggestions.add(query);
    try {
      // Form encoding turns "cat videos" into "cat+videos" before it fills the single %s slot.
      String url = String.format(SEARCH_URL_FORMAT, URLEncoder.encode(query, "UTF-8"));
      URL urlObj = new URL(url);
      HttpURLConnection urlConnection = (HttpURLConnection) urlObj.openConnection();

      urlConnection.setRequestProperty("accept",
          "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
      // Since the request names these encodings itself, the body is decompressed by hand below
      // according to Content-Encoding.
      urlConnection.setRequestProperty("accept-encoding", "gzip, deflate, br");
      urlConnection.setRequestProperty("accept-language", "en-US,en;q=0.9");
      urlConnection.setRequestProperty("user-agent",
          "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.110 Safari/537.36");

      urlConnection.connect();
      BufferedReader reader;
      try {
      if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {

        // The header may be absent, hence the null check; the later branches put the literal first
        // for the same reason.
        if (urlConnection.getContentEncoding() != null && urlConnection.getContentEncoding()
            .equalsIgnoreCase("br")) { // if brotli encoding
          reader = new BufferedReader(
              new InputStreamReader(new BrotliInputStream(urlConnection.getInputStream())));
        } else if ("gzip".equalsIgnoreCase(urlConnection.getContentEncoding())) {
          reader = new BufferedReader(
              new InputStreamReader(new GZIPInputStream(urlConnection.getInputStream())));
        } else if ("deflate".equalsIgnoreCase(urlConnection.getContentEncoding())) {
          reader = new BufferedReader(
              new InputStreamReader(new InflaterInputStream(urlConnection.getInputStream())));
        } else {
          reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
        }

        StringBuilder builder = new StringBuilder();
        String line;
        try {
          while ((line = reader.readLine()) != null) {
            builder.append(line);
          }
        } finally {
          reader.close();
        }

        List<String> parsed = parseSuggestions(builder.toString());
        // Element 0 of the parsed list is the query, already added above.
        if (!parsed.isEmpty()) {
          // subList(1, size) skips the echoed query, so a parsed [q, a, b] appends a and b.
          suggestions.addAll(parsed.subList(1, parsed.size()));
        }
      } else {
        urlConnection.getResponseCode();
        urlConnection.getResponseMessage();
      }
      } finally {
        // Runs on every path out of the inner block, including thrown IOExceptions, before the
        // catch clauses below.
        urlConnection.disconnect();
      }
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return suggestions;
  }

  /**
   * Expects a JSON array of at least three elements: element 0 the query string, element 1 an
   * array of entries whose own element 0 is the suggestion. ["cat",[["cat videos",0]],{}] yields
   * [cat, cat videos]. A shorter array yields an empty list; after a JSONException the entries
   * added so far are kept.
   */
  public static List<String> parseSuggestions(String json) {
    List<String> suggestions = new ArrayList<>();
    try {
      JSONArray mainArray = new JSONArray(json);
      if (mainArray.length() >= 3) {
        String query = (String) mainArray.get(0);
        suggestions.add(query);
        JSONArray suggestionArray = mainArray.getJSONArray(1);
        for (int j = 0; j < suggestionArray.length(); j++) {
          JSONArray suggestJson = suggestionArray.getJSONArray(j);
          String suggest = (String) suggestJson.get(0);
          suggestions.add(suggest);
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return suggestions;
  }
}
