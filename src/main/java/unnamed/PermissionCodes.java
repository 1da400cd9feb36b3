package unnamed;

/** The request code the splash asks for its permissions with. */
public class PermissionCodes {
    public static int requestCode = 200;
}
