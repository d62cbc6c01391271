/*
 * Follows a push message from its broadcast to a posted notification. The test builds the SDK's
 * MESSAGE_RECEIVED intent with a title and a message, registers every receiver that the package
 * manager resolves for it, sends it and drains the main looper. Exactly one notification must then
 * be posted, with the title and text taken from the extras, and its content intent must open
 * MainActivity with isPush set to true.
 */
package towin.xzs.v2.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import towin.xzs.v2.main.MainActivity;

/** A push message, broadcast as the push SDK sends it, becomes a notification that opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    @Test
    public void pushMessageIsNotifiedAndOpensMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Category and package are both the app's package name, so the query matches the declared
        // filters and the broadcast goes only to this app.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .addCategory(context.getPackageName()).setPackage(context.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, "比赛通知")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "初赛明天开始");
        // Robolectric registers none of the receivers this build's binary manifest declares; as the system would, the
        // ones it declares for this intent (action, category, package) are registered under their declared filters.
        PackageManager pm = context.getPackageManager();
        // GET_RESOLVED_FILTER fills r.filter, which is then used for registration; each receiver
        // is created through its no-argument constructor.
        for (ResolveInfo r : pm.queryBroadcastReceivers(push, PackageManager.GET_RESOLVED_FILTER)) {
            Object receiver = Class.forName(r.activityInfo.name).getDeclaredConstructor().newInstance();
            // RECEIVER_NOT_EXPORTED still lets the receiver get the broadcast, because the
            // broadcast is sent from the same app.
            context.registerReceiver((BroadcastReceiver) receiver, r.filter, Context.RECEIVER_NOT_EXPORTED);
        }
        context.sendBroadcast(push);
        // Receivers run on the main looper, so idling it lets onReceive, and anything it posts
        // there, finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("比赛通知", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("初赛明天开始", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent returns the intent the PendingIntent was created from.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("isPush", false));
    }
}
