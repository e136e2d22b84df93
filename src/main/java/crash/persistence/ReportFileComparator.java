/*
 * Compares two files by casting both raw Comparator arguments to File and returning
 * CrashlyticsReportPersistence.d's result; the int-taking constructor ignores its argument.
 */
package crash.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class ReportFileComparator
        implements Comparator {

    public ReportFileComparator() {}

    @Override
    public final int compare(Object o1, Object o2) {
        // A non-null argument that is not a File makes this cast throw ClassCastException.
        File firstReportFile = (File) o1;
        File secondReportFile = (File) o2;
        return CrashlyticsReportPersistence.d(firstReportFile, secondReportFile);
    }

    public ReportFileComparator(int i) {}
}
