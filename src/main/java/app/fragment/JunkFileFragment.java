/*
 * Runs a junk-clean screen: a scan animation plays, the clean button appears after six seconds,
 * and an online tap on it shows a random storage figure with an optimize button, which opens
 * OptimizedJunkFileListActivity once a reward ad reports a reward. onCreateView looks up each
 * required child, stops at the first missing one, then fills the binding that every later method
 * reads. context must be set before initUi, because initUi loads a native ad with it. Both buttons
 * check the network first and show a snackbar when offline, and newInstance stores two strings
 * that onCreate reads back.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.apk.fileapplication.apkure.R;
import com.apk.fileapplication.apkure.view.OptimizedJunkFileListActivity;
import com.google.android.material.button.MaterialButton;

import java.util.Random;

import app.ads.AdHelper;
import app.ads.RewardAdCallback;
import databinding.JunkFileBinding;
import util.ViewFinder;

public class JunkFileFragment extends Fragment {
    private Context context;
    /**
     * Holds every looked-up view and is assigned only when all lookups succeed; the listeners and
     * the delayed runnable all dereference it without a check.
     */
    private JunkFileBinding binding;
    /**
     * newInstance writes and onCreate reads under these same constants, so the keys stay in step.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private Activity activity;
    private String mParam2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with no parent and no attach returns the layout root itself, which the later
        // cast to ConstraintLayout depends on.
        View view = getLayoutInflater().inflate(R.layout.fragment_junk_file, null, false);
        // id tracks the view being looked up so a missing one can be named in the exception
        int id = R.id.adJunkFileLinearLayout;
        // Each lookup sits inside the previous null check, so the first missing view ends the
        // chain; for example, a missing guideline2 leaves id at R.id.guideline2 for the exception
        // below.
        FrameLayout adLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.adJunkFileLinearLayout);
        if (adLayout != null) {
            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewFinder.findChildViewById(view, R.id.guideline1);
            if (guideline1 != null) {
                id = R.id.guideline2;
                Guideline guideline2 = (Guideline) ViewFinder.findChildViewById(view, R.id.guideline2);
                if (guideline2 != null) {
                    id = R.id.junkFileCleanAnimation;
                    LottieAnimationView cleanAnimation = (LottieAnimationView) ViewFinder.findChildViewById(view, R.id.junkFileCleanAnimation);
                    if (cleanAnimation != null) {
                        id = R.id.junkFileCleanButton;
                        MaterialButton cleanButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.junkFileCleanButton);
                        if (cleanButton != null) {
                            id = R.id.junkFileOptimizeButton;
                            MaterialButton optimizeButton = (MaterialButton) ViewFinder.findChildViewById(view, R.id.junkFileOptimizeButton);
                            if (optimizeButton != null) {
                                // The root is cast rather than looked up, so a layout whose root
                                // is not a ConstraintLayout fails here with ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                id = R.id.junkScanTextView;
                                TextView scanTextView = (TextView) ViewFinder.findChildViewById(view, R.id.junkScanTextView);
                                if (scanTextView != null) {
                                    id = R.id.junkVectorImage;
                                    ImageView vectorImage = (ImageView) ViewFinder.findChildViewById(view, R.id.junkVectorImage);
                                    if (vectorImage != null) {
                                        id = R.id.phone_screen_text_message;
                                        TextView phoneScreenMessage = (TextView) ViewFinder.findChildViewById(view, R.id.phone_screen_text_message);
                                        if (phoneScreenMessage != null) {
                                            id = R.id.storage_linear_layout;
                                            LinearLayout storageLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.storage_linear_layout);
                                            if (storageLayout != null) {
                                                id = R.id.textJunkStorageRandomNumber;
                                                TextView randomNumberText = (TextView) ViewFinder.findChildViewById(view, R.id.textJunkStorageRandomNumber);
                                                if (randomNumberText != null) {
                                                    // The same root view fills two constructor slots;
                                                    // binding.rootView is what the framework receives,
                                                    // while binding.junkFileRootLayout anchors the
                                                    // offline snackbars.
                                                    binding = new JunkFileBinding(rootLayout, adLayout, guideline1, guideline2, cleanAnimation,
                                                            cleanButton, optimizeButton, rootLayout, scanTextView, vectorImage, phoneScreenMessage,
                                                            storageLayout, randomNumberText);
                                                    // Both are captured before initUi because
                                                    // showNativeAds, called from initUi, reads context,
                                                    // and the click listeners read it later.
                                                    context=getContext();
                                                    activity=getActivity();
                                                    initUi();
                                                    // This runs after initUi, so the optimize-button
                                                    // listener set here replaces the one set in initUi;
                                                    // the last setOnClickListener call decides what a
                                                    // tap does.
                                                    initClickListener();
                                                    return binding.rootView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the view whose id was
        // assigned last.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void initClickListener() {
        // An online tap switches from the scan state to the result state: animation, scan text and
        // clean button hide, the optimize button, storage row and image show, and a fresh figure
        // is written.
        binding.junkFileCleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdHelper.networkConnect(context)){
                    binding.junkFileCleanAnimation.setVisibility(View.GONE);
                    binding.junkScanTextView.setVisibility(View.GONE);
                    binding.junkFileCleanButton.setVisibility(View.GONE);
                    binding.junkFileOptimizeButton.setVisibility(View.VISIBLE);
                    binding.storageLinearLayout.setVisibility(View.VISIBLE);
                    binding.junkVectorImage.setVisibility(View.VISIBLE);
                    setRandomNumber();
                }else{
                    // An offline tap changes no visibility, so the clean button stays on screen
                    // for another try.
                    AdHelper.snackBarShow(binding.junkFileRootLayout,context.getString(R.string.turn_on_internet_message));
                }

            }
        });

        binding.junkFileOptimizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AdHelper.networkConnect(context)){
                    // Each online tap starts its own reward-ad load with its own loader dialog.
                    loadRewardAd();
                }else {
                    AdHelper.snackBarShow(binding.junkFileRootLayout,context.getString(R.string.turn_on_internet_message));
                }
            }
        });
    }

    private void initUi() {
        showNativeAds();
        // Lottie counts repeats after the first play, so a count of 2 plays the animation three
        // times.
        binding.junkFileCleanAnimation.setRepeatCount(2);
        // Handler() binds to the calling thread's looper, the main thread here, so the runnable
        // may touch views; after 6000 ms it hides the scan text and reveals the clean button that
        // starts the flow.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                binding.junkScanTextView.setVisibility(View.GONE);
                binding.junkFileCleanButton.setVisibility(View.VISIBLE);

            }
        }, 6000);

        binding.junkFileOptimizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = AdHelper.navActivity(getActivity(), OptimizedJunkFileListActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Shows a loader dialog, reads the reward ad id from the "ad" preferences under
     * "cleaner_reward_ad", then lets AdHelper.loadRewardAd report the load and the reward through
     * the callback.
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
                // The reward result arrives asynchronously, so isAdded() keeps startActivity from
                // running after the fragment has left its host, where a fragment cannot start
                // activities.
                if (isRewardAd && isAdded()){
                    Intent intent=AdHelper.navActivity(getActivity(), OptimizedJunkFileListActivity.class);
                    // Each fragment puts its own key here ("itemphonboost" and "itemsecurity" in
                    // the others), so launches into the shared activity carry distinct markers.
                    intent.putExtra("itemjunkfile","itemjunkfile");
                    startActivity(intent);

                }
            }
        });

    }

    /**
     * Arguments set here are kept by the framework when it recreates the fragment, and onCreate
     * reads them back.
     */
    public static JunkFileFragment newInstance(String param1, String param2) {
        JunkFileFragment fragment = new JunkFileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void showNativeAds() {
        // Uses the small native ad id from the same "ad" preferences; binding and context must
        // already be assigned.
        String AdId=AdHelper.getSharedPreferenceData(context,"ad","cleaner_small_native_ad","");
        AdHelper.loadNativeAd(binding.adJunkFileLinearLayout,context, AdId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    public void setRandomNumber(){
        int max = 891; // Maximum value
        int min = 120; // Minimum value
        Random random = new Random();
        // nextInt(772) yields 0 to 771, and adding min gives 120 to 891 inclusive; a draw of 0
        // shows 120, a draw of 771 shows 891.
        int randomNumber = random.nextInt(max - min + 1) + min;
        binding.textJunkStorageRandomNumber.setText( " " + randomNumber);

    }


}
