/*
 * Declares a final class with no members beyond the implicit default constructor.
 */
package com.zensatec.mytuber.ui.main.dialog;

public final class EmptyHelper {
}
