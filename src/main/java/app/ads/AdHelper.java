/*
 * Static helpers for an Android app: building a screen-start intent, a blocking loader dialog,
 * snackbars, a connectivity check, string preferences, the Play in-app review flow, three kinds of
 * MaxAd loading and a daily notification. The interstitial, native and rewarded loaders keep their
 * current ad objects in static fields, which the next call overwrites. The interstitial and
 * rewarded loaders show the ad as soon as it loads and report progress through
 * InterstitialAdCallback and RewardAdCallback. getNotification builds a Notification, and
 * scheduleNotification hands one to NotificationReceiver through a daily repeating alarm.
 */
package app.ads;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationPeople;
import androidx.core.app.RemoteInputBundles;

import com.apk.fileapplication.apkure.R;
import com.apk.fileapplication.apkure.utils.NotificationReceiver;
import com.apk.fileapplication.apkure.view.MainActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;

public class AdHelper {
  
  // Max added
  public static MaxInterstitialAd interstitialAd;
  /**
   * The last native ad shown; the next successful native load destroys it before storing the new
   * one.
   */
  public static MaxAd nativeAd;
  /**
   * Replaced on every loadNativeAd call, and the load listener reads it to destroy the previous
   * ad.
   */
  public static MaxNativeAdLoader nativeAdLoader;
  /**
   * Set on every loadRewardAd call; the load listener calls showAd on whatever this field holds at
   * that moment.
   */
  public static MaxRewardedAd rewardedAd;
  
  // navigate fast from one activity to another
  public static Intent navActivity(Activity activity, Class destinationActivity) {
    // The intent is only returned, not started, so the caller must pass it to startActivity.
    Intent intent = new Intent(activity, destinationActivity);
    // setFlags replaces all existing flags on the intent rather than adding to them.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }
  
  // simple loader alertDialog
  public static AlertDialog createLoaderAlertDialog(Activity activity) {
    
    // Passing a null root means the layout's own root layout parameters are not applied while
    // inflating.
    View view = LayoutInflater.from(activity).inflate(R.layout.ad_dilog_loader,null);
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
    alertDialog.setView(view);
    // Non-cancelable on both the builder and the built dialog, so back presses and outside touches
    // never close it; the caller must dismiss the returned dialog itself.
    alertDialog.setCancelable(false);
    
    AlertDialog dialog = alertDialog.create();
    dialog.setCancelable(false);
    // The dialog is already on screen when it is returned.
    dialog.show();
    
    return dialog;
  
  
  }
  
  //print snack bar
  public static void snackBarShow (View view, String msg) {
    // Needs a view that is attached to a window so Snackbar can find a parent to show in.
    Snackbar snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
    snackbar.show();
  }
  
  //check connectivity
  public static boolean networkConnect (Context context) {
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Returns false when there is no active network; otherwise it reports whether that network is
    // connected.
    return connectivityManager.getActiveNetworkInfo() != null &&
        connectivityManager.getActiveNetworkInfo().isConnected();
  }
  
  
  /**
   * Returns the string stored under key in the private preferences file prefName, or data when the
   * key is absent.
   */
  public static String getSharedPreferenceData (Context context,String prefName,String key, String data) {
    SharedPreferences s = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    // If no entry exists under key, the caller's data value is returned unchanged.
    return s.getString(key, data);
    
  }
  
  
  public static void openAppReview(Activity activity, Context context) {
    
    Context applicationContext = context.getApplicationContext();
    
    // The application context is used when one exists, so the review manager is not tied to a
    // short-lived context.
    Context baseContext = (applicationContext != null ? applicationContext : context);
    
    ReviewManager reviewManager = ReviewManagerFactory.create(baseContext);
    
    // request the review info, failing when the Play Store is not available
    Task<ReviewInfo> request = reviewManager.requestReviewFlow();
    
    OnCompleteListener<ReviewInfo> completeListener = new OnCompleteListener<ReviewInfo>() {
      @Override
      public void onComplete(Task<ReviewInfo> task) {
        
        // We can get the ReviewInfo object
        if (task.isSuccessful()){
          // getResult is read only after isSuccessful returns true; failures are only logged and
          // no dialog is shown.
          ReviewInfo reviewInfo = task.getResult();
          // This needs a live activity: the review dialog is started from it.
          Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
          Log.d("ReviewTAG", "Task Success");
          OnSuccessListener<Void> successListener = new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
              
              Log.d("ReviewTAG", "Task Success");
            }
          };
          // The success callback only logs; the Play review flow does not report whether a review
          // was actually left.
          flow.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        }
        else{
          Log.d("ReviewTAG","Error");
        }
      }
    };
    Executor executor = TaskExecutors.MAIN_THREAD;
    // Both listeners run on the main thread, since the review flow must be launched from UI code.
    request.addOnCompleteListener(executor, completeListener);
  }
  
  /**
   * Creates a new interstitial each call, replacing the static field, and shows it as soon as it
   * loads.
   */
  public static void loadInterstialAd(String adUnit, Activity activity, InterstitialAdCallback adInterface) {
    interstitialAd = new MaxInterstitialAd(adUnit, activity);
    MaxAdListener listener = new MaxAdListener() {
      @Override
      public void onAdLoaded(MaxAd ad) {
        // Loaded is reported before showAd, so the caller learns of the load just before the ad
        // appears.
        adInterface.isInterstialAdLoaded(true);
        Log.d("InterstialAdTAG", "On Ad Loaded");
        interstitialAd.showAd();
      }

      @Override
      public void onAdDisplayed(MaxAd ad) {
        Log.d("InterstialAdTAG", "On Ad Displayed");
      }

      @Override
      public void onAdHidden(MaxAd ad) {
        Log.d("InterstialAdTAG", "On Ad Hidden");
        // interstialAdStatus(true) after the ad closes tells the caller it may go on.
        adInterface.interstialAdStatus(true);
      }

      @Override
      public void onAdClicked(MaxAd ad) {
        Log.d("InterstialAdTAG", "On Ad Clicked");
      }

      @Override
      public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("InterstialAdTAG", "On Ad Failed");
        // On load failure both callbacks get true, the same values as a finished ad, so the caller
        // continues either way.
        adInterface.isInterstialAdLoaded(true);
        adInterface.interstialAdStatus(true);
      }

      @Override
      public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("InterstialAdTAG", "On Ad Display Failed");
        // Display failure reports the same two callbacks as load failure.
        adInterface.isInterstialAdLoaded(true);
        adInterface.interstialAdStatus(true);
      }
    };
    interstitialAd.setListener(listener);
    
    // The listener is set before loadAd so no load event can arrive without a listener.
    interstitialAd.loadAd();
  }

  /**
   * Loads one native ad into frameLayout, which stays visible only while a native ad is loaded.
   */
  public static void loadNativeAd (FrameLayout frameLayout, Context context, String adUnit) {
    nativeAdLoader = new MaxNativeAdLoader(adUnit, context);
    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
      @Override
      public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {
        // The previous native ad is destroyed before the new one takes its place in the static
        // field.
        if (nativeAd != null) {
          nativeAdLoader.destroy(nativeAd);
        }
        nativeAd = ad;
        // Clearing the container first keeps exactly one ad view in it.
        frameLayout.removeAllViews();
        frameLayout.addView(maxNativeAdView);
        frameLayout.setVisibility(View.VISIBLE);
      }

      @Override
      public void onNativeAdLoadFailed(String adUnit, MaxError error) {
        // On failure the container is hidden, so no empty space shows in the layout.
        frameLayout.setVisibility(View.GONE);
      }
    });
    nativeAdLoader.loadAd();
  }

  /**
   * Same load-then-show flow as the interstitial loader, but for a rewarded ad fetched with
   * getInstance for the ad unit.
   */
  public static void loadRewardAd (String adUnit, Activity activity, RewardAdCallback adInterface) {
    rewardedAd = MaxRewardedAd.getInstance(adUnit, activity);
    MaxRewardedAdListener listener = new MaxRewardedAdListener() {
      @Override
      public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The reward is only logged; neither callback is told that a reward was earned.
        Log.d("RewardAdTAG", "On Ad UserEarn reward");
      }

      @Override
      public void onRewardedVideoStarted(MaxAd ad) {
        Log.d("RewardAdTAG", "On Reward Video Started");
      }

      @Override
      public void onRewardedVideoCompleted(MaxAd ad) {
        Log.d("RewardAdTAG", "On Ad Reward Video Completed");
      }

      @Override
      public void onAdLoaded(MaxAd ad) {
        adInterface.isRewardAdLoaded(true);
        Log.d("RewardAdTAG", "On Ad Loaded");
        rewardedAd.showAd();
      }

      @Override
      public void onAdDisplayed(MaxAd ad) {
        Log.d("RewardAdTAG", "On Ad Displayed");
      }

      @Override
      public void onAdHidden(MaxAd ad) {
        // Closing the ad reports true to both callbacks, the same as every failure path below.
        adInterface.isRewardAdLoaded(true);
        adInterface.rewardAdStatus(true);
      }

      @Override
      public void onAdClicked(MaxAd ad) {
        Log.d("RewardAdTAG", "On Ad Clicked");
      }

      @Override
      public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.d("RewardAdTAG", "On Ad Failed");
        adInterface.isRewardAdLoaded(true);
        adInterface.rewardAdStatus(true);
      }

      @Override
      public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("RewardAdTAG", "On Ad Failed");
        adInterface.isRewardAdLoaded(true);
        adInterface.rewardAdStatus(true);
      }
    };
    rewardedAd.setListener(listener);

    rewardedAd.loadAd();
  }



  /**
   * Every call uses the same request code 1 and receiver class, and FLAG_UPDATE_CURRENT makes the
   * newest notification the one carried in the extras.
   */
  public static void scheduleNotification(Notification notification, Context context) {

    Intent notificationIntent = new Intent(context, NotificationReceiver.class);
    // The receiver reads the notification id 2 and the Notification parcel from these extras.
    notificationIntent.putExtra(NotificationReceiver.NOTIFICATION_ID, 2);
    notificationIntent.putExtra(NotificationReceiver.NOTIFICATION, notification);
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);


    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(System.currentTimeMillis());
    // The first trigger is 11:41:00 local time today, with milliseconds left as they are now. If
    // that time has already passed, it moves to tomorrow.
    calendar.set(Calendar.HOUR_OF_DAY, 11);
    calendar.set(Calendar.MINUTE, 41);
    calendar.set(Calendar.SECOND, 0);
    // For example, at 14:00 today's 11:41:00 has passed, so the first trigger becomes tomorrow at
    // 11:41:00.
    if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
      calendar.add(Calendar.DAY_OF_MONTH, 1);
    }

    // Setting a repeating alarm with a matching PendingIntent replaces any earlier one, so
    // repeated calls keep a single daily alarm.
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // It repeats once a day. From API 19 on, repeating alarms are inexact.
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
  }

  //notification
  public static Notification getNotification(Context context, String notificationBody) {


    // Request code 3 keeps this activity PendingIntent apart from the broadcast one with code 1.
    int pendingIntentCode = 3;
    Intent notificationIntent = new Intent(context, MainActivity.class);
    // Tapping the notification opens MainActivity.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, pendingIntentCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);


    List<NotificationCompat.Action> actions = new ArrayList<>();
    List<androidx.core.app.Person> persons = new ArrayList<>();
    // actions that are only carried in the car extensions
    ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<>();


    Notification.Builder builder;


    // A blank Notification used only as a source of field values copied into the builder below;
    // most of its fields keep their defaults.
    Notification notification = new Notification();
    List<String> people = new ArrayList<>();
    int n_priority = Notification.PRIORITY_DEFAULT;
    // Used only on API 26 and up, where the builder needs a channel id.
    String n_channel_id = "100";
    CharSequence n_title = context.getString(R.string.app_name);
    CharSequence n_message = notificationBody;

// Uhrzeit für Benachrichtigung festlegen - Set time for announcement.
    notification.when = System.currentTimeMillis();


    notification.audioStreamType = Notification.STREAM_DEFAULT;

// Benachrichtigungstitel setzen - Set notification title.
    if (n_title != null && n_title.length() > 5 * (1024)) {
      // For example, a 6000-character title is cut to its first 5120 characters.
      n_title = n_title.subSequence(0, 5 * (1024));
    }

// Nachrichteninhalt für Benachrichtigung setzen - Set message content for notification.
    if (n_message != null && n_message.length() > 5 * (1024)) {
      n_message = n_message.subSequence(0, 5 * (1024));
    }


// Ich bin repräsentiere das Symbol für die Benachrichtigung  - Set the icon for notification.
    notification.icon = R.mipmap.ic_launcher;
    // This flag is read back below through setAutoCancel, so tapping the notification removes it.
    notification.flags |= Notification.FLAG_AUTO_CANCEL;


    // extras used before API 24, and the ones set from API 24 on
    Bundle extras = new Bundle();
    Bundle bundle = null;

      // API 26 and up take the channel id in the builder constructor; older versions use the
      // context-only constructor.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        builder = new Notification.Builder(context, n_channel_id);
      } else {
        builder = new Notification.Builder(context);
      }

      // Apart from when, icon, auto-cancel, title, text and content intent, these values come from
      // the blank Notification's defaults.
      builder.setWhen(notification.when)
          .setSmallIcon(notification.icon, notification.iconLevel)
          .setContent(notification.contentView)
          .setTicker(notification.tickerText, null)
          .setVibrate(notification.vibrate)
          .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
          .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0)
          .setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
          .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0)
          .setDefaults(notification.defaults)
          .setContentTitle(n_title)
          .setContentText(n_message)
          .setContentInfo(null)
          .setContentIntent(pendingIntent)
          .setDeleteIntent(notification.deleteIntent)
          .setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
          .setLargeIcon((Bitmap) null)
          .setNumber(0)
          .setProgress(0, 0, false);
      builder.setSubText(null)
          .setUsesChronometer(false)
          .setPriority(n_priority == 0 ? Notification.PRIORITY_DEFAULT : n_priority);

      for (NotificationCompat.Action action : actions) {
        int sdkInt = Build.VERSION.SDK_INT;
        Notification.Action.Builder actionBuilder;
        if (sdkInt >= 23) {
          actionBuilder = new Notification.Action.Builder(
              null, null, null);
        } else {
          actionBuilder = new Notification.Action.Builder(
              0, null, null);
        }
        Bundle actionExtras = new Bundle();
        // The same flag is written into the extras and, from API 24, set on the builder.
        actionExtras.putBoolean("android.support.allowGeneratedReplies", false);

        if (Build.VERSION.SDK_INT >= 24) {
          actionBuilder.setAllowGeneratedReplies(false);
        }

        actionExtras.putInt("android.support.action.semanticAction", NotificationCompat.Action.SEMANTIC_ACTION_NONE);
        if (Build.VERSION.SDK_INT >= 28) {
          actionBuilder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
        }
        if (Build.VERSION.SDK_INT >= 29) {
          actionBuilder.setContextual(false);
        }
        actionExtras.putBoolean("android.support.action.showsUserInterface", false);
        actionBuilder.addExtras(actionExtras);
        builder.addAction(actionBuilder.build());
      }

      builder.setShowWhen(true);

      builder.setLocalOnly(false)
          .setGroup(null)
          .setGroupSummary(false)
          .setSortKey(null);
      builder.setCategory(null)
          .setColor(Notification.COLOR_DEFAULT)
          .setVisibility(Notification.VISIBILITY_PRIVATE)
          .setPublicVersion(null)
          .setSound(notification.sound, notification.audioAttributes);

      if (Build.VERSION.SDK_INT < 28) {
        // Below API 28 people are passed as strings, so the Person list is merged into the string
        // list first.
        people = NotificationPeople.combineLists(NotificationPeople.getPeople(persons), people);
      }
      if (people != null && !people.isEmpty()) {
        for (String str : people) {
          builder.addPerson(str);
        }
      }

      // Each invisible action becomes a bundle keyed by its index as a string, so three actions
      // get keys "0", "1" and "2".
      if (invisibleActions.size() > 0) {
        bundle = new Bundle();
        Bundle carExtensions = bundle.getBundle("android.car.EXTENSIONS");
        carExtensions = carExtensions == null ? new Bundle() : carExtensions;
        // A separate copy of the car extensions, added to the extras used before API 24.
        Bundle legacyCarExtensions = new Bundle(carExtensions);
        Bundle invisibleActionBundles = new Bundle();
        for (int i = 0; i < invisibleActions.size(); i++) {
          Bundle actionBundle = new Bundle();
          actionBundle.putInt("icon", 0);
          actionBundle.putCharSequence("title", null);
          actionBundle.putParcelable("actionIntent", null);
          Bundle actionExtras = new Bundle();
          actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
          actionBundle.putBundle("extras", actionExtras);
          actionBundle.putParcelableArray("remoteInputs", RemoteInputBundles.toBundleArray(null));
          actionBundle.putBoolean("showsUserInterface", false);
          actionBundle.putInt("semanticAction", NotificationCompat.Action.SEMANTIC_ACTION_NONE);
          invisibleActionBundles.putBundle(Integer.toString(i), actionBundle);
        }
        carExtensions.putBundle("invisible_actions", invisibleActionBundles);
        legacyCarExtensions.putBundle("invisible_actions", invisibleActionBundles);
        bundle.putBundle("android.car.EXTENSIONS", carExtensions);
        extras.putBundle("android.car.EXTENSIONS", legacyCarExtensions);
      }


      if (Build.VERSION.SDK_INT >= 24) {
        builder.setExtras(bundle)
            .setRemoteInputHistory((CharSequence[]) null);
      }

      if (Build.VERSION.SDK_INT >= 26) {
        builder.setBadgeIconType(Notification.BADGE_ICON_NONE)
            .setSettingsText(null)
            .setShortcutId(null)
            .setTimeoutAfter(0)
            .setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
        // On API 26 and up with a non-empty channel id, sound, defaults, lights and vibration are
        // cleared, so those settings come from the channel.
        if (!TextUtils.isEmpty(n_channel_id)) {
          builder.setSound(null)
              .setDefaults(0)
              .setLights(0, 0, 0)
              .setVibrate(null);
        }
      }
      if (Build.VERSION.SDK_INT >= 28) {
        // From API 28 each person is added as a platform Person built from default values.
        for (int i = 0; i < persons.size(); i++) {
          androidx.core.app.Person person = persons.get(i);
          Person.Builder personBuilder = new Person.Builder()
              .setName(null)
              .setIcon(null)
              .setUri(null)
              .setKey(null);
          builder.addPerson(personBuilder.setBot(false).setImportant(false).build());
        }
      }
      if (Build.VERSION.SDK_INT >= 29) {
        // On API 29 and up, the system may add its own contextual actions, and no bubble is
        // attached.
        builder.setAllowSystemGeneratedContextualActions(true);
        builder.setBubbleMetadata(null);
      }

      if (Build.VERSION.SDK_INT < 26) {
        if (Build.VERSION.SDK_INT < 24) {
          // Only below API 24 are the legacy extras used, including the car extension copy.
          builder.setExtras(extras);
        }
      }

    // The built notification is returned without being posted.
    return builder.build();

  }


}
