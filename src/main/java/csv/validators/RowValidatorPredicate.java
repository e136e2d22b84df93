/*
 * Holds one parsed CSV row and tests each RowValidator handed to it against that same row; any
 * other input type throws ClassCastException.
 */
package csv.validators;

import com.opencsv.validators.RowValidator;

import java.util.function.Predicate;

public final class RowValidatorPredicate implements Predicate {
	public final String[] row;

	public RowValidatorPredicate(String[] strArr) {
		this.row = strArr;
	}

	@Override
	public final boolean test(Object obj) {
		String[] strArr = this.row;
		return ((RowValidator) obj).isValid(strArr);
	}
}
