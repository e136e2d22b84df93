/*
 * Cuts a laid-out TextView down to a line count with an ellipsis, and builds count and label
 * strings from app resources. Numbers are formatted with the US locale. The count helpers use the
 * plural resource only when count is above one, so 0 and 1 both take the singular form.
 */
package com.zensatec.mytuber.common;

import android.content.Context;
import android.widget.TextView;

import com.zensatec.mytuber.R;

import java.util.Locale;

public class HTextUtils {

    /**
     * The TextView must already have a layout. Text is cut at the last space before the end of the
     * last kept line, minus two characters, to leave room for " …". With no space, it is cut at
     * that offset, clamped to 0.
     */
    public static void ellipsizeToLines(TextView textView,final int COMMENT_DEFAULT_LINES,final boolean isEllipse) {
        if (!isEllipse) return;
        if (textView.getLineCount() > COMMENT_DEFAULT_LINES) {
            int endIndex = textView.getLayout().getLineEnd(COMMENT_DEFAULT_LINES - 1);
            String text = textView.getText().toString();
            int end = text.lastIndexOf(' ', endIndex - 2);
            if (end == -1) end = Math.max(endIndex - 2, 0);
            text = textView.getText().subSequence(0, end) + " \u2026";
            textView.setText(text);
        }
    }

    /**
     * For example, count 5 uses q3, while 1 and 0 use p3.
     */
    public static String formatItemCount(Context context, int count) {
        return String.format(Locale.US, "%d %s", count,
                context.getString(count > 1 ? R.string.q3 : R.string.p3));
    }

    public static String formatPrimaryLabel(Context context) {
        // Joins two resource strings as "first: second".
        return String.format(Locale.US, "%s: %s",
                context.getString(R.string.X7),
                context.getString(R.string.h9));
    }

    public static String formatSecondaryLabel(Context context) {
        return String.format(Locale.US, "%s: %s",
                context.getString(R.string.X7),
                context.getString(R.string.j9));
    }

    public static String formatCountAlt(Context context, int count) {
        return String.format(Locale.US, "%d %s", count,
                context.getString(count > 1 ? R.string.g8 : R.string.f8));
    }

    /**
     * Both the singular and the plural string are lowercased.
     */
    public static String formatCountLowercase(Context context, int count) {
        // Lowercasing with Locale.ROOT keeps the result independent of the device locale.
        return String.format(Locale.US, "%d %s", count,
                (count > 1
                        ? context.getString(R.string.V9)
                        : context.getString(R.string.J9))
                          .toLowerCase(Locale.ROOT)
        );
    }
}
