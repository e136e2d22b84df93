/*
 * Holds one static method whose body is empty and performs no action.
 */
package com.soltara.sdownloader;

public final class EmptyHelper {
    public static void doNothing() {
      // do nothing
    }
}
