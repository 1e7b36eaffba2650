// Stand-in for the Google Mobile Ads SDK, which no registry here serves: told when a shown ad
// is dismissed, or when it fails to show.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
