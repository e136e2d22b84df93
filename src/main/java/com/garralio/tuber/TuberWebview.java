/*
 * Loads YouTube mobile pages in a JavaScript-enabled WebView with a fixed mobile user agent, reads
 * each page's ytInitialData object and turns it into lists of video items. Control runs from
 * loadUrl, which arms a 30-second timeout, to onPageFinished in the view client, which evaluates
 * the script and hands the JSON string to parseJson. parseJson starts a YtJsonParserTask at most
 * once per load, guarded by the shared dataPending flag. parseResponse picks a parser by the
 * response's top-level keys: watch pages and section lists fill watchNextList, and browse tabs
 * fill tuberMap by tab index. If no parse task has started when the timeout fires, run reports a
 * failure to the callback.
 */
package com.garralio.tuber;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garralio.tuber.task.BAsyncTask;
import com.garralio.tuber.task.YtJsonParserTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Runnable so the view itself can be posted as the load-timeout task on the async
 * task's handler.
 */
public class TuberWebview extends WebView implements Runnable {
  public static final String TAG = TuberWebview.class.getSimpleName();
  /**
   * loadUrl schedules run after this delay, and run divides it by 1000 to report 30 seconds in its
   * failure message.
   */
  public static final int LOAD_TIMEOUT_MS = 30 * 1000;

  /**
   * Set once in setup, so it applies to every page this view loads.
   */
  public static final String USER_AGENT = "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.71 Mobile Safari/537.36";

  /**
   * The %s takes a path that begins with a slash, so "/feed/x" becomes the mobile host followed by
   * that path.
   */
  public static final String YOUTUBE_URL_FORMAT = "https://m.youtube.com%s";
  public static final String WATCH_URL_FORMAT = "https://m.youtube.com/watch?v=%s";
  public static final String SEARCH_URL_FORMAT = "https://m.youtube.com/results?search_query=%s";
  public static final String TRENDING_URL = "https://m.youtube.com/feed/trending";


  public Context context;
  /**
   * True from the moment a parse task is started until the next loadUrl. It lets parseJson start
   * at most one task per load and tells run whether data arrived in time.
   */
  public AtomicBoolean dataPending = new AtomicBoolean(false);
  /**
   * Browse tabs keyed by their index as a string ("0", "1", ...). Entries survive later loads, so
   * a tab's title and url are set only when that index is first seen.
   */
  public Map<String, TuberModel> tuberMap = new HashMap<>();
  /**
   * Shared by the watch-page parser, which always clears it first, and the section-list parser,
   * which clears it only when it has results.
   */
  public List<TuberModel.TuberItem> watchNextList = new ArrayList<>();

  public BAsyncTask asyncTask = new BAsyncTask();
  /**
   * May stay null. run checks for null, while parseJson passes it to executeAsync unchanged.
   */
  public BAsyncTask.Callback<TuberWebview> callback = null;

  public TuberWebview(@NonNull Context context) {
    super(context);
    setup(context);
  }

  public TuberWebview(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setup(context);
  }

  public TuberWebview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setup(context);
  }

  public TuberWebview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setup(context);
  }

  public TuberWebview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
    super(context, attrs, defStyleAttr, privateBrowsing);
    setup(context);
  }


  public static TuberWebview instance = null;

  /**
   * Lazily creates one shared view from the first context passed in; later calls ignore their
   * context argument. The method is synchronized, so two threads cannot each create a view.
   */
  public synchronized static TuberWebview obtain(Context context) {
    if (null == instance) instance = new TuberWebview(context);
    return instance;
  }

  /**
   * Returns null until obtain has run, because the constructors never set instance.
   */
  public static TuberWebview getInstance() {
    return instance;
  }

  /**
   * Every constructor calls this, and it is final, so a subclass cannot change what construction
   * runs. The clients keep a back-reference so page events can reach requestInitialData.
   */
  public final void setup(Context context) {
    this.context = context;
    getSettings().setUserAgentString(USER_AGENT);
    getSettings().setJavaScriptEnabled(true);
    setWebChromeClient(new MyWebChromeClient(this));
    setWebViewClient(new MyWebViewClient(this));
  }

  public final void parseJson(String json) {
    // evaluateJavascript returns the text "null" when ytInitialData is undefined or null. Such
    // results are dropped here, and the timeout stays armed.
    if (TextUtils.isEmpty(json)) return;
    if (json.equalsIgnoreCase("null")) return;
    // Only the first usable result per load starts a task. Later page-finished results for the
    // same load are ignored until loadUrl resets the flag.
    if (dataPending.compareAndSet(false, true))
      asyncTask.executeAsync(new YtJsonParserTask(json, this), callback);
  }

  public Map<String, TuberModel> getTuberMap() {
    return tuberMap;
  }

  public List<TuberModel.TuberItem> getWatchNextList() {
    return watchNextList;
  }

  /**
   * Any missing key throws JSONException to the caller. The callers catch per item, so an
   * incomplete video is skipped instead of being added half-filled.
   */
  public final TuberModel.TuberItem parseVideoItem(JSONObject video) throws JSONException {
    TuberModel.TuberItem item = new TuberModel.TuberItem(0);
    String dtext = video.getJSONObject("lengthText")
            .getJSONArray("runs")
            .getJSONObject(0).getString("text");
    JSONArray thumbnails = video.getJSONObject("thumbnail")
            .getJSONArray("thumbnails");
    // The url comes from the last entry of the thumbnails array. Height and width are read only
    // for the log line below.
    String tPath = thumbnails.getJSONObject(thumbnails.length() - 1).getString("url");
    int tHeight = thumbnails.getJSONObject(thumbnails.length() - 1).getInt("height");
    int tWidth = thumbnails.getJSONObject(thumbnails.length() - 1).getInt("width");
    String sViewCount = video.getJSONObject("shortViewCountText")
            .getJSONArray("runs")
            .getJSONObject(0).getString("text");
    String shortByline = video.getJSONObject("shortBylineText")
            .getJSONArray("runs")
            .getJSONObject(0).getString("text");
    String published = video.getJSONObject("publishedTimeText")
            .getJSONArray("runs")
            .getJSONObject(0).getString("text");
    String videoId = video.getString("videoId");
    String videoTitle = video.getJSONObject("title")
            .getJSONArray("runs")
            .getJSONObject(0).getString("text");

    Log.d(TAG, "publishedTimeText = " + published);
    Log.d(TAG, "shortViewCountText = " + sViewCount);
    Log.d(TAG, "shortBylineText = " + shortByline);
    Log.d(TAG, "videoTitle = " + videoTitle);
    Log.d(TAG, "videoId = " + videoId);
    Log.d(TAG, String.format("thumb url = %s, w = %d, h = %d", tPath, tWidth, tHeight));
    item.videoId = videoId;
    item.published = published;
    item.viewCount = sViewCount;
    item.byline = shortByline;
    item.title = videoTitle;
    item.duration = dtext;
    item.thumbnail = tPath;

    return item;
  }

  public final void parseShelfItems(JSONArray shelfItems, List<TuberModel.TuberItem> list) {
    // Parsing starts at index list.size(). A list that already holds 3 items therefore skips shelf
    // entries 0 to 2.
    for (int i = list.size(); i < shelfItems.length(); i++) {
      try {
        TuberModel.TuberItem item = new TuberModel.TuberItem(0);
        try {
          JSONObject vwcr = shelfItems.getJSONObject(i)
                  .getJSONObject("itemSectionRenderer")
                  .getJSONArray("contents")
                  .getJSONObject(0)
                  .getJSONObject("videoWithContextRenderer");
          String videoTitle = vwcr.getJSONObject("headline").getJSONArray("runs").getJSONObject(0).getString("text");
          String dtext = vwcr.getJSONObject("lengthText").getJSONArray("runs").getJSONObject(0).getString("text");
          JSONArray thumbnails = vwcr.getJSONObject("thumbnail")
                  .getJSONArray("thumbnails");
          String thumbUrl = thumbnails.getJSONObject(thumbnails.length() - 1).getString("url");
          // These height and width values are discarded. Their only effect is that a thumbnail
          // lacking either key throws, and the item is skipped.
          thumbnails.getJSONObject(thumbnails.length() - 1).getInt("height");
          thumbnails.getJSONObject(thumbnails.length() - 1).getInt("width");
          String sViewCount = vwcr.getJSONObject("shortViewCountText").getJSONArray("runs").getJSONObject(0).getString("text");
          String shortByline = vwcr.getJSONObject("shortBylineText").getJSONArray("runs").getJSONObject(0).getString("text");
          String published = vwcr.getJSONObject("publishedTimeText").getJSONArray("runs").getJSONObject(0).getString("text");
          item.videoId = vwcr.getString("videoId");
          item.published = published;
          item.viewCount = sViewCount;
          item.byline = shortByline;
          item.title = videoTitle;
          item.duration = dtext;
          item.thumbnail = thumbUrl;

          // The duplicate check relies on TuberItem's equals. A repeated video is logged and not
          // added.
          if (list.contains(item)) {
            Log.d(TAG, "This videoId already in list: " + item.videoId);
          } else {
            list.add(item);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      } catch (Exception e) {
        Log.w(TAG, "exeption 222: " + e.getMessage());
      }
    }
  }

  public final void parseWatchNextList(JSONObject response) {
    // Cleared before parsing, so if the end-screen path is missing the list ends up empty rather
    // than stale.
    watchNextList.clear();
    try {
      JSONArray results = response.getJSONObject("playerOverlays")
              .getJSONObject("playerOverlayRenderer")
              .getJSONObject("endScreen")
              .getJSONObject("watchNextEndScreenRenderer")
              .getJSONArray("results");
      for (int i = 0; i < results.length(); i++) {
        try {
          // An entry without endScreenVideoRenderer throws here and is skipped by the catch below,
          // so the remaining results still load.
          JSONObject video = results.getJSONObject(i).getJSONObject("endScreenVideoRenderer");
          TuberModel.TuberItem item = parseVideoItem(video);
          watchNextList.add(item);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    Log.d(TAG, "watchNextList: " + watchNextList.size());
  }

  public final void parseSectionList(JSONObject response) {
    try {
      JSONArray sections = response.getJSONObject("contents")
              .getJSONObject("sectionListRenderer")
              .getJSONArray("contents");
      if (sections.length() <= 0)
        return;
      // Only the first section is read; any further sections in the array are ignored.
      JSONArray results = sections.getJSONObject(0)
              .getJSONObject("itemSectionRenderer")
              .getJSONArray("contents");
      // An empty first section leaves the previous list in place rather than clearing it.
      if (results.length() > 0)
        watchNextList.clear();
      for (int i = 0; i < results.length(); i++) {
        try {
          JSONObject video = results.getJSONObject(i).getJSONObject("compactVideoRenderer");
          TuberModel.TuberItem item = parseVideoItem(video);
          watchNextList.add(item);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    Log.d(TAG, "search list result: " + watchNextList.size());
  }

  /**
   * Synchronized on the view, which is the same lock taken by loadUrl and requestInitialData.
   */
  public synchronized void parseResponse(String json) {
    try {
      JSONObject response = new JSONObject(json);
      // The checks run in this order, so a response with playerOverlays is treated as a watch page
      // even if it also has contents.
      if (response.has("playerOverlays")) {
        parseWatchNextList(response);
        return;
      }

      if (response.has("contents")) {
        JSONObject contentObject = response.getJSONObject("contents");
        if (contentObject.has("sectionListRenderer")) {
          parseSectionList(response);
          return;
        }
      }

      // Reached when contents lacks sectionListRenderer. If contents itself is missing, this call
      // throws and the outer catch ends the parse after printing the stack trace.
      JSONArray tabs = response.getJSONObject("contents")
              .getJSONObject("singleColumnBrowseResultsRenderer")
              .getJSONArray("tabs");

      Log.d(TAG, "tabs leng: " + tabs.length());
      for (int j = 0; j < tabs.length(); j++) {
        try {
          JSONObject tab = tabs.getJSONObject(j).getJSONObject("tabRenderer");
          JSONObject sectionList = tab.getJSONObject("content").getJSONObject("sectionListRenderer");
          String title = tab.getString("title");
          String url = tab.getJSONObject("endpoint")
                  .getJSONObject("commandMetadata").getJSONObject("webCommandMetadata")
                  .getString("url");
          Log.d(TAG, "tab title: " + title);
          Log.d(TAG, "tab url: " + url);

          TuberModel tuberModel = new TuberModel();
          // Example: a second load of the same browse page finds key "0", keeps the existing
          // model, and skips reparsing at the check below because its items are not empty.
          if (tuberMap.containsKey("" + j))
            tuberModel = tuberMap.get("" + j);
          else {
            tuberModel.title = title;
            tuberModel.url = url;
            tuberMap.put("" + j, tuberModel);
          }
          if (!sectionList.has("contents")) continue;
          if (!tuberModel.items.isEmpty()) continue;

          // loaded is set before parsing, so it stays true even if every shelf entry fails.
          tuberModel.loaded = true;
          JSONArray shelfItems = sectionList.getJSONArray("contents");
          Log.d(TAG, "contents: " + shelfItems.length());
          parseShelfItems(shelfItems, tuberModel.items);
        } catch (Exception e) {
          Log.w(TAG, "exeption: " + e.getMessage());
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final synchronized void requestInitialData() {
    TuberWebview self = this;
    // The callback runs on the UI thread with the value serialized as JSON. The JS engine reads
    // the leading "javascript:" as a statement label, so the expression's value is still returned.
    evaluateJavascript("javascript:ytInitialData;", (o) -> {
      self.parseJson(o);
    });
  }

  @Override
  public synchronized void loadUrl(String url) {
    // Cancels any earlier load's timeout and clears dataPending so this load can start its own
    // parse task. A fresh 30-second timeout is posted once the new page has been requested.
    asyncTask.getHandler().removeCallbacks(this);
    dataPending.set(false);
    stopLoading();
    super.loadUrl(url);
    asyncTask.getHandler().postDelayed(this, LOAD_TIMEOUT_MS);
  }


  @Override
  public void run() {
    // Succeeds only while dataPending is false, meaning no parse task has started since the last
    // loadUrl. In that case loading is stopped and onFailure receives code -400.
    if (dataPending.compareAndSet(false, false)) {
      stopLoading();
      if (null != callback)
        callback.onFailure(-400, new Exception("Failed to load Data after " + (LOAD_TIMEOUT_MS / 1000) + "s"));
    }
  }

  public TuberWebview setCallback(BAsyncTask.Callback<TuberWebview> callback) {
    this.callback = callback;
    return this;
  }

  /**
   * Only logs. Returning true from onConsoleMessage marks each console message as handled.
   */
  public static class MyWebChromeClient extends WebChromeClient {
    public TuberWebview webview;

    public MyWebChromeClient(TuberWebview webview) {
      this.webview = webview;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      Log.d(getLogTag(), "onProgressChanged: " + newProgress);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
      Log.d(getLogTag(), consoleMessage.message() +
              " -- From line " + consoleMessage.lineNumber() +
              " of " + consoleMessage.sourceId());
      return true;
    }
  }

  /**
   * Only onPageFinished does work here; the other overrides just call super.
   */
  public static class MyWebViewClient extends WebViewClient {
    public TuberWebview webview;

    public MyWebViewClient(TuberWebview webview) {
      this.webview = webview;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      Log.d(getLogTag(), "onPageFinished: " + url);
      // Runs on every page finish. A second result within the same load is dropped by the
      // dataPending check in parseJson.
      webview.requestInitialData();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
      super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
      super.onReceivedError(view, req, rerr);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
    }
  }

  /**
   * Static accessor that lets the nested static clients log under the outer class's TAG.
   */
  public static String getLogTag() {return TAG;}

}
