// Stand-in for the Google Mobile Ads SDK, which no registry here serves: load delivers an ad
// through the main looper, and show displays nothing and reports the ad dismissed at once, or,
// once the ad has expired an hour after its load, reports that it failed to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {

    private static final long EXPIRY_MILLIS = 60 * 60 * 1000;

    private final long loadedAt = SystemClock.elapsedRealtime();
    private FullScreenContentCallback fullScreenContentCallback;

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback == null) {
            return;
        }
        if (SystemClock.elapsedRealtime() - loadedAt > EXPIRY_MILLIS) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError());
        } else {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
