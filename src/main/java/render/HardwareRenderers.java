/*
 * Static factory that builds a new android.graphics.HardwareRenderer on each call.
 */
package render;

import android.graphics.HardwareRenderer;

public final class HardwareRenderers {

  public static HardwareRenderer create() {
    return new HardwareRenderer();
  }
}
