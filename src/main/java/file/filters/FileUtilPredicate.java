/*
 * Predicate over strings that answers with FileUtil.hasDot for each one; a non-String input throws
 * ClassCastException.
 */
package file.filters;

import com.zensatec.mytuber.bplayer.util.FileUtil;

import java.util.function.Predicate;

public final class FileUtilPredicate implements Predicate {
	public FileUtilPredicate() {
	}

	@Override
	public final boolean test(Object obj) {
		return FileUtil.hasDot((String) obj);
	}

	public FileUtilPredicate(int i) {
	}
}
