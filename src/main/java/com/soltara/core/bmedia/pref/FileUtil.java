/*
 * Groups small file and formatting helpers: a readability check, locale-aware number and byte-size
 * strings, reading a whole asset as UTF-8 text, and writing or reading private text files in the
 * app's internal storage.
 */
package com.soltara.core.bmedia.pref;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.CharacterIterator;
import java.text.NumberFormat;
import java.text.StringCharacterIterator;
import java.util.Locale;

public class FileUtil {

    public static boolean isReadableFile(String path) {
        if (TextUtils.isEmpty(path))
            return false;

        File file = new File(path);
        // Both existence and read permission are required; null or empty paths already returned
        // false.
        if (file.exists() && file.canRead()) {
            return true;
        }

        return false;
    }

    public static String formatNumber(double number) {
        // Uses the default locale, so 1234567.0 prints as "1,234,567" in a US locale.
        NumberFormat format = NumberFormat.getInstance();
        return format.format(number);
    }

    public static String formatFileSize(long bytes) {
        // Long.MIN_VALUE has no positive absolute value, so it is mapped to Long.MAX_VALUE.
        long absB = bytes == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(bytes);
        if (absB < 1024) {
            return bytes + " B";
        }
        long value = absB;
        CharacterIterator ci = new StringCharacterIterator("KMGTPE");
        // Each pass shifts value down by ten bits and moves the unit letter forward; 1536 makes no
        // pass and prints "1.5 KB", while 5000000 makes one pass, value 4882, and prints "4.8 MB".
        for (int i = 40; i >= 0 && absB > 0xfffccccccccccccL >> i; i -= 10) {
            value >>= 10;
            ci.next();
        }
        // Puts the sign back, so -1536 prints "-1.5 KB".
        value *= Long.signum(bytes);
        return String.format(Locale.US, "%.1f %cB", value / 1024.0, ci.current());
    }

    public static String readAssetAsString(Context context, String filePath) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(filePath);

            // The buffer is sized from available() and filled by one read(); an IOException
            // returns null instead of throwing.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    public static void placeholder() {

    }

    public static boolean writeInternalFile(Context c, String content, String fileName) throws IOException {
        // Null or empty content writes nothing and returns false; MODE_PRIVATE replaces an
        // existing file of that name.
        if (TextUtils.isEmpty(content) || c == null)
            return false;

        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(c.openFileOutput(fileName, Context.MODE_PRIVATE));
        try {
            outputStreamWriter.write(content);

            outputStreamWriter.flush();
        } finally {
            outputStreamWriter.close();
        }

        return true;
    }

    public static String readInternalFile(Context c, String fileName) throws IOException {
        String ret = "";

        // A missing file throws FileNotFoundException to the caller.
        InputStream inputStream = c.openFileInput(fileName);

        if (inputStream != null ) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = "";
            StringBuilder stringBuilder = new StringBuilder();

            while ((receiveString = bufferedReader.readLine()) != null ) {
                // Every line, the last one included, ends with "\r\n", so the original line
                // endings are replaced by CRLF.
                stringBuilder.append(receiveString).append("\r\n");
            }

            inputStream.close();
            ret = stringBuilder.toString();
        }

        return ret;
    }
}
