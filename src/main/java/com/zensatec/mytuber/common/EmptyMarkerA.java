/*
 * Declares an empty final class that has no members or behavior.
 */
package com.zensatec.mytuber.common;

public final class EmptyMarkerA {}
