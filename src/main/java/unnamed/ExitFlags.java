package unnamed;

/**
 * Exit requests for the start screen: when it resumes with either flag set it clears the flag
 * and finishes, which closes the app. finishStart is set when the exit dialog confirms, finishAll
 * when the thank-you screen is closed (cross or back).
 */
public class ExitFlags {
    public static boolean finishAll;
    public static boolean finishStart;
}
