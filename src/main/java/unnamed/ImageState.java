package unnamed;

/** The saved art the share screen shows, and whether the editor was opened from the start screen. */
public class ImageState {
    public static String path;
    public static boolean fromStart;
}
