/*
 * Immutable span of time held as whole seconds a, which may be negative, plus a nano part b that
 * the factories keep in 0..999,999,999, so -0.5 seconds is stored as -1 seconds and 500,000,000
 * nanos. Factories and arithmetic use exact operations that throw ArithmeticException on overflow,
 * and the factories here end in p, which returns the shared ZERO for a zero span. parse reads
 * ISO-8601 text of the PnDTnHnMn.nS form and toString writes the matching PT form.
 */
package j$.time;

import j$.time.chrono.ChronoLocalDate;
import j$.time.format.DateTimeParseException;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalUnit;

import java.io.DataOutput;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Duration implements j$.time.temporal.k_2, Comparable<Duration>, Serializable {
    public static final Duration ZERO = new Duration(0, 0);
    private static final BigInteger c = BigInteger.valueOf(1000000000L);
    /**
     * Groups: 1 overall sign, 2 days, 3 the whole time part starting with T, 4 hours, 5 minutes, 6
     * whole seconds, 7 up to nine fraction digits.
     */
    private static final Pattern d_3 = Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", 2);
    private static final long serialVersionUID = 3078945930695997490L;
    private final int b;
    private final long a;
    
    private Duration(long seconds, int nanos) {
        this.a = seconds;
        this.b = nanos;
    }
    
    private static Duration p(long seconds, int nanos) {
        if ((((long)nanos) | seconds) == 0) {
            return ZERO;
        }
        return new Duration(seconds, nanos);
    }
    
    /**
     * Division truncates toward zero, so a negative remainder borrows a second: -1 nanos gives 0
     * seconds and -1, adjusted to -1 seconds and 999,999,999 nanos.
     */
    public static Duration I(long nanos) {
        long seconds = nanos / 1000000000;
        int nanoAdjustment = (int) (nanos % 1000000000);
        if (nanoAdjustment < 0) {
            nanoAdjustment = (int) (((long) nanoAdjustment) + 1000000000);
            seconds--;
        }
        return p(seconds, nanoAdjustment);
    }
    
    public static Duration P(long seconds) {
        return p(seconds, 0);
    }
    
    /**
     * Returns 0 for a missing group; otherwise drops a leading '+', parses the digits and
     * multiplies exactly by the unit's seconds, so "2" hours becomes 7200. Bad digits or overflow
     * become a DateTimeParseException naming the unit.
     */
    private static long W(CharSequence text, String value, int multiplier, String errorText) {
        if (value == null) {
            return 0;
        }
        if (value.charAt(0) == '+') {
            value = value.substring(1);
        }
        try {
            return Math.multiplyExact(Long.parseLong(value), (long) multiplier);
        } catch (NumberFormatException | ArithmeticException ex) {
            throw ((DateTimeParseException) new DateTimeParseException("Text cannot be parsed to a Duration: " + errorText, text).initCause(ex));
        }
    }
    
    private Duration Z(long secondsToAdd, long nanosToAdd) {
        // Returns this unchanged when nothing is added; otherwise whole seconds of the nanos join
        // the seconds sum, and ofSeconds floor-normalizes a nano sum that falls outside
        // 0..999,999,999.
        return (secondsToAdd | nanosToAdd) == 0 ? this : ofSeconds(Math.addExact(Math.addExact(this.a, secondsToAdd), nanosToAdd / 1000000000), this.b + (nanosToAdd % 1000000000));
    }
    
    public static Duration of(long amount, TemporalUnit temporalUnit) {
        Duration duration = ZERO;
        duration.getClass();
        Objects.requireNonNull(temporalUnit, "unit");
        // DAYS is taken as exactly 86,400 seconds, before the check below rejects units with an
        // estimated duration.
        if (temporalUnit == ChronoUnit.DAYS) {
            return duration.Z(Math.multiplyExact(amount, (long) 86400), 0);
        }
        if (temporalUnit.p()) {
            throw new j$.time.temporal.n_2("Unit must not have an estimated duration");
        }
        if (amount == 0) {
            return duration;
        }
        if (temporalUnit instanceof ChronoUnit) {
            switch ((ChronoUnit) temporalUnit) {
                case NANOS:
                    return duration.Z(0, amount);
                case MICROS:
                    // Splitting at a billion micros keeps the nano multiplication in range:
                    // 2,500,000,000 micros adds 2000 seconds, then 500,000,000 times 1000 nanos,
                    // 500 seconds more.
                    return duration.Z((amount / 1000000000) * 1000, 0).Z(0, (amount % 1000000000) * 1000);
                case MILLIS:
                    return duration.Z(amount / 1000, (amount % 1000) * 1000000);
                case SECONDS:
                    break;
                default:
                    amount = Math.multiplyExact(temporalUnit.getDuration().a, amount);
                    break;
            }
            return duration.Z(amount, 0);
        }
        Duration unitDuration = temporalUnit.getDuration().B(amount);
        return duration.Z(unitDuration.getSeconds(), 0).Z(0, unitDuration.getNano());
    }
    
    public static Duration ofMillis(long millis) {
        long seconds = millis / 1000;
        int millisAdjustment = (int) (millis % 1000);
        if (millisAdjustment < 0) {
            millisAdjustment += 1000;
            seconds--;
        }
        return p(seconds, millisAdjustment * 1000000);
    }
    
    public static Duration ofMinutes(long minutes) {
        return p(Math.multiplyExact(minutes, (long) 60), 0);
    }
    
    public static Duration ofSeconds(long seconds, long nanoAdjustment) {
        // floorDiv and floorMod keep the nano part non-negative: ofSeconds(-1, -500,000,000) gives
        // -2 seconds and 500,000,000 nanos.
        return p(Math.addExact(seconds, Math.floorDiv(nanoAdjustment, 1000000000L)), (int) Math.floorMod(nanoAdjustment, 1000000000L));
    }
    
    public static Duration parse(CharSequence text) {
        Objects.requireNonNull(text, "text");
        Matcher matcher = d_3.matcher(text);
        // A bare T with no time fields after it is rejected, as below is text with no day, hour,
        // minute or second value at all.
        if (matcher.matches() && !"T".equals(matcher.group(3))) {
            boolean negate = "-".equals(matcher.group(1));
            String dayMatch = matcher.group(2);
            String hourMatch = matcher.group(4);
            String minuteMatch = matcher.group(5);
            String secondMatch = matcher.group(6);
            String fractionMatch = matcher.group(7);
            if (!(dayMatch == null && hourMatch == null && minuteMatch == null && secondMatch == null)) {
                long daysAsSecs = W(text, dayMatch, 86400, "days");
                long hoursAsSecs = W(text, hourMatch, 3600, "hours");
                long minsAsSecs = W(text, minuteMatch, 60, "minutes");
                long seconds = W(text, secondMatch, 1, "seconds");
                // The fraction takes the sign of the seconds digits, so in PT-1.5S both parts are
                // negative and ofSeconds yields -1.5 seconds.
                int sign = (secondMatch != null && secondMatch.charAt(0) == '-') ? -1 : 1;
                int nanos = 0;
                if (fractionMatch != null && fractionMatch.length() != 0) {
                    try {
                        // Right-pads to exactly nine digits so the fraction reads as nanos: "5"
                        // becomes 500,000,000.
                        fractionMatch = fractionMatch.concat("000000000").substring(0, 9);
                        nanos = Integer.parseInt(fractionMatch) * sign;
                    } catch (NumberFormatException | ArithmeticException ex) {
                        throw ((DateTimeParseException) new DateTimeParseException("Text cannot be parsed to a Duration: fraction", text).initCause(ex));
                    }
                }
                try {
                    long totalSeconds = Math.addExact(daysAsSecs, Math.addExact(hoursAsSecs, Math.addExact(minsAsSecs, seconds)));
                    return negate ? ofSeconds(totalSeconds, nanos).B(-1) : ofSeconds(totalSeconds, nanos);
                } catch (ArithmeticException ex) {
                    throw ((DateTimeParseException) new DateTimeParseException("Text cannot be parsed to a Duration: overflow", text).initCause(ex));
                }
            }
            throw new DateTimeParseException("Text cannot be parsed to a Duration", text);
        }
        throw new DateTimeParseException("Text cannot be parsed to a Duration", text);
    }
    
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }
    
    private Object writeReplace() {
        return new n_2((byte) 1, this);
    }
    
    public final Duration B(long multiplicand) {
        if (multiplicand == 0) {
            return ZERO;
        }
        if (multiplicand == 1) {
            return this;
        }
        // Works in exact decimal: seconds plus nanos at scale 9, times the multiplicand, shifted
        // to a whole count of nanos. divideAndRemainder truncates, so 1.5 seconds times -1 gives
        // quotient -1 and remainder -500,000,000, which ofSeconds turns into -2 seconds and
        // 500,000,000 nanos.
        BigInteger totalNanos = BigDecimal.valueOf(this.a).add(BigDecimal.valueOf((long) this.b, 9)).multiply(BigDecimal.valueOf(multiplicand)).movePointRight(9).toBigIntegerExact();
        BigInteger[] parts = totalNanos.divideAndRemainder(c);
        // A quotient needing more than 63 bits does not fit the long seconds field.
        if (parts[0].bitLength() > 63) {
            throw new ArithmeticException("Exceeds capacity of Duration: " + totalNanos);
        }
        return ofSeconds(parts[0].longValue(), parts[1].intValue());
    }
    
    public final long a0() {
        return Math.addExact(Math.multiplyExact(this.a, 1000000000L), (long) this.b);
    }
    
    final void b0(DataOutput dataOutput) throws IOException {
        dataOutput.writeLong(this.a);
        dataOutput.writeInt(this.b);
    }
    
    @Override
    public int compareTo(Duration duration) {
        int compare = Long.compare(this.a, duration.a);
        if (compare != 0) {
            return compare;
        }
        // Both nano parts lie in 0..999,999,999, so this subtraction stays within int range.
        return this.b - duration.b;
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Duration) {
            Duration duration = (Duration) obj;
            return this.a == duration.a && this.b == duration.b;
        }
        return false;
    }
    
    public int getNano() {
        return this.b;
    }
    
    public long getSeconds() {
        return this.a;
    }
    
    @Override
    public final int hashCode() {
        long seconds = this.a;
        return (this.b * 51) + ((int) (seconds ^ (seconds >>> 32)));
    }
    
    public boolean isNegative() {
        // Since the nano part is kept non-negative, the sign of the seconds alone decides.
        return this.a < 0;
    }
    
    public boolean isZero() {
        return (this.b | this.a) == 0;
    }
    
    @Override
    public final Temporal n(ChronoLocalDate localDate) {
        long seconds = this.a;
        Temporal temporal = localDate;
        if (seconds != 0) {
            temporal = localDate.b(seconds, ChronoUnit.SECONDS);
        }
        int nanos = this.b;
        return nanos != 0 ? temporal.b((long) nanos, ChronoUnit.NANOS) : temporal;
    }
    
    public long toMillis() {
        // Sub-millisecond nanos are truncated: 1 second and 1,999,999 nanos gives 1001.
        return Math.addExact(Math.multiplyExact(this.a, (long) 1000), this.b / 1000000);
    }
    
    @Override
    public final String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        long totalSeconds = this.a;
        long hours = totalSeconds / 3600;
        int minutes = (int) ((totalSeconds % 3600) / 60);
        int secs = (int) (totalSeconds % 60);
        StringBuilder buf = new StringBuilder(24);
        buf.append("PT");
        if (hours != 0) {
            buf.append(hours);
            buf.append('H');
        }
        if (minutes != 0) {
            buf.append(minutes);
            buf.append('M');
        }
        int nanos = this.b;
        if (secs == 0 && nanos == 0 && buf.length() > 2) {
            return buf.toString();
        }
        // With negative seconds and a positive nano part, the printed whole part is one closer to
        // zero: -2 seconds plus 500,000,000 nanos prints -1 before the fraction, and -1 seconds
        // prints "-0", which an int cannot hold.
        if (secs < 0 && nanos > 0) {
            if (secs == -1) {
                buf.append("-0");
            } else {
                buf.append(secs + 1);
            }
        } else {
            buf.append(secs);
        }
        if (nanos > 0) {
            int pos = buf.length();
            // Adding a billion, or subtracting from two billion when negative, gives a ten-digit
            // number whose leading digit becomes the point: -1 seconds and 500,000,000 nanos
            // append 1500000000, trimmed to 15 and turned into -0.5.
            buf.append(secs < 0 ? 2000000000 - ((long) nanos) : ((long) nanos) + 1000000000);
            while (buf.charAt(buf.length() - 1) == '0') {
                buf.setLength(buf.length() - 1);
            }
            buf.setCharAt(pos, '.');
        }
        buf.append('S');
        return buf.toString();
    }
}
