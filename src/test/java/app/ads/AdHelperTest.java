/*
 * Drives AdHelper's interstitial, rewarded and native ad loaders under Robolectric and checks both
 * what the callers see and what AdHelper logs. Each case runs once with an ad unit and once with
 * an empty one, idling the main looper so that posted callbacks run before the asserts. Callback
 * invocations go into calls and log messages are read back by tag; both are cleared between the
 * two halves, so each half sees only its own.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in each
     * test.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void interstitialAdReportsLoadedThenDoneWithOrWithoutAnAdUnit() {
        InterstitialAdCallback callback = new InterstitialAdCallback() {
            @Override
            public void isInterstialAdLoaded(boolean loaded) {
                calls.add("loaded " + loaded);
            }

            @Override
            public void interstialAdStatus(boolean adStatus) {
                calls.add("done " + adStatus);
            }
        };
        AdHelper.loadInterstialAd("interstitial-unit", activity, callback);
        idle();
        // With a unit the ad loads, shows and hides, and the callback hears loaded true, then done
        // true.
        assertEquals(List.of("loaded true", "done true"), calls);
        assertEquals(List.of("On Ad Loaded", "On Ad Displayed", "On Ad Hidden"), logs("InterstialAdTAG"));

        calls.clear();
        ShadowLog.clear();
        AdHelper.loadInterstialAd("", activity, callback);
        idle();
        // An empty unit fails, yet the callback still gets loaded true, then done true, so the
        // caller goes on as if the ad had run.
        assertEquals(List.of("loaded true", "done true"), calls);
        assertEquals(List.of("On Ad Failed"), logs("InterstialAdTAG"));
    }

    @Test
    public void rewardedAdReportsLoadedThenDoneWithOrWithoutAnAdUnit() {
        RewardAdCallback callback = new RewardAdCallback() {
            @Override
            public void isRewardAdLoaded(boolean loaded) {
                calls.add("loaded " + loaded);
            }

            @Override
            public void rewardAdStatus(boolean status) {
                calls.add("done " + status);
            }
        };
        AdHelper.loadRewardAd("reward-unit", activity, callback);
        idle();
        // A rewarded ad reports loaded true twice before done true, and logs the earned reward.
        assertEquals(List.of("loaded true", "loaded true", "done true"), calls);
        assertTrue(logs("RewardAdTAG").contains("On Ad UserEarn reward"));

        calls.clear();
        ShadowLog.clear();
        AdHelper.loadRewardAd("", activity, callback);
        idle();
        assertEquals(List.of("loaded true", "done true"), calls);
        assertEquals(List.of("On Ad Failed"), logs("RewardAdTAG"));
    }

    @Test
    public void nativeAdShowsInItsFrameOrHidesTheFrame() {
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(new View(activity));
        frame.setVisibility(View.GONE);
        AdHelper.loadNativeAd(frame, activity, "native-unit");
        idle();
        // The frame, GONE at first, turns VISIBLE and holds exactly one child, the native ad view,
        // so its placeholder child was removed.
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof MaxNativeAdView);

        AdHelper.loadNativeAd(frame, activity, "");
        idle();
        assertEquals(View.GONE, frame.getVisibility());
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
