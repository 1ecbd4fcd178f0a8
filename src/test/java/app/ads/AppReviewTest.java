/*
 * Checks that asking AdHelper for an in-app review, where the request cannot succeed under
 * Robolectric, ends in a single logged error.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppReviewTest {

    @Test
    public void reviewRequestFailsWithoutPlayStoreAndLogsError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdHelper.openAppReview(activity, activity);
        shadowOf(Looper.getMainLooper()).idle();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ReviewTAG");
        // Exactly one entry under ReviewTAG, with message Error, once the main looper has been
        // idled.
        assertEquals(1, logs.size());
        assertEquals("Error", logs.get(0).msg);
    }
}
