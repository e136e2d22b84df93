package com.garralio.tuber;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One tab of the tube page: its title, address, the videos of its shelves and whether its content
 * was read.
 */
public class TuberModel {
  public String title;
  public String url;
  public final List<TuberItem> items = new ArrayList<>();
  public boolean loaded;

  /**
   * One video: id, published text, view-count text, byline, title, duration text and thumbnail
   * address. Two items are the same video when their ids match.
   */
  public static class TuberItem {
    public final int type;
    public String videoId;
    public String published;
    public String viewCount;
    public String byline;
    public String title;
    public String duration;
    public String thumbnail;

    public TuberItem(int type) {
      this.type = type;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof TuberItem && Objects.equals(videoId, ((TuberItem) o).videoId);
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(videoId);
    }
  }
}
