/*
 * Filters files by handing each directory and name to CrashlyticsReportPersistence.a and returning
 * its answer; the int-taking constructor ignores its argument.
 */
package crash.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter
        implements FilenameFilter {

    public ReportFileFilter() {}

    @Override
    public final boolean accept(File dir, String filename) {
        return CrashlyticsReportPersistence.a(dir, filename);
    }

    public ReportFileFilter(int i) {}
}
