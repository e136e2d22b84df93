/*
 * Static factory that builds a new RenderNode with the given name on each call.
 */
package render;

import android.graphics.RenderNode;

public final class RenderNodes {

  public static RenderNode create(String name) {
    return new RenderNode(name);
  }
}
