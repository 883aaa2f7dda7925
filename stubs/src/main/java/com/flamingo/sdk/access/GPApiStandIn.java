// Channel SDK stand-in, not rebuilt here (see README).
package com.flamingo.sdk.access;

import android.content.Context;

import java.util.UUID;

/**
 * Answers at once on the caller's thread with the player's answers below, and keeps the last
 * player info and payment it received.
 */
public class GPApiStandIn implements IGPApi {

    public static int initErrCode = 0;
    public static int loginErrCode = 0;
    /** Unpaid; only a test may set 0 (paid). */
    public static int payErrCode = 1000;
    public static int exitResultCode = 1;

    public static GPSDKPlayerInfo lastPlayerInfo;
    public static GPSDKGamePayment lastPayment;

    private IGPSDKInnerEventObserver innerEventObserver;
    private String loginUin;
    private String loginToken;

    @Override
    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
        innerEventObserver = observer;
    }

    @Override
    public void initSdk(Context context, String appId, String appKey, IGPSDKInitObsv obsv) {
        GPSDKInitResult result = new GPSDKInitResult();
        result.mInitErrCode = initErrCode;
        obsv.onInitFinish(result);
    }

    @Override
    public void login(Context context, IGPUserObsv obsv) {
        if (loginErrCode == 0) {
            loginToken = UUID.randomUUID().toString();
            loginUin = loginToken.substring(0, 8);
        }
        GPUserResult result = new GPUserResult();
        result.mErrCode = loginErrCode;
        obsv.onFinish(result);
    }

    @Override
    public String getLoginUin() {
        return loginUin;
    }

    @Override
    public String getLoginToken() {
        return loginToken;
    }

    @Override
    public void logout() {
        loginUin = null;
        loginToken = null;
        innerEventObserver.onSdkLogout();
    }

    @Override
    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
        lastPlayerInfo = info;
        obsv.onUploadFinish(new GPUploadPlayerInfoResult());
    }

    @Override
    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        lastPayment = payment;
        GPPayResult result = new GPPayResult();
        result.mErrCode = payErrCode;
        obsv.onPayFinish(result);
    }

    @Override
    public void exit(IGPExitObsv obsv) {
        GPExitResult result = new GPExitResult();
        result.mResultCode = exitResultCode;
        obsv.onExitFinish(result);
    }
}
