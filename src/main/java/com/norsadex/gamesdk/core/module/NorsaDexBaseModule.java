/*
 * Sets out what every channel module must provide: SDK calls the game drives with its own data and
 * callbacks, and Activity lifecycle hooks named after the platform's own. Init, login, pay and
 * exit results reach the game only through the callback object passed in, never as return values.
 * The three flags and the version string are the only results returned directly, and they are
 * abstract, so every module must state them. In the tests, the game calls onCreate before sdkInit,
 * and sdkLogin before sdkLogout.
 */
package com.norsadex.gamesdk.core.module;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.norsadex.gamesdk.core.open.entity.NorsaDexPayInfo;
import com.norsadex.gamesdk.core.open.entity.NorsaDexRoleInfo;
import com.norsadex.gamesdk.core.open.listener.NorsaDexCallback;
import com.norsadex.gamesdk.core.open.listener.NorsaDexExitCallback;
import com.norsadex.gamesdk.core.open.listener.NorsaDexLoginCallback;
import com.norsadex.gamesdk.core.platform.entity.NorsaDexPlatOrderInfo;
import com.norsadex.gamesdk.core.platform.entity.NorsaDexPlatUserInfo;

/**
 * Base of a channel module: the game's SDK calls and activity lifecycle reach the channel through
 * these hooks. The defaults do nothing; each channel module does its own work after super.
 */
public abstract class NorsaDexBaseModule {

    /**
     * The channel module in the tests reads its channel config from the assets of NorsaDex.app(),
     * so NorsaDex.init must come first. A missing config file or an empty key answers onFail -200
     * without reaching the channel.
     */
    public void sdkInit(Activity activity, NorsaDexCallback<String> norsaDexCallback) {
    }

    /**
     * These four have no default, so a subclass cannot compile without them; ExampleGame only
     * prints their values.
     */
    public abstract boolean sdkRequestPermission();

    public abstract boolean sdkShowAgreement();

    public abstract boolean sdkShowAgeTip();

    public abstract String sdkVersion();

    public void sdkLogin(NorsaDexLoginCallback<NorsaDexPlatUserInfo> norsaDexLoginCallback) {
    }

    /**
     * Takes no callback. The channel module in the tests answers through onLogoutSuccess of the
     * login callback handed to sdkLogin, so login must already have run.
     */
    public void sdkLogout() {
    }

    public void sdkReportRoleInfo(NorsaDexRoleInfo norsaDexRoleInfo) {
    }

    /**
     * The tests expect orderInfo.orderId and the role inside info to be copied into the channel's
     * payment, with the Activity from onCreate attached.
     */
    public void sdkPay(NorsaDexPayInfo info, NorsaDexPlatOrderInfo orderInfo, NorsaDexCallback<String> norsaDexCallback) {
    }

    public void sdkExitGame(NorsaDexExitCallback norsaDexExitCallback) {
    }

    /**
     * Gives the module its Activity; the tests call it right after constructing the module and
     * before any sdk call.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
