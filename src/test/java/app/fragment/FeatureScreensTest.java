/*
 * Walks MainActivity through each feature screen: tap its button, advance the clock to the
 * screen's delay, check that its clean button appears, then tap it and follow the ad flow to the
 * result activity. Ad unit ids go into the ad preferences before the activity starts, and the main
 * looper is only idled by hand, so delayed tasks and ad callbacks run when a test advances them.
 * Side cases cover a missing network and a screen removed before its ad finishes.
 */
package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.apk.fileapplication.apkure.R;
import com.apk.fileapplication.apkure.view.MainActivity;
import com.apk.fileapplication.apkure.view.OptimizedJunkFileListActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the units are stored before MainActivity is built.
        context.getSharedPreferences("ad", Context.MODE_PRIVATE).edit()
                .putString("cleaner_reward_ad", "reward-unit")
                .putString("cleaner_small_native_ad", "native-unit")
                .commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachScreenShowsItsCleanButtonAfterItsDelayThenOpensTheResultScreen() {
        // Columns: home button, clean button, delay in ms before the clean button appears, extra
        // the result intent must carry, and the feature name the result screen must show.
        Object[][] screens = {
                {R.id.batterySaverButton, R.id.batterSaverCleanButton, 8500, "itembattersaver", "Battery Saver"},
                {R.id.cpuCoolerButton, R.id.cpuCoolerCleanButton, 6000, "itemcpucooler", "CPU Cooler"},
                {R.id.gameBoosterButton, R.id.gameBoosterCleanButton, 3800, "itemgamebooster", "Game Booster"},
                {R.id.phoneBoostButton, R.id.phoneBoostCleanButton, 14000, "itemphonboost", "Phone Boost"},
                {R.id.securityButton, R.id.securityCleanButton, 6000, "itemsecurity", "Security"},
        };
        // All screens run in one activity: each openScreen replaces the previous fragment, and
        // getNextStartedActivity consumes the intent, so each pass sees only its own.
        for (Object[] screen : screens) {
            View cleanButton = openScreen((int) screen[0], (int) screen[1], (int) screen[2]);

            cleanButton.performClick();
            // The tap shows a loader dialog at once; after the looper idles, the ad flow has
            // finished, the loader is gone and the result activity has been started.
            Dialog loader = ShadowDialog.getLatestDialog();
            assertTrue(loader.isShowing());
            idle();
            assertFalse(loader.isShowing());
            Intent result = shadowOf(activity).getNextStartedActivity();
            assertEquals(OptimizedJunkFileListActivity.class.getName(), result.getComponent().getClassName());
            assertTrue(result.hasExtra((String) screen[3]));
            assertEquals(screen[4] + ": optimized", resultText(result));
        }
    }

    @Test
    public void junkFileScreenShowsASizeThenOptimizeOpensTheResultScreen() {
        View cleanButton = openScreen(R.id.junkFileButton, R.id.junkFileCleanButton, 6000);

        cleanButton.performClick();
        TextView size = activity.findViewById(R.id.textJunkStorageRandomNumber);
        // The size text may carry spaces, hence trim; its number must fall between 120 and 891
        // inclusive.
        int junk = Integer.parseInt(size.getText().toString().trim());
        assertTrue(junk >= 120 && junk <= 891);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.storage_linear_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.junkVectorImage).getVisibility());
        assertEquals(View.GONE, cleanButton.getVisibility());

        activity.findViewById(R.id.junkFileOptimizeButton).performClick();
        idle();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertTrue(result.hasExtra("itemjunkfile"));
        assertEquals("Junk Files: optimized", resultText(result));
    }

    @Test
    public void withoutANetworkATapShowsTheSnackbarAndOpensNothing() {
        ConnectivityManager connectivityManager = activity.getSystemService(ConnectivityManager.class);
        // With no active network, the tap must show the turn-on-internet message somewhere visible
        // in the window and start no activity.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        View cleanButton = openScreen(R.id.securityButton, R.id.securityCleanButton, 6000);

        cleanButton.performClick();
        idle();
        assertTrue(showsText(activity.getWindow().getDecorView(),
                activity.getString(R.string.turn_on_internet_message)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingTheScreenBeforeTheAdClosesOpensNothing() {
        View cleanButton = openScreen(R.id.phoneBoostButton, R.id.phoneBoostCleanButton, 14000);

        cleanButton.performClick();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // commitNow removes the screen before the looper runs, so the ad callbacks queued by the
        // tap arrive with the fragment gone and must start nothing.
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.fragmentContainer)).commitNow();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private View openScreen(int buttonId, int cleanButtonId, int delayMillis) {
        activity.findViewById(buttonId).performClick();
        // Idling commits the fragment transaction that MainActivity scheduled, so the clean button
        // can be found.
        idle();
        View cleanButton = activity.findViewById(cleanButtonId);
        // The clock moves in short steps: one long step also runs the delayed task early.
        for (int step = 100; step < delayMillis; step += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Worked case, delay 3800: the loop advances 37 steps to 3700 ms, the button is still
        // GONE, and one more 100 ms step reaches 3800 ms and shows it.
        assertEquals(View.GONE, cleanButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, cleanButton.getVisibility());
        return cleanButton;
    }

    private static String resultText(Intent intent) {
        // Builds the result activity from the intent just started; its content is a single
        // TextView.
        OptimizedJunkFileListActivity result =
                Robolectric.buildActivity(OptimizedJunkFileListActivity.class, intent).setup().get();
        ViewGroup content = result.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    /**
     * Searches depth-first; a matching TextView that is not shown returns false, and the search
     * goes on among its siblings.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void idle() {
        // Runs what is queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
