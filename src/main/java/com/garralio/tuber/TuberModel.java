package com.garralio.tuber;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One tab of the tube page: its title (a), address (b), the videos of its shelves (c) and whether
 * its content was read (d).
 */
public class TuberModel {
  public String a;
  public String b;
  public final List<TuberItem> c = new ArrayList<>();
  public boolean d;

  /**
   * One video: id (a), published text (b), view-count text (c), byline (d), title (e), duration
   * text (f) and thumbnail address (g). Two items are the same video when their ids match.
   */
  public static class TuberItem {
    public final int type;
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;

    public TuberItem(int type) {
      this.type = type;
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof TuberItem && Objects.equals(a, ((TuberItem) o).a);
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(a);
    }
  }
}
