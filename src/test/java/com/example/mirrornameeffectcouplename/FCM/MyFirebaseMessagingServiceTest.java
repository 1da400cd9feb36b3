/*
 * Drives the Firebase messaging service through Robolectric with hand-built message bundles and
 * checks the notification it posts. A stub HTTP server, started once for the class, answers the
 * picture request. The service posts from a worker, so each test polls the shadow
 * NotificationManager until notification 0 carries the expected number. The tests cover a message
 * with a picture, a second message replacing the first, a data-only message, and which bundle keys
 * reach the message's data map.
 */
package com.example.mirrornameeffectcouplename.FCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;
import com.example.mirrornameeffectcouplename.apply.FormulaRaceStart;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

import stubserver.StubServer;
import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * The message carries this URL in its picture key, and the posted notification's tap intent
     * must hand it back unchanged.
     */
    private static final String PICTURE = Constants.SERVER_URL + "images/push/picture.png";

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before all tests, because the picture test needs the image served while the
        // service builds its notification.
        StubServer.start(8765);
    }

    /**
     * Builds the extras of an incoming notification message: a sender, the gcm.n.* fields with
     * title Hi and the given body, and a picture key only when picture is non-null, so tests
     * without one get no picture in the notification.
     */
    private static Bundle message(String body, String picture) {
        Bundle b = new Bundle();
        b.putString("from", "sender");
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "Hi");
        b.putString("gcm.n.body", body);
        if (picture != null) {
            b.putString("picture", picture);
        }
        return b;
    }

    /** Waits for the service's worker to post notification 0 with the given number. */
    private static Notification posted(int number) throws InterruptedException {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 200 times at 50 ms, about ten seconds, before failing. Matching on number
        // tells a later post apart from an earlier one under the same id 0.
        for (int n = 0; n < 200; n++) {
            Notification posted = shadowOf(nm).getNotification(0);
            if (posted != null && posted.number == number) {
                // Exactly one notification may be active, so a repeated message must replace the
                // earlier one rather than add another.
                assertEquals(1, shadowOf(nm).size());
                return posted;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("notification " + number + " not posted");
    }

    @Test
    public void messageWithPicturePostsBigPictureThatOpensStart() throws Exception {
        // Only this test sends the messaging-event action; the others use a bare intent, so the
        // service is exercised with and without it.
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(message("Body", PICTURE)))
                .create().startCommand(0, 1);
        Notification n = posted(1);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.notification_channel_id), n.getChannelId());
        assertEquals("Hi", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Bitmap picture = n.extras.getParcelable(Notification.EXTRA_PICTURE);
        // A width of 64 shows the picture was downloaded from the server and attached as the big
        // picture.
        assertEquals(64, picture.getWidth());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(FormulaRaceStart.class.getName(), open.getComponent().getClassName());
        assertEquals(PICTURE, open.getStringExtra("picture"));
    }

    @Test
    public void secondMessageReplacesFirstAndRaisesNumber() throws Exception {
        ServiceController<MyFirebaseMessagingService> service = Robolectric.buildService(
                MyFirebaseMessagingService.class, new Intent().putExtras(message("One", null)));
        service.create().startCommand(0, 1);
        posted(1);
        // This is the same service instance with a new start id, 2. posted(2) checks that only one
        // notification exists, and the picture extra must be gone because this message has none.
        service.withIntent(new Intent().putExtras(message("Two", null))).startCommand(0, 2);
        Notification n = posted(2);
        assertEquals("Two", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(n.extras.getParcelable(Notification.EXTRA_PICTURE));
    }

    @Test
    public void dataOnlyMessageIsPosted() throws Exception {
        // With no gcm.n.* keys the message has no notification part, yet the service still posts,
        // just without a title.
        Bundle data = new Bundle();
        data.putString("from", "sender");
        data.putString("score", "7");
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtras(data))
                .create().startCommand(0, 1);
        assertNull(posted(1).extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void transportKeysStayOutOfDataMap() {
        Bundle b = message("Body", null);
        b.putString("google.message_id", "m1");
        b.putString("gcm.n.sound", "default");
        b.putString("message_type", "gcm");
        b.putString("collapse_key", "k");
        b.putString("score", "7");
        b.putInt("count", 3);
        // The message is built directly and passed to onMessageReceived, so its fields can be read
        // after the call.
        RemoteMessage message = new RemoteMessage(b);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        // Only score survives: the transport keys, the gcm.n.* fields and the int count are all
        // left out of data, while the notification part is still built.
        assertEquals(Collections.singletonMap("score", "7"), message.data);
        assertNotNull(message.notification);
    }
}
