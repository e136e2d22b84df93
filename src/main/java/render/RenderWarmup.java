/*
 * Holds a static warmUp method whose body is empty, so calling it does nothing.
 */
package render;

public final class RenderWarmup {

  public static void warmUp() {
  }
}
