/*
 * Shifts each ordinal up by one: valuesOf(4) gives {1, 2, 3, 4}, and a count of zero gives an
 * empty array.
 */
package enums;

public final class EnumValues {

    /**
     * The values of an enum of the given size, 1 to count, in ordinal order.
     */
    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int ordinal = 0; ordinal < count; ordinal++) {
            values[ordinal] = ordinal + 1;
        }
        return values;
    }
}
