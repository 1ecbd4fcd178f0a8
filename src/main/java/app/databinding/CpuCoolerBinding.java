/*
 * Holds one reference to each view of the CPU cooler screen, so the screen's code reaches them as
 * fields. The constructor only stores what it is given; finding the views, and any null check, is
 * left to whoever builds the object.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * The views of layout fragment_c_p_u_cooler, in the order that its fragment looks them up.
 */
public final class CpuCoolerBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout shimmerFrameLayout;
    public final LottieAnimationView cpuCoolerAnimation;
    /**
     * FeatureScreensTest expects this button to stay GONE for the first 6000 ms after the screen
     * opens and then turn VISIBLE; a tap ends at the result screen with extra itemcpucooler.
     */
    public final MaterialButton cpuCoolerCleanButton;
    public final ConstraintLayout constraintLayout;
    public final TextView cpuCoolerText;
    public final Guideline guideline1;
    public final Guideline guideline2;

    public CpuCoolerBinding(ConstraintLayout rootView, FrameLayout shimmerFrameLayout,
            LottieAnimationView cpuCoolerAnimation, MaterialButton cpuCoolerCleanButton,
            ConstraintLayout constraintLayout, TextView cpuCoolerText, Guideline guideline1,
            Guideline guideline2) {
        this.rootView = rootView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.cpuCoolerAnimation = cpuCoolerAnimation;
        this.cpuCoolerCleanButton = cpuCoolerCleanButton;
        this.constraintLayout = constraintLayout;
        this.cpuCoolerText = cpuCoolerText;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
    }
}
