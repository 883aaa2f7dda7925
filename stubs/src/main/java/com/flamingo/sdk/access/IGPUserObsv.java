// Channel SDK stand-in, not rebuilt here (see README).
package com.flamingo.sdk.access;

public interface IGPUserObsv {
    void onFinish(GPUserResult result);
}
