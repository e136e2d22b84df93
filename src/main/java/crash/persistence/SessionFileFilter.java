/*
 * Filters files by handing each directory and name to CrashlyticsReportPersistence.b and returning
 * its answer; the int-taking constructor ignores its argument.
 */
package crash.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class SessionFileFilter
        implements FilenameFilter {

    public SessionFileFilter() {}

    @Override
    public final boolean accept(File dir, String filename) {
        return CrashlyticsReportPersistence.b(dir, filename);
    }

    public SessionFileFilter(int i) {}
}
