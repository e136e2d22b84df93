/*
 * Declares an empty final class that holds no state or behaviour.
 */
package com.zensatec.mytuber.bplayer;

public final class SpareHolder {
}
