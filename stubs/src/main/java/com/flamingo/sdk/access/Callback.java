// Channel SDK stand-in, not rebuilt here (see README).
package com.flamingo.sdk.access;

public interface Callback {
    void onCallBack(IGPApi api);
}
