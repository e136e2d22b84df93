/*
 * Appends two text and number pairs to the caller's builder in order and returns everything the
 * builder holds.
 */
package util.text;

public final class StringAppender {
    public static String appendAll(
            StringBuilder builder,
            String firstText,
            int firstNumber,
            String secondText,
            int secondNumber
    ) {
        builder.append(firstText);
        builder.append(firstNumber);
        builder.append(secondText);
        builder.append(secondNumber);

        // A builder already holding "x", given ("a", 1, "b", 2), returns "xa1b2" and keeps that
        // text afterwards.
        return builder.toString();
    }
}
