/*
 * Builds and posts a high-priority notification that opens MainActivity with an isPush extra when
 * tapped. On Android O and later it first creates the channel that the builder names.
 */
package towin.xzs.v2.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import towin.xzs.v2.R;
import towin.xzs.v2.main.MainActivity;

public class NotificationUtil {



    public static void sendSimpleNotification(Context context, String title, String message) {
        // The millisecond clock, cast to int, is both the notification id and the PendingIntent
        // request code. Notifications posted in different milliseconds therefore neither replace
        // each other nor share one PendingIntent. The cast keeps only the low 32 bits.
        int id = (int) System.currentTimeMillis();
        String channelId = "myChannelId";
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, MainActivity.class);
        //通知跳转activity的参数
        intent.putExtra("isPush", true);
        // FLAG_IMMUTABLE is required when targeting Android 12 or later. FLAG_UPDATE_CURRENT
        // refreshes the extras if the same request code comes up again.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // runs safely on every call.
            NotificationChannel channel = new NotificationChannel(channelId, "竹果", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setTicker("aaaaaaaaaaaaaaaaaaaaaaaaaa")
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.logo)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
                .build();
        // The tag "normal" and the id together identify this notification for any later update or
        // cancel.
        manager.notify("normal", id, notification);
    }
}
