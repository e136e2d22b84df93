/*
 * Holds one CSV line and tests each LineValidator handed to it against that same line; any other
 * input type throws ClassCastException.
 */
package csv.validators;

import com.opencsv.validators.LineValidator;

import java.util.function.Predicate;

public final class LineValidatorPredicate implements Predicate {
	public final String line;

	public LineValidatorPredicate(String str) {
		this.line = str;
	}

	@Override
	public final boolean test(Object obj) {
		String str = this.line;
		return ((LineValidator) obj).isValid(str);
	}
}
