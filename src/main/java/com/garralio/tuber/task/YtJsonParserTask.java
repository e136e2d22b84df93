/*
 * Callable that runs the webview's parseResponse on the given JSON, on whichever thread calls it,
 * then returns that same webview so a Callback receives it.
 */
package com.garralio.tuber.task;

import com.garralio.tuber.TuberWebview;

import java.util.concurrent.Callable;

public class YtJsonParserTask implements Callable<TuberWebview> {
  public final String json;
  public final TuberWebview webView;

  public YtJsonParserTask(String json, TuberWebview webView) {
    this.json = json;
    this.webView = webView;
  }

  @Override
  public TuberWebview call() {
    webView.parseResponse(json);
    return webView;
  }
}
