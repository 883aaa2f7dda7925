// Channel SDK stand-in, not rebuilt here (see README).
package com.flamingo.sdk.access;

public interface IGPPayObsv {
    void onPayFinish(GPPayResult result);
}
