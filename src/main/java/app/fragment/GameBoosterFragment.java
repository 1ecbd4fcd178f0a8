/*
 * Shows an animation and an ad slot, then after a short fixed delay hides the text and reveals a
 * button. onCreateView inflates the layout, confirms that each required view is present and builds
 * the binding. It stores the context before initUi and initClickListener run, since both depend on
 * these fields. Tapping the button requests a reward ad if the network is up. A granted reward
 * launches OptimizedJunkFileListActivity with a string extra. newInstance and onCreate exchange
 * two strings through the arguments Bundle.
 */
package app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import app.ads.AdHelper;
import app.ads.RewardAdCallback;
import app.databinding.GameBoosterBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.apk.fileapplication.apkure.R;
import com.apk.fileapplication.apkure.view.OptimizedJunkFileListActivity;
import com.google.android.material.button.MaterialButton;

import util.ViewFinder;

public class GameBoosterFragment extends Fragment {

    /**
     * Bundle keys used by both newInstance and onCreate; changing one side alone would lose the
     * values.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Assigned only after every view is found; initUi, initClickListener and showNativeAds read it
     * unguarded.
     */
    private GameBoosterBinding binding;
    private String mParam1, mParam2;
    /**
     * Fetched from getContext during view creation and reused for the network check, preferences
     * and strings.
     */
    private Context context;


    /**
     * The framework needs this public no-argument constructor to recreate the fragment, so input
     * comes through newInstance arguments.
     */
    public GameBoosterFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = getLayoutInflater().inflate(R.layout.fragment_game_booster, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.adGameBoosterLinearLayout;
        // Each nested lookup runs only after the one before it succeeded. Because missingId is
        // reassigned just before each lookup, a fall-through leaves it holding the first missing
        // view's id. For example, if guideline2 is absent, missingId is R.id.guideline2 and the
        // exception names it.
        FrameLayout adLayout = (FrameLayout) ViewFinder.findChildViewById(view, missingId);
        if (adLayout != null) {
            missingId = R.id.gameBoosterAnimation;
            LottieAnimationView animation = (LottieAnimationView) ViewFinder.findChildViewById(view, missingId);
            if (animation != null) {
                missingId = R.id.gameBoosterCleanButton;
                MaterialButton cleanButton = (MaterialButton) ViewFinder.findChildViewById(view, missingId);
                if (cleanButton != null) {
                    // The inflated root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = R.id.gameBoosterText;
                    TextView text = (TextView) ViewFinder.findChildViewById(view, missingId);
                    if (text != null) {
                        missingId = R.id.guideline1;
                        Guideline guideline1 = (Guideline) ViewFinder.findChildViewById(view, missingId);
                        if (guideline1 != null) {
                            missingId = R.id.guideline2;
                            Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(view, missingId);
                            if (guideline2 != null) {
                                binding = new GameBoosterBinding(rootLayout, adLayout, animation, cleanButton,
                                        rootLayout, text, guideline1, guideline2);
                                // Set before initUi, whose showNativeAds call reads context; the
                                // binding must also exist before both calls.
                                context = getContext();
                                initUi();
                                initClickListener();


                                return binding.rootView;
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a null lookup; getResourceName converts the recorded id into a name for
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void initClickListener() {
        // Connectivity is checked on each tap; offline taps start no ad request and only show a
        // snackbar on the root layout.
        binding.gameBoosterCleanButton.setOnClickListener(v -> {
            if (AdHelper.networkConnect(context)) {
                loadRewardAd();
            } else {
                AdHelper.snackBarShow(binding.constraintLayout,
                        context.getString(R.string.turn_on_internet_message));
            }
        });
    }

    private void initUi() {
        // Runs first so the ad slot loads while the animation plays.
        showNativeAds();
        // A repeat count of 1 means one extra run after the first, two runs in total.
        binding.gameBoosterAnimation.setRepeatCount(1);
        // The Handler binds to the creating thread's looper, the main thread here, so 3800 ms
        // later the text is set GONE and the button VISIBLE on the UI thread.
        new Handler().postDelayed(() -> {
            binding.gameBoosterText.setVisibility(View.GONE);
            binding.gameBoosterCleanButton.setVisibility(View.VISIBLE);
        }, 3800);
    }

    private void loadRewardAd() {

        // Shown before the ad request; the callback closes it only when the load status is true.
        final AlertDialog alertDialog = AdHelper.createLoaderAlertDialog(getActivity());
        // The reward ad unit id comes from the "ad" preferences under "cleaner_reward_ad", with an
        // empty default.
        String rewardId = AdHelper.getSharedPreferenceData(context, "ad",
                "cleaner_reward_ad","");
        AdHelper.loadRewardAd(rewardId, getActivity(), new RewardAdCallback() {
            @Override
            public void isRewardAdLoaded(boolean status) {
                if (status) {
                    alertDialog.dismiss();
                }
            }

            @Override
            public void rewardAdStatus(boolean rewardStatus) {
                // Requiring isAdded() avoids starting an activity after detachment, when
                // getActivity() is null and startActivity would throw IllegalStateException.
                if (rewardStatus && isAdded()) {
                    Intent intent = AdHelper.navActivity(getActivity(), OptimizedJunkFileListActivity.class);
                    // The extra's key and value are the same string.
                    intent.putExtra("itemgamebooster", "itemgamebooster");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Puts both strings into the arguments Bundle, which is kept across recreation and read again
     * in onCreate.
     */
    public static GameBoosterFragment newInstance(String param1, String param2) {
        GameBoosterFragment fragment = new GameBoosterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void showNativeAds() {
        // Reads the native ad unit id under "cleaner_small_native_ad" and passes it with the
        // binding's shimmer layout to AdHelper, which needs binding and context assigned.
        String nativeId = AdHelper.getSharedPreferenceData(context,"ad",
                "cleaner_small_native_ad",
                "");
        AdHelper.loadNativeAd(binding.shimmerFrameLayout, context, nativeId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment was made without newInstance there are no arguments and both fields
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
}
