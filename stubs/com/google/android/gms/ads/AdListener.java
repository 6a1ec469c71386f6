package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener: the screens override onAdClosed.
 */
public class AdListener {
    public void onAdClosed() {
    }
}
