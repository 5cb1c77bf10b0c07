// Stand-in for the Google Mobile Ads SDK's banner view (an ad service, not rebuilt here): a plain,
// empty View that the layouts inflate. loadAd takes the request and does no network work.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends plain View in this stub, unlike the SDK's AdView, which is a ViewGroup that hosts the
 * ad's own child views.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
