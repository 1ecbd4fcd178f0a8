// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here (see the README).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * A rewarded video ad, which behaves as MaxInterstitialAd does and, when shown, also plays its
 * video to the end and rewards the user before it closes.
 */
public class MaxRewardedAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(() -> {
            if (adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError() {});
            } else {
                ad = new MaxAd() {};
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        if (shown != null) {
            mainHandler.post(() -> {
                listener.onAdDisplayed(shown);
                listener.onRewardedVideoStarted(shown);
                listener.onRewardedVideoCompleted(shown);
                listener.onUserRewarded(shown, new MaxReward() {});
                listener.onAdHidden(shown);
            });
        }
    }
}
