package unnamed;

public class StringUtils {

    /** Appends each part to the builder in order and returns the whole text. */
    public static String joinParts(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
