/*
 * Holds one reference to each view of the security screen, so the screen's code reaches them as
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
 * The views of layout fragment_security, in the order that its fragment looks them up.
 */
public final class SecurityBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adSecurityLinearLayout;
    public final Guideline guideline1;
    public final Guideline guideline2;
    public final LottieAnimationView securityAnimation;
    /**
     * Appears after 6000 ms; with no active network a tap shows the turn_on_internet_message text
     * and opens nothing, otherwise it opens the result screen with extra itemsecurity.
     */
    public final MaterialButton securityCleanButton;
    public final ConstraintLayout securityRootLayout;
    public final TextView securityText;

    public SecurityBinding(ConstraintLayout rootView, FrameLayout adSecurityLinearLayout,
            Guideline guideline1, Guideline guideline2, LottieAnimationView securityAnimation,
            MaterialButton securityCleanButton, ConstraintLayout securityRootLayout,
            TextView securityText) {
        this.rootView = rootView;
        this.adSecurityLinearLayout = adSecurityLinearLayout;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.securityAnimation = securityAnimation;
        this.securityCleanButton = securityCleanButton;
        this.securityRootLayout = securityRootLayout;
        this.securityText = securityText;
    }
}
