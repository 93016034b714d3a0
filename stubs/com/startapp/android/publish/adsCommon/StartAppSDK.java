// Stand-in for the StartApp ad SDK, which is not rebuilt here: it serves no ads and only logs
// each call the app makes, so a run can see it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    static final String TAG = "StartAppStandIn";

    public static void init(Context context, String appId, boolean returnAds) {
        Log.i(TAG, "init " + appId + " returnAds=" + returnAds);
    }

    public static void setUserConsent(Context context, String type, long timestamp, boolean enabled) {
        Log.i(TAG, "setUserConsent " + type + " " + timestamp + " " + enabled);
    }
}
