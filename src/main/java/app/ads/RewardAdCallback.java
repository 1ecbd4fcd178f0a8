/*
 * Callbacks telling the caller a rewarded ad has loaded, then closed.
 */
package app.ads;

public interface RewardAdCallback {
    void isRewardAdLoaded(boolean loaded);
    void rewardAdStatus(boolean status);
}
