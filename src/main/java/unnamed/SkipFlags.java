package unnamed;

/** Set when the skip screen has moved on; a skip screen that resumes later closes itself. */
public class SkipFlags {
    public static boolean skipFinished;
}
