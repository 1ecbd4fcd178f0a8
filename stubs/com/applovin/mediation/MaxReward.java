// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here (see the README).
package com.applovin.mediation;

/**
 * What a rewarded ad grants the user.
 */
public interface MaxReward {
}
