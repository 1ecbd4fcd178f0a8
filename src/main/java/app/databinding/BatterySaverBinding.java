/*
 * Holds one reference to each view of the battery saver screen, so the screen's code reaches them
 * as fields. The constructor only stores what it is given; finding the views, and any null check,
 * is left to whoever builds the object.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of layout fragment_batter_saver, in the order that its fragment looks them up.
 */
public final class BatterySaverBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout shimmerFrameLayout;
    public final LottieAnimationView batterSaverAnimation;
    /**
     * FeatureScreensTest expects this button to stay GONE for the first 8500 ms after the screen
     * opens and then turn VISIBLE; a tap ends at the result screen with extra itembattersaver.
     */
    public final MaterialButton batterSaverCleanButton;
    public final ConstraintLayout constraintLayout;
    public final TextView batterSaverText;
    public final Guideline guideline1;
    public final Guideline guideline2;

    public BatterySaverBinding(ConstraintLayout rootView, FrameLayout shimmerFrameLayout,
            LottieAnimationView batterSaverAnimation, MaterialButton batterSaverCleanButton,
            ConstraintLayout constraintLayout, TextView batterSaverText, Guideline guideline1,
            Guideline guideline2) {
        this.rootView = rootView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.batterSaverAnimation = batterSaverAnimation;
        this.batterSaverCleanButton = batterSaverCleanButton;
        this.constraintLayout = constraintLayout;
        this.batterSaverText = batterSaverText;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
    }
}
