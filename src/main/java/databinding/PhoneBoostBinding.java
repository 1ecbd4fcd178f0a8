/*
 * Holds one reference to each view of the phone boost screen, so the screen's code reaches them as
 * fields. The constructor only stores what it is given; finding the views, and any null check, is
 * left to whoever builds the object.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of layout fragment_phone_boost, in the order that its fragment looks them up.
 */
public final class PhoneBoostBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adPhoneBoostLinearLayout;
    public final Guideline guideline1;
    public final Guideline guideline2;
    /**
     * Stays GONE for the first 14000 ms, the longest delay of the feature screens in
     * FeatureScreensTest, then turns VISIBLE; a tap leads to the result screen with extra
     * itemphonboost.
     */
    public final MaterialButton phoneBoostCleanButton;
    public final ConstraintLayout phoneBoostRootLayout;
    public final TextView phoneBoostText;
    public final LottieAnimationView phoneBoosterAnimation;

    public PhoneBoostBinding(ConstraintLayout rootView, FrameLayout adPhoneBoostLinearLayout,
            Guideline guideline1, Guideline guideline2, MaterialButton phoneBoostCleanButton,
            ConstraintLayout phoneBoostRootLayout, TextView phoneBoostText,
            LottieAnimationView phoneBoosterAnimation) {
        this.rootView = rootView;
        this.adPhoneBoostLinearLayout = adPhoneBoostLinearLayout;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.phoneBoostCleanButton = phoneBoostCleanButton;
        this.phoneBoostRootLayout = phoneBoostRootLayout;
        this.phoneBoostText = phoneBoostText;
        this.phoneBoosterAnimation = phoneBoosterAnimation;
    }
}
