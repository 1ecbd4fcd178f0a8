/*
 * Checks the reminder notification that AdHelper.getNotification builds and the daily alarm that
 * AdHelper.scheduleNotification sets, then fires that alarm so that NotificationReceiver posts the
 * notification. The alarm's PendingIntent carries the notification and its id, and the receiver
 * creates the channel when it is missing.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Looper;

import com.apk.fileapplication.apkure.R;
import com.apk.fileapplication.apkure.view.MainActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void notificationCarriesTheAppNameTheBodyAndOpensMainActivity() {
        Notification notification = AdHelper.getNotification(context, "Clean your phone");

        // Channel 100, the app name as title and the given body as text; auto-cancel removes the
        // notification once tapped, and tapping opens MainActivity.
        assertEquals("100", notification.getChannelId());
        assertEquals(context.getString(R.string.app_name),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Clean your phone",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.ic_launcher, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent)
                .getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void dailyAlarmPostsTheNotificationOnItsChannel() throws Exception {
        Notification notification = AdHelper.getNotification(context, "Clean your phone");
        AdHelper.scheduleNotification(notification, context);
        // Scheduling twice still leaves a single alarm, so the second call replaces the first
        // rather than adding another.
        AdHelper.scheduleNotification(notification, context);

        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm fires at 11:41 local time and lies in the future whenever the test runs, so a
        // time already past today must land on the next day; it then repeats every day.
        assertEquals(11, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(41, trigger.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        PendingIntent operation = alarm.operation;
        // Sending the operation by hand fires what the alarm would fire; idling the looper then
        // lets the receiver run.
        operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        // The receiver posts under the id that the alarm's intent carries, 2 here, and has created
        // channel 100 named after the app.
        Notification posted = shadowOf(notificationManager).getNotification(2);
        assertNotNull(posted);
        assertEquals("Clean your phone",
                posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(context.getString(R.string.app_name),
                notificationManager.getNotificationChannel("100").getName().toString());
    }
}
