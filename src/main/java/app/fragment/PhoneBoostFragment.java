/*
 * Runs a phone-boost screen: an animation plays, the clean button appears after fourteen seconds,
 * and an online tap loads a reward ad whose reward opens OptimizedJunkFileListActivity with a
 * boost marker. onCreateView looks up each required child and fails on the first missing one. It
 * then fills the binding and sets context before initUi, the click listener and the native ad
 * load, which read those fields. Offline taps show a snackbar instead, and newInstance stores two
 * strings that onCreate reads back.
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

import com.airbnb.lottie.LottieAnimationView;
import com.apk.fileapplication.apkure.R;
import com.apk.fileapplication.apkure.view.OptimizedJunkFileListActivity;
import com.google.android.material.button.MaterialButton;

import app.ads.AdHelper;
import app.ads.RewardAdCallback;
import databinding.PhoneBoostBinding;
import util.ViewFinder;

public class PhoneBoostFragment extends Fragment {
    private PhoneBoostBinding binding;
    private Context context;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with no parent returns the layout root itself, which the cast to
        // ConstraintLayout below relies on.
        View view = getLayoutInflater().inflate(R.layout.fragment_phone_boost, null, false);
        // id tracks the view being looked up so a missing one can be named in the exception
        int id = R.id.adPhoneBoostLinearLayout;
        // A missing view ends the nested chain and leaves its own id for the exception; for
        // example, a missing phoneBoostText leaves id at R.id.phoneBoostText.
        FrameLayout adLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.adPhoneBoostLinearLayout);
        if (adLayout != null) {
            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewFinder.findChildViewById(view, R.id.guideline1);
            if (guideline1 != null) {
                id = R.id.guideline2;
                Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(view, R.id.guideline2);
                if (guideline2 != null) {
                    id = R.id.phoneBoostCleanButton;
                    MaterialButton cleanButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.phoneBoostCleanButton);
                    if (cleanButton != null) {
                        // A root that is not a ConstraintLayout fails here with
                        // ClassCastException.
                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                        id = R.id.phoneBoostText;
                        TextView boostText = (TextView) ViewFinder.findChildViewById(view, R.id.phoneBoostText);
                        if (boostText != null) {
                            id = R.id.phoneBoosterAnimation;
                            LottieAnimationView boosterAnimation = (LottieAnimationView) ViewFinder.findChildViewById(view, R.id.phoneBoosterAnimation);
                            if (boosterAnimation != null) {
                                // The same root view fills two constructor slots: rootView is
                                // returned to the framework, and phoneBoostRootLayout anchors the
                                // snackbar.
                                binding = new PhoneBoostBinding(rootLayout, adLayout, guideline1, guideline2, cleanButton, rootLayout,
                                        boostText, boosterAnimation);
                                // Set before the calls below, because the click listener and
                                // showNativeAds both read context.
                                context=getContext();
                                initUi();
                                initClickListener();
                                showNativeAds();
                                return binding.rootView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the last id assigned.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void initClickListener() {
        binding.phoneBoostCleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdHelper.networkConnect(context)){
                    // Unlike the junk screen, one online tap goes straight to the reward ad with
                    // no intermediate result state.
                    loadRewardAd();
                }else{
                    AdHelper.snackBarShow(binding.phoneBoostRootLayout,context.getString(R.string.turn_on_internet_message));
                }
            }
        });


    }

    private void initUi() {
        // Lottie counts repeats after the first play, so a count of 1 plays it twice.
        binding.phoneBoosterAnimation.setRepeatCount(1);
        // The handler posts to the main looper; after 14000 ms the status text hides and the clean
        // button shows, and this runnable is the only place in this class that makes the button
        // visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                binding.phoneBoostText.setVisibility(View.GONE);
                binding.phoneBoostCleanButton.setVisibility(View.VISIBLE);

            }
        }, 14000);
    }


    /**
     * Shows a loader, reads the reward ad id from the "ad" preferences under "cleaner_reward_ad",
     * and lets AdHelper report the load and the reward through the callback.
     */
    private void loadRewardAd() {
        AlertDialog alertDialog=AdHelper.createLoaderAlertDialog(getActivity());
        String adId = AdHelper.getSharedPreferenceData(context,"ad","cleaner_reward_ad","");
        AdHelper.loadRewardAd(adId, getActivity(), new RewardAdCallback() {
            @Override
            public void isRewardAdLoaded(boolean isLoaded) {
                // Only a true load report closes the loader in this callback.
                if (isLoaded){
                    alertDialog.dismiss();
                }
            }

            @Override
            public void rewardAdStatus(boolean isRewardAd) {
                // The result is asynchronous, so isAdded() keeps startActivity from running once
                // the fragment is detached.
                if (isRewardAd && isAdded()){
                    Intent intent=AdHelper.navActivity(getActivity(), OptimizedJunkFileListActivity.class);
                    // Marker key for this screen; the junk and security screens put different keys
                    // into the same activity's intent.
                    intent.putExtra("itemphonboost","itemphonboost");
                    startActivity(intent);

                }
            }
        });

    }

    /**
     * The arguments are kept across fragment recreation and read back in onCreate under the same
     * keys.
     */
    public static PhoneBoostFragment newInstance(String param1, String param2) {
        PhoneBoostFragment fragment = new PhoneBoostFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills the ad frame using the small native ad id from the same "ad" preferences.
     */
    private void showNativeAds() {
        String nativeAdId= AdHelper.getSharedPreferenceData(context,"ad","cleaner_small_native_ad","");
        AdHelper.loadNativeAd(binding.adPhoneBoostLinearLayout,context,nativeAdId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without newInstance arguments, both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }
}
