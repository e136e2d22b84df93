/*
 * Compares two files by casting both raw Comparator arguments to File and returning
 * CrashlyticsReportPersistence.c's result; the int-taking constructor ignores its argument.
 */
package crash.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class SessionFileComparator
        implements Comparator {

    public SessionFileComparator() {}

    @Override
    public final int compare(Object o1, Object o2) {
        // A non-null argument that is not a File makes this cast throw ClassCastException.
        File firstSessionFile = (File) o1;
        File secondSessionFile = (File) o2;
        return CrashlyticsReportPersistence.c(firstSessionFile, secondSessionFile);
    }

    public SessionFileComparator(int i) {}
}
