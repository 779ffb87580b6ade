// Stand-in for Google Mobile Ads' AdMobAdapter (an ad service, not served here): only its name is used.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
