/*
 * Holds one reference to each view of the junk file screen, which, unlike the other feature
 * screens, has two buttons: one to clean and one to optimize. The constructor only stores the
 * given views and checks none of them.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of layout fragment_junk_file, in the order that its fragment looks them up.
 */
public final class JunkFileBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adJunkFileLinearLayout;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final LottieAnimationView junkFileCleanAnimation;
    /**
     * FeatureScreensTest expects it to stay GONE for the first 6000 ms, turn VISIBLE, and hide
     * again once tapped.
     */
    public final MaterialButton junkFileCleanButton;
    /**
     * Tapped after the clean button, it opens the result screen with extra itemjunkfile, whose
     * text reads Junk Files: optimized.
     */
    public final MaterialButton junkFileOptimizeButton;
    public final ConstraintLayout junkFileRootLayout;
    public final TextView junkScanTextView;
    /**
     * Turns VISIBLE after the clean tap, per the test.
     */
    public final ImageView junkVectorImage;
    public final TextView phoneScreenTextMessage;
    public final LinearLayout storageLinearLayout;
    /**
     * After the clean tap the test reads this text, trimmed, as an integer from 120 to 891.
     */
    public final TextView textJunkStorageRandomNumber;

    public JunkFileBinding(ConstraintLayout rootView, FrameLayout adJunkFileLinearLayout,
            Guideline guideline1, Guideline guideline2, LottieAnimationView junkFileCleanAnimation,
            MaterialButton junkFileCleanButton, MaterialButton junkFileOptimizeButton,
            ConstraintLayout junkFileRootLayout, TextView junkScanTextView,
            ImageView junkVectorImage, TextView phoneScreenTextMessage,
            LinearLayout storageLinearLayout, TextView textJunkStorageRandomNumber) {
        this.rootView = rootView;
        this.adJunkFileLinearLayout = adJunkFileLinearLayout;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.junkFileCleanAnimation = junkFileCleanAnimation;
        this.junkFileCleanButton = junkFileCleanButton;
        this.junkFileOptimizeButton = junkFileOptimizeButton;
        this.junkFileRootLayout = junkFileRootLayout;
        this.junkScanTextView = junkScanTextView;
        this.junkVectorImage = junkVectorImage;
        this.phoneScreenTextMessage = phoneScreenTextMessage;
        this.storageLinearLayout = storageLinearLayout;
        this.textJunkStorageRandomNumber = textJunkStorageRandomNumber;
    }
}
