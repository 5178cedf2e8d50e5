package util;

import java.util.Objects;

public final class Util {

    /**
     * True when both are null or equal.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
