package unnamed;

import android.net.Uri;

/**
 * The app's server. Every address (configuration, view data, images, reachability host) comes
 * from the one setting "ad.server", a base URL ending in "/".
 */
public class Constants {
    public static final String SERVER_URL = System.getProperty("ad.server", "http://localhost:8765/");
    public static final String CONFIG_URL = SERVER_URL + "adconfig.php";
    public static final String GOOGLE_URL = Uri.parse(SERVER_URL).getHost();
}
