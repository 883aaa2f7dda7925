// Channel SDK stand-in, not rebuilt here (see README).
package com.flamingo.sdk.access;

public class GPExitResult {
    public int mResultCode;
}
