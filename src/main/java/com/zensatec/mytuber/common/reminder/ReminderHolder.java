/*
 * Declares ReminderHolder, an empty final class with no fields or methods.
 */
package com.zensatec.mytuber.common.reminder;

public final class ReminderHolder {
}
