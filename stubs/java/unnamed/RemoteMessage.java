/*
 * Stand-in for Firebase's RemoteMessage (obfuscated names): a = the message's bundle, b = its data
 * map (filled lazily by the service), c = its notification part (built lazily from the bundle).
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public class RemoteMessage {
    public Bundle a;
    public Map<String, String> b;
    public b c;

    public RemoteMessage(Bundle bundle) {
        this.a = bundle;
    }

    /** The notification part of a message: a = title, b = body. */
    public static class b {
        public final String a;
        public final String b;

        /** The second argument is not used here (callers pass null). */
        public b(MessageUtils params, Object unused) {
            this.a = params.getString(MessageUtils.KEY_TITLE);
            this.b = params.getString(MessageUtils.KEY_BODY);
        }
    }
}
