package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request (AdMob is not served here): it carries nothing, as no ad is
 * fetched.
 */
public class AdRequest {
}
