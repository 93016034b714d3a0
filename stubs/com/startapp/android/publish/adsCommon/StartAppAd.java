// Stand-in for the StartApp ad SDK, which is not rebuilt here: no ad is shown, the call is logged.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.i(StartAppSDK.TAG, "showAd " + context.getClass().getSimpleName());
    }
}
