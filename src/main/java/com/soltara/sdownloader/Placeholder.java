/*
 * Declares an empty final class with no members or behavior.
 */
package com.soltara.sdownloader;

public final class Placeholder {
}
