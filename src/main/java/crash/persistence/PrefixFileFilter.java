/*
 * Accepts a file only when its name starts with the stored prefix, matching case exactly and
 * ignoring the directory; prefix "log" passes "log1.txt" but rejects "mylog".
 */
package crash.persistence;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFileFilter implements FilenameFilter {

    public final String prefix;

    public PrefixFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        return filename.startsWith(prefix);
    }
}
