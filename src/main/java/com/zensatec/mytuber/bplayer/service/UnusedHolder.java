/*
 * Declares an empty final class with no fields or methods.
 */
package com.zensatec.mytuber.bplayer.service;

public final class UnusedHolder {
}
