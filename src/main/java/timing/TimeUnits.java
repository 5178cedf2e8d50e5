/*
 * Converts microseconds to milliseconds by integer division, which truncates toward zero:
 * 5,000,999 gives 5000 and -1500 gives -1.
 */
package timing;

public final class TimeUnits {

    /** The unset time, in any unit. */
    public static final long TIME_UNSET = -9223372036854775807L;

    /**
     * Microseconds to milliseconds; the unset time stays unset.
     */
    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET ? TIME_UNSET : timeUs / 1000;
    }
}
