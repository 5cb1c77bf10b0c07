// Stand-in for the Google Mobile Ads SDK's entry point (an ad service, not rebuilt here): it starts
// nothing and names itself as its version.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static String getVersion() {
        return "none (stand-in)";
    }

    /**
     * The SDK's initialize starts its background setup of the ads SDK and its adapters, while this
     * body returns with no effect.
     */
    public static void initialize(Context context) {
    }
}
