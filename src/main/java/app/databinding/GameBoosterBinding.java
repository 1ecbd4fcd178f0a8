/*
 * Holds one reference to each view of the game booster screen, so the screen's code reaches them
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
 * The views of layout fragment_game_booster, in the order that its fragment looks them up.
 */
public final class GameBoosterBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout shimmerFrameLayout;
    public final LottieAnimationView gameBoosterAnimation;
    /**
     * FeatureScreensTest expects this button to stay GONE for the first 3800 ms, the shortest
     * delay of the feature screens, then turn VISIBLE; a tap ends at the result screen with extra
     * itemgamebooster.
     */
    public final MaterialButton gameBoosterCleanButton;
    public final ConstraintLayout constraintLayout;
    public final TextView gameBoosterText;
    public final Guideline guideline1;
    public final Guideline guideline2;

    public GameBoosterBinding(ConstraintLayout rootView, FrameLayout shimmerFrameLayout,
            LottieAnimationView gameBoosterAnimation, MaterialButton gameBoosterCleanButton,
            ConstraintLayout constraintLayout, TextView gameBoosterText, Guideline guideline1,
            Guideline guideline2) {
        this.rootView = rootView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.gameBoosterAnimation = gameBoosterAnimation;
        this.gameBoosterCleanButton = gameBoosterCleanButton;
        this.constraintLayout = constraintLayout;
        this.gameBoosterText = gameBoosterText;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
    }
}
