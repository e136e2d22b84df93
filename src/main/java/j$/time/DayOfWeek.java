/*
 * Seven days from MONDAY to SUNDAY whose numeric value n() is ordinal plus one, so MONDAY is 1 and
 * SUNDAY 7. p maps such a number back through the cached array a, from converts any accessor by
 * reading its DAY_OF_WEEK field, and B moves forward or back by a count of days, wrapping modulo
 * 7. Of the ChronoFields, only DAY_OF_WEEK is handled directly by the field methods.
 */
package j$.time;

import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQuery;

public enum DayOfWeek implements TemporalAccessor, j$.time.temporal.i_2 {
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY,
    SUNDAY;
    
    /**
     * Cached once because values() builds a new array on each call; indexed by ordinal.
     */
    private static final DayOfWeek[] a = values();
    
    public static DayOfWeek from(TemporalAccessor temporal) {
        if (temporal instanceof DayOfWeek) {
            return (DayOfWeek) temporal;
        }
        try {
            // A value outside 1..7 makes p throw, which is rewrapped below with the accessor's
            // description and type.
            return p(temporal.get(ChronoField.DAY_OF_WEEK));
        } catch (DateTimeException ex) {
            throw new DateTimeException("Unable to obtain DayOfWeek from TemporalAccessor: " + temporal + " of type " +
                    temporal.getClass().getName(), ex);
        }
    }
    
    public static DayOfWeek p(int dayOfWeek) {
        if (dayOfWeek < 1 || dayOfWeek > 7) {
            throw new DateTimeException("Invalid value for DayOfWeek: " + dayOfWeek);
        }
        return a[dayOfWeek - 1];
    }
    
    public final DayOfWeek B(long days) {
        // days % 7 lies in -6..6, so adding 7 keeps the sum non-negative before the final modulo:
        // SUNDAY.B(-8) gives -1 + 7 + 6 = 12, and 12 % 7 = 5, SATURDAY.
        return a[(((int) (days % 7)) + 7 + ordinal()) % 7];
    }
    
    @Override
    public final Object e(TemporalQuery temporalQuery) {
        if (temporalQuery == j$.time.temporal.m_2.e()) {
            return ChronoUnit.DAYS;
        }
        return TemporalAccessor.super.e(temporalQuery);
    }
    
    @Override
    public final Temporal f(Temporal temporal) {
        return temporal.a(n(), ChronoField.DAY_OF_WEEK);
    }
    
    @Override
    public final boolean g(TemporalField temporalField) {
        return temporalField instanceof ChronoField ? temporalField == ChronoField.DAY_OF_WEEK : temporalField != null && temporalField.W(this);
    }
    
    @Override
    public final int get(TemporalField temporalField) {
        if (temporalField == ChronoField.DAY_OF_WEEK) {
            return n();
        }
        return TemporalAccessor.super.get(temporalField);
    }
    
    @Override
    public final long h(TemporalField temporalField) {
        if (temporalField == ChronoField.DAY_OF_WEEK) {
            return (long)n();
        }
        if (!(temporalField instanceof ChronoField)) {
            return temporalField.p(this);
        }
        // Every other ChronoField is unsupported here.
        throw new j$.time.temporal.n_2(c.a("Unsupported field: ", temporalField));
    }
    
    @Override
    public final j$.time.temporal.o j(TemporalField temporalField) {
        if (temporalField == ChronoField.DAY_OF_WEEK) {
            return temporalField.B();
        }
        return TemporalAccessor.super.j(temporalField);
    }
    
    public final int n() {
        return ordinal() + 1;
    }
}
