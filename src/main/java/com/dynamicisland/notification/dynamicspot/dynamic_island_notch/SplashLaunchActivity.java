/*
 * Stores the intent on this instance, then starts an ad load whose AdLoadedListener, index 0,
 * reads pendingIntent back when the load succeeds or fails.
 */
package com.dynamicisland.notification.dynamicspot.dynamic_island_notch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import adcallbacks.AdLoadedListener;

import adrequest.AdRequest;
import adrequest.AdRequestBuilder;

import interstitial.InterstitialAd;

/**
 * Opens pendingIntent behind an interstitial ad: the ad is requested first, shown when one
 * loads, and the intent is started from the given activity either way.
 */
public class SplashLaunchActivity extends Activity {
    public static int adCounter;
    public Intent pendingIntent;

    public final void launchWithAd(Activity activity, Context context, Intent intent) {
        // Must come before load, since the listener reads this field once the load ends.
        pendingIntent = intent;
        InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest(new AdRequestBuilder()),
                new AdLoadedListener(0, this, activity));
    }
}
