// Channel SDK stand-in, not rebuilt here (see README).
package com.flamingo.sdk.access;

import android.content.Context;

public class GPApiFactory {
    /** Hands the stand-in API to the callback at once, on the caller's thread. */
    public static void getGPApiForMarshmellow(Context context, Callback callback) {
        callback.onCallBack(new GPApiStandIn());
    }
}
