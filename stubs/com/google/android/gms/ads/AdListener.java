// Stand-in for the ad SDK's AdListener (the ad SDK is not served here): only what the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
