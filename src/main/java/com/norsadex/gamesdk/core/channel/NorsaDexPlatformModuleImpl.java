/*
 * Connects the NorsaDex module hooks to the channel API. sdkInit reads the channel app id and key
 * from an assets JSON file, gets the API from the factory, registers a logout observer, starts
 * channel initialization and reports the outcome through the init callback. Login, logout, role
 * reporting, payment and exit each turn NorsaDex data into channel request objects and map channel
 * result codes back onto NorsaDex callbacks. The shared state is the API handle, the activity
 * stored by onCreate and the login callback stored by sdkLogin. So onCreate and a completed
 * sdkInit must come before the other sdk calls, and sdkLogin must come before any channel logout
 * event.
 */
package com.norsadex.gamesdk.core.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.norsadex.gamesdk.core.module.NorsaDexBaseModule;
import com.norsadex.gamesdk.core.open.entity.NorsaDexPayInfo;
import com.norsadex.gamesdk.core.open.entity.NorsaDexRoleInfo;
import com.norsadex.gamesdk.core.open.listener.NorsaDexCallback;
import com.norsadex.gamesdk.core.open.listener.NorsaDexExitCallback;
import com.norsadex.gamesdk.core.open.listener.NorsaDexLoginCallback;
import com.norsadex.gamesdk.core.platform.entity.NorsaDexPlatOrderInfo;
import com.norsadex.gamesdk.core.platform.entity.NorsaDexPlatUserInfo;
import com.norsadex.gamesdk.framework.NorsaDex;
import com.norsadex.gamesdk.framework.common.util.AssetsUtils;
import com.norsadex.gamesdk.framework.common.util.LogUtils;

import org.json.JSONObject;

/**
 * Adapter between the NorsaDex module hooks and the channel API; every channel call goes through
 * mIGPApi, which exists only after sdkInit's factory callback has run.
 */
public class NorsaDexPlatformModuleImpl extends NorsaDexBaseModule {

    /**
     * Tag for the android Log calls; the appId line goes through LogUtils instead.
     */
    private static final String TAG = "norsadex";
    //渠道提供的appId和appKey
    private String appId = "";
    private String appKey = "";
    /**
     * Set by onCreate. sdkLogin takes its application context and sdkPay hands it to the channel
     * as the current activity, so both rely on onCreate having run.
     */
    private Activity mActivity;
    private IGPApi mIGPApi;
    /**
     * Stored by sdkLogin and also read by the logout observer that sdkInit registers, so a channel
     * logout reaches whichever callback the latest login supplied.
     */
    private NorsaDexLoginCallback<NorsaDexPlatUserInfo> norsaDexLoginCallback;

    /**
     * Fails fast with code -200 when the config is unreadable, is not valid JSON or lacks either
     * key. Otherwise the factory callback stores the API and registers the logout observer, and
     * only then calls initSdk, so the observer is in place before init finishes.
     */
    @Override
    public void sdkInit(Activity activity, NorsaDexCallback<String> norsaDexCallback) {
        super.sdkInit(activity, norsaDexCallback);
        Log.i(TAG, "sdkInit");

        try {
            //渠道的配置文件请放在当前名称下
            String jsonStr = AssetsUtils.getAssetsFileData("tb_channel_config.json", NorsaDex.app());
            JSONObject appidInfo = new JSONObject(jsonStr);
            // optString with an empty default turns an absent key into an empty string, so the
            // isEmpty check below covers both a missing and a blank value.
            appId = appidInfo.optString("APP_ID","");
            appKey = appidInfo.optString("APP_KEY","");
            LogUtils.i("渠道appId="+appId);

            if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)){
                norsaDexCallback.onFail(-200,"渠道配置读取错误");
                return;
            }
        } catch (Exception e) {
            norsaDexCallback.onFail(-200,"渠道配置读取错误");
            return;
        }

        GPApiFactory.getGPApiForMarshmellow(activity, new Callback() {
            @Override
            public void onCallBack(IGPApi api) {
                mIGPApi = api;

                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                    @Override
                    public void onSdkLogout() {
                        // Forwards a channel-side logout to the stored login callback, which needs
                        // sdkLogin to have run first.
                        Log.i(TAG, "渠道登出");
                        norsaDexLoginCallback.onLogoutSuccess();
                    }

                    // Account switches reported by the channel are not forwarded to NorsaDex.
                    @Override
                    public void onSdkSwitchAccount() {

                    }
                });

                mIGPApi.initSdk(activity, appId, appKey, new IGPSDKInitObsv() {
                    @Override
                    public void onInitFinish(GPSDKInitResult result) {

                        // Init result 0 answers onSuccess, and 1 to 3 answer onFail with -200 and
                        // a message for each cause; any other code answers neither callback.
                        switch (result.mInitErrCode) {
                            case 0:
                                norsaDexCallback.onSuccess("渠道初始化成功");
                                break;
                            case 1:
                                norsaDexCallback.onFail(-200,"渠道初始化网络错误");
                                break;
                            case 2:
                                norsaDexCallback.onFail(-200,"渠道初始化配置错误");
                                break;
                            case 3:
                                norsaDexCallback.onFail(-200,"游戏需要更新");
                                break;
                        }

                    }
                });
            }
        });


    }

    /**
     * 是否需要动态申请权限
     */
    @Override
    public boolean sdkRequestPermission() {
        return true;
    }

    /**
     * 是否显示协议
     */
    @Override
    public boolean sdkShowAgreement() {
        return false;
    }

    /**
     * 是否显示防沉迷信息
     */
    @Override
    public boolean sdkShowAgeTip() {
        return false;
    }

    /**
     * 渠道版本号
     */
    @Override
    public String sdkVersion() {
        return "";
    }

    /**
     * Stores the callback before calling login, so that both the login result and later channel
     * logouts reach it. On result 0 the channel uin serves as both user id and user name, with the
     * login token alongside; result 1 answers onLoginFail with -200, and any other code answers
     * neither.
     */
    @Override
    public void sdkLogin(NorsaDexLoginCallback<NorsaDexPlatUserInfo> norsaDexLoginCallback) {
        super.sdkLogin(norsaDexLoginCallback);
        Log.i(TAG, "sdkLogin");
        this.norsaDexLoginCallback = norsaDexLoginCallback;

        mIGPApi.login(mActivity.getApplicationContext(), new IGPUserObsv() {
            @Override
            public void onFinish(GPUserResult result) {

                switch (result.mErrCode) {
                    case 0:
                        // The uin and token are read back from the API after the result arrives,
                        // not taken from the result object.
                        String userId = mIGPApi.getLoginUin();
                        String token = mIGPApi.getLoginToken();
                        Log.i(TAG, "渠道登录成功,userId=" + userId);
                        NorsaDexPlatUserInfo norsaDexPlatUserInfo = new NorsaDexPlatUserInfo();
                        norsaDexPlatUserInfo.userId = userId;
                        norsaDexPlatUserInfo.userName = userId;
                        norsaDexPlatUserInfo.token = token;
                        norsaDexLoginCallback.onLoginSuccess(norsaDexPlatUserInfo);
                        break;
                    case 1:
                        Log.i(TAG, "渠道登录失败");
                        norsaDexLoginCallback.onLoginFail(-200, "登录失败");
                        break;
                }
            }
        });
    }

    /**
     * Only asks the channel to log out and calls no NorsaDex callback here; the observer's
     * onSdkLogout is the only path to onLogoutSuccess.
     */
    @Override
    public void sdkLogout() {
        super.sdkLogout();
        Log.i(TAG, "sdkLogout");
        mIGPApi.logout();

    }

    /**
     * 上报角色信息到渠道，事件类型映射为渠道的上报类型
     */
    @Override
    public void sdkReportRoleInfo(NorsaDexRoleInfo norsaDexRoleInfo) {
        super.sdkReportRoleInfo(norsaDexRoleInfo);
        Log.i(TAG, "sdkReportRoleInfo:"+norsaDexRoleInfo.toString());

        // Fields with no NorsaDex source get fixed values: no party name, zero balance and no
        // extra data.
        GPSDKPlayerInfo gpsdkPlayerInfo = new GPSDKPlayerInfo();
        gpsdkPlayerInfo.mGameLevel = norsaDexRoleInfo.getRoleLevel();
        gpsdkPlayerInfo.mPlayerId = norsaDexRoleInfo.getRoleId();
        gpsdkPlayerInfo.mPlayerNickName = norsaDexRoleInfo.getRoleName();
        gpsdkPlayerInfo.mServerId = norsaDexRoleInfo.getServerId();
        gpsdkPlayerInfo.mServerName = norsaDexRoleInfo.getServerName();
        gpsdkPlayerInfo.mPartyName = "";
        // The VIP level reuses the role level, so both channel fields carry the same value.
        gpsdkPlayerInfo.mGameVipLevel = norsaDexRoleInfo.getRoleLevel();
        gpsdkPlayerInfo.mBalance = 0;
        gpsdkPlayerInfo.mExt = "";
        // Maps the NorsaDex event "1"..."4" to channel types 100, 102, 101, 103; other events leave
        // mType at its default, and a null event throws NullPointerException.
        switch (norsaDexRoleInfo.getEvent()){
            case "1":
                gpsdkPlayerInfo.mType = 100;
                break;
            case "2":
                gpsdkPlayerInfo.mType = 102;
                break;
            case "3":
                gpsdkPlayerInfo.mType = 101;
                break;
            case "4":
                gpsdkPlayerInfo.mType = 103;
                break;
        }
        // The upload result is only logged, so a failure never reaches the caller.
        mIGPApi.uploadPlayerInfo(gpsdkPlayerInfo, new IGPUploadPlayerInfoObsv() {
            @Override
            public void onUploadFinish(GPUploadPlayerInfoResult result) {
                if(result.mResultCode==0){
                    Log.i(TAG, "渠道上报角色信息成功" );
                }else{
                    Log.i(TAG, "渠道上报角色信息失败" );
                }

            }
        });
    }

    /**
     * Builds a single-item payment from the product and role data, with count 1 and rate 1, and
     * maps the channel pay result onto the callback.
     */
    @Override
    public void sdkPay(NorsaDexPayInfo info, NorsaDexPlatOrderInfo orderInfo, NorsaDexCallback<String> norsaDexCallback) {
        super.sdkPay(info, orderInfo, norsaDexCallback);
        Log.i(TAG, "sdkPay:"+info.toString());

        GPSDKGamePayment gpsdkGamePayment = new GPSDKGamePayment();
        gpsdkGamePayment.mItemName = info.getProductName();
        gpsdkGamePayment.mPaymentDes = info.getProductDesc();
        // The price string is parsed as a float, so "6.00" gives 6.0. A non-numeric string throws
        // NumberFormatException and a null one throws NullPointerException, both before buy is
        // called.
        gpsdkGamePayment.mItemPrice = Float.parseFloat(info.getProductPrice());
        // The original price is always sent as zero.
        gpsdkGamePayment.mItemOrigPrice = 0;
        gpsdkGamePayment.mItemId = info.getProductId();
        gpsdkGamePayment.mItemCount = 1;
        // The NorsaDex order id is sent both as the serial number and in the reserved field.
        gpsdkGamePayment.mSerialNumber = orderInfo.orderId;
        gpsdkGamePayment.mCurrentActivity = mActivity;
        gpsdkGamePayment.mReserved = orderInfo.orderId;
        // info must carry role info, since all four player fields are read from it.
        gpsdkGamePayment.mPlayerId = info.getRoleInfo().getRoleId();
        gpsdkGamePayment.mPlayerNickName = info.getRoleInfo().getRoleName();
        gpsdkGamePayment.mServerId = info.getRoleInfo().getServerId();
        gpsdkGamePayment.mServerName = info.getRoleInfo().getServerName();
        gpsdkGamePayment.mRate = 1;
        mIGPApi.buy(gpsdkGamePayment, new IGPPayObsv() {
            @Override
            public void onPayFinish(GPPayResult result) {

                // Code 0 answers onSuccess; every other code answers onFail.
                switch (result.mErrCode) {
                    case 0:
                        Log.i(TAG, "渠道支付购买成功");
                        norsaDexCallback.onSuccess("");
                        break;
                    // Codes 4 and 1000 differ from the default case only in their log and message
                    // text; all three use -200.
                    case 4:
                        Log.i(TAG, "渠道支付用户取消");
                        norsaDexCallback.onFail(-200,"渠道支付用户取消");
                        break;
                    case 1000:
                        Log.i(TAG, "渠道支付其他错误");
                        norsaDexCallback.onFail(-200,"渠道支付其他错误");
                        break;
                    default:
                        Log.i(TAG, "渠道支付未知错误 " + result.toString());
                        norsaDexCallback.onFail(-200,"渠道支付未知错误");
                        break;
                }
            }
        });
    }


    /**
     * Only result code 1 counts as confirmed; every other code, including 0, answers onExitCancel.
     */
    @Override
    public void sdkExitGame(NorsaDexExitCallback norsaDexExitCallback) {
        super.sdkExitGame(norsaDexExitCallback);

        mIGPApi.exit(new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult result) {


                if (result.mResultCode == 1) {
                    norsaDexExitCallback.onExitConfirm();
                } else {
                    norsaDexExitCallback.onExitCancel();
                }
            }
        });
    }

    /**
     * Must run before sdkLogin or sdkPay, which read the activity stored here.
     */
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        mActivity = activity;
        Log.i(TAG, "onCreate");
    }

    /**
     * From here on the lifecycle hooks only delegate to the base module and log; none of them
     * reaches the channel API.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "onStop");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.i(TAG, "onRestart");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i(TAG, "onNewIntent");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(TAG, "onConfigurationChanged");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i(TAG, "onRequestPermissionsResult");

    }
}
