// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
