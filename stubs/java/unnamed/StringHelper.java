// Stand-in for the obfuscated library string helper (string joins with a presized builder).
package unnamed;

public final class StringHelper {
    private StringHelper() {
    }

    /** Joins two strings in a builder of the given starting capacity. */
    public static String concat(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String concatNumber(String text, int number) {
        return text + number;
    }
}
