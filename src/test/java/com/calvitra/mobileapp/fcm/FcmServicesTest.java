/*
 * Tests the app's FCM services against the Firebase stubs, with no push server. A push message is
 * delivered by starting the listener service directly with extras, which the messaging stub turns
 * into message data. Registration is started through the application context and run by
 * Host.runStartedServices. The token-refresh service is checked through its log.
 * assertNotification is the shared check that the single shown notification has the right title
 * and text, and that tapping it opens MainActivity with tag "true".
 */
package com.calvitra.mobileapp.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.calvitra.mobileapp.Host;
import com.calvitra.mobileapp.MainActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.LoadedUrls.class)
public class FcmServicesTest {

  /** The only notification shown: titled MPFA with the text given, its tap opening MainActivity with tag "true". */
  private static void assertNotification(String text) {
    Context context = RuntimeEnvironment.getApplication();
    List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .getAllNotifications();
    // Robolectric resets the environment for each test, so exactly one means this test's
    // notification alone.
    assertEquals(1, shown.size());
    Notification notification = shown.get(0);
    assertEquals("MPFA", notification.extras.getString(Notification.EXTRA_TITLE));
    assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // getSavedIntent gives the Intent wrapped by the notification's PendingIntent.
    Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals("true", tap.getStringExtra("tag"));
  }

  @Test
  public void pushMessageShowsNotificationThatOpensApp() {
    // The messaging stub ignores the action and passes the extras on as data, so "msg" arrives as
    // a data key.
    Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("msg", "Fees changed");
    Robolectric.buildService(MyFcmListenerService.class, message).create().startCommand(0, 1);
    assertNotification("Fees changed");
  }

  @Test
  public void registrationWithMessageShowsNotification() throws Exception {
    Robolectric.buildActivity(MainActivity.class).setup();
    Context context = RuntimeEnvironment.getApplication();
    // In Robolectric startService only queues the intent; runStartedServices below creates and
    // runs the service.
    context.startService(new Intent(context, RegistrationIntentService.class).putExtra("msg", "Welcome"));
    Host.runStartedServices();
    assertNotification("Welcome");
  }

  @Test
  public void tokenRefreshLogsCurrentToken() {
    // Started with no intent; the instance-id stub calls onTokenRefresh on every start.
    Robolectric.buildService(MyInstanceIDListenerService.class).create().startCommand(0, 1);
    assertTrue(ShadowLog.getLogsForTag("MyInstanceIDLS").stream()
        .anyMatch(log -> log.msg.equals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken())));
  }
}
