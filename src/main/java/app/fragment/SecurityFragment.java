/*
 * Runs a security screen: an animation plays, the clean button appears after six seconds, and an
 * online tap loads a reward ad whose reward opens OptimizedJunkFileListActivity with a security
 * marker. onCreateView looks up each required child, fails on the first missing one, then fills
 * the binding. context is set before initUi, because initUi loads the native ad with it. Offline
 * taps show a snackbar instead, and newInstance stores two strings that onCreate reads back.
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
import databinding.SecurityBinding;
import util.ViewFinder;

public class SecurityFragment extends Fragment {
    private SecurityBinding binding;
    private Context context;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with no parent returns the layout root itself, which the cast to
        // ConstraintLayout below relies on.
        View view = getLayoutInflater().inflate(R.layout.fragment_security, null, false);
        // id tracks the view being looked up so a missing one can be named in the exception
        int id = R.id.adSecurityLinearLayout;
        // The nested checks stop at the first missing view, and id then names it; for example, a
        // missing securityText leaves id at R.id.securityText.
        FrameLayout adLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.adSecurityLinearLayout);
        if (adLayout != null) {
            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewFinder.findChildViewById(view, R.id.guideline1);
            if (guideline1 != null) {
                id = R.id.guideline2;
                Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(view, R.id.guideline2);
                if (guideline2 != null) {
                    id = R.id.securityAnimation;
                    LottieAnimationView securityAnimation = (LottieAnimationView) ViewFinder.findChildViewById(view, R.id.securityAnimation);
                    if (securityAnimation != null) {
                        id = R.id.securityCleanButton;
                        MaterialButton cleanButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.securityCleanButton);
                        if (cleanButton != null) {
                            // A root that is not a ConstraintLayout fails here with
                            // ClassCastException.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            id = R.id.securityText;
                            TextView securityText = (TextView) ViewFinder.findChildViewById(view, R.id.securityText);
                            if (securityText != null) {
                                // The same root view fills two constructor slots: rootView is
                                // returned, and securityRootLayout anchors the snackbar.
                                binding = new SecurityBinding(rootLayout, adLayout, guideline1, guideline2, securityAnimation,
                                        cleanButton, rootLayout, securityText);
                                // Must come before initUi, whose showNativeAds call reads context;
                                // the click listener reads it too.
                                context=getContext();
                                initUi();
                                initClickListener();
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
        binding.securityCleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdHelper.networkConnect(context)){
                    // One online tap goes straight to the reward ad, and each tap starts its own
                    // load and loader dialog.
                    loadRewardAd();
                }else{
                    AdHelper.snackBarShow(binding.securityRootLayout,context.getString(R.string.turn_on_internet_message));
                }
            }
        });



    }

    private void initUi() {
        showNativeAds();
        // Lottie counts repeats after the first play, so a count of 2 plays it three times.
        binding.securityAnimation.setRepeatCount(2);
        // The handler posts to the main looper; after 6000 ms the status text hides and the clean
        // button shows, and this runnable is the only place in this class that makes the button
        // visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                binding.securityText.setVisibility(View.GONE);
                binding.securityCleanButton.setVisibility(View.VISIBLE);

            }
        }, 6000);
    }

    /**
     * Shows a loader, reads the reward ad id from the "ad" preferences under "cleaner_reward_ad",
     * then lets AdHelper report the load and the reward through the callback.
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
                // The result arrives asynchronously, so isAdded() keeps startActivity from running
                // after the fragment is detached.
                if (isRewardAd && isAdded()){
                    Intent intent=AdHelper.navActivity(getActivity(), OptimizedJunkFileListActivity.class);
                    // Marker key for this screen; the junk and boost screens put their own keys
                    // into the same activity's intent.
                    intent.putExtra("itemsecurity","itemsecurity");
                    startActivity(intent);

                }
            }
        });

    }

    /**
     * The arguments are kept across fragment recreation and read back in onCreate under the same
     * keys.
     */
    public static SecurityFragment newInstance(String param1, String param2) {
        SecurityFragment fragment = new SecurityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from initUi, so binding and context are already set when the ad frame is filled.
     */
    private void showNativeAds() {
        String AdID=AdHelper.getSharedPreferenceData(context,"ad","cleaner_small_native_ad","");
        AdHelper.loadNativeAd(binding.adSecurityLinearLayout, context, AdID);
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
