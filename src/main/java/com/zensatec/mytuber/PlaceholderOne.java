/*
 * Empty final class with no members of its own.
 */
package com.zensatec.mytuber;

public final class PlaceholderOne {

}
