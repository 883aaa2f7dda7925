/*
 * Checks how the channel module translates between game calls and the channel API. Each test
 * drives the module, then reads what the channel received from static fields of GPApiStandIn and
 * what the game heard from Answers.calls. Those channel codes and records are static and shared by
 * all tests, so setUp resets them every time. In each test that calls init first, calls.get(0) is
 * init's answer.
 */
package com.norsadex.gamesdk.core.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.flamingo.sdk.access.GPApiStandIn;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.IGPApi;
import com.norsadex.gamesdk.core.platform.entity.NorsaDexPlatOrderInfo;
import com.norsadex.gamesdk.framework.NorsaDex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NorsaDexPlatformModuleImplTest {
    private final Answers answers = new Answers();
    private Activity activity;
    private NorsaDexPlatformModuleImpl module;

    @Before
    public void setUp() {
        // Init and login succeed, pay answers 1000 and exit answers 1, unless a test changes them.
        GPApiStandIn.initErrCode = 0;
        GPApiStandIn.loginErrCode = 0;
        GPApiStandIn.payErrCode = 1000;
        GPApiStandIn.exitResultCode = 1;
        activity = Robolectric.buildActivity(Activity.class).create().get();
        NorsaDex.init(activity.getApplication());
        module = new NorsaDexPlatformModuleImpl();
        // onCreate hands the module the Activity that pay later gives to the channel.
        module.onCreate(activity, null);
    }

    private void init() {
        module.sdkInit(activity, answers);
    }

    @Test
    public void initFromShippedConfigSucceeds() {
        init();
        // Relies on the config file shipped in the test assets. If reading it fails, the answer is
        // the config-read failure checked further down instead.
        assertEquals(List.of("onSuccess 渠道初始化成功"), answers.calls);
    }

    @Test
    public void loginAnswersTheChannelUser() {
        init();
        module.sdkLogin(answers);
        // The module's private mIGPApi field holds the API object the factory handed over; reading
        // it by reflection ties the test to that field name.
        IGPApi api = ReflectionHelpers.getField(module, "mIGPApi");
        assertEquals(api.getLoginUin(), answers.user.userId);
        // The uin fills userName as well as userId.
        assertEquals(api.getLoginUin(), answers.user.userName);
        assertEquals(api.getLoginToken(), answers.user.token);
    }

    @Test
    public void logoutReachesTheLoginCallback() {
        init();
        module.sdkLogin(answers);
        module.sdkLogout();
        // Index 2 follows init's success and login's success.
        assertEquals("onLogoutSuccess", answers.calls.get(2));
    }

    @Test
    public void roleReportReachesTheChannel() {
        init();
        module.sdkReportRoleInfo(Answers.role("1"));
        GPSDKPlayerInfo player = GPApiStandIn.lastPlayerInfo;
        // roleLevel is expected twice, as both game level and VIP level.
        assertEquals(List.of("r42", "Asha", "7", "7", "s1", "North"), List.of(player.mPlayerId,
                player.mPlayerNickName, player.mGameLevel, player.mGameVipLevel, player.mServerId, player.mServerName));
    }

    @Test
    public void payHandsTheOrderToTheChannelAndAnswersItsResult() {
        init();
        NorsaDexPlatOrderInfo order = new NorsaDexPlatOrderInfo();
        order.orderId = "order-1";
        module.sdkPay(Answers.payInfo(), order, answers);
        GPSDKGamePayment payment = GPApiStandIn.lastPayment;
        // orderId fills both serial number and reserved field; the role's fields fill the player
        // fields.
        assertEquals(List.of("60 gems", "A pouch of gems", "gems60", "order-1", "order-1", "r42", "Asha", "s1", "North"),
                List.of(payment.mItemName, payment.mPaymentDes, payment.mItemId, payment.mSerialNumber, payment.mReserved,
                        payment.mPlayerId, payment.mPlayerNickName, payment.mServerId, payment.mServerName));
        // "6.00" must become exactly 6.0f; a delta of 0 allows no rounding.
        assertEquals(6.0f, payment.mItemPrice, 0f);
        assertSame(activity, payment.mCurrentActivity);
        // A pay code of 1000 answers onFail with code -200 and the module's other-error message.
        assertEquals("onFail -200 渠道支付其他错误", answers.calls.get(1));

        // Code 0 means paid; the success answer carries an empty string, hence the trailing space
        // in the expected text.
        GPApiStandIn.payErrCode = 0;
        module.sdkPay(Answers.payInfo(), order, answers);
        assertEquals("onSuccess ", answers.calls.get(2));
    }

    @Test
    public void exitConfirmAnswersConfirm() {
        init();
        module.sdkExitGame(answers);
        // The exit code 1 from setUp answers confirm.
        assertEquals("onExitConfirm", answers.calls.get(1));
    }

    @Test
    public void badOrMissingConfigFailsWithoutReachingTheChannel() throws Exception {
        // Builds a small zip laid out like an apk, whose only asset is a config with an empty
        // APP_KEY, so an AssetManager can serve it.
        File apk = File.createTempFile("config", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/tb_channel_config.json"));
            zip.write("{\"APP_ID\": \"1\", \"APP_KEY\": \"\"}".getBytes(StandardCharsets.UTF_8));
        }
        AssetManager emptyKey = new AssetManager();
        emptyKey.addAssetPath(apk.getPath());
        // Two cases: the config with an empty key, and the system assets, which lack the config
        // file; both must fail the same way.
        for (AssetManager assets : List.of(emptyKey, Resources.getSystem().getAssets())) {
            // Replaces the Application that NorsaDex serves, so the module reads these assets; the
            // Activity stays the Robolectric one.
            NorsaDex.init(new Application() {
                @Override
                public AssetManager getAssets() {
                    return assets;
                }
            });
            module.sdkInit(activity, answers);
        }
        // Exactly these two answers and no init success show that the channel's init never ran.
        assertEquals(List.of("onFail -200 渠道配置读取错误", "onFail -200 渠道配置读取错误"), answers.calls);
    }

    @Test
    public void initCodesOneToThreeAnswerTheirFailures() {
        // Each init call adds one answer, so codes 1, 2 and 3 give three failures in that order,
        // each with its own message.
        for (int code = 1; code <= 3; code++) {
            GPApiStandIn.initErrCode = code;
            init();
        }
        assertEquals(List.of("onFail -200 渠道初始化网络错误", "onFail -200 渠道初始化配置错误", "onFail -200 游戏需要更新"),
                answers.calls);
    }

    @Test
    public void loginCodeOneAnswersLoginFail() {
        GPApiStandIn.loginErrCode = 1;
        init();
        module.sdkLogin(answers);
        // Init's success is index 0, so the login failure is index 1.
        assertEquals("onLoginFail -200 登录失败", answers.calls.get(1));
    }

    @Test
    public void roleEventsMapToChannelTypes() {
        init();
        // Events "1" to "4" map to 100, 102, 101 and 103, so 2 and 3 come out of numeric order.
        int[] types = {100, 102, 101, 103};
        for (int event = 1; event <= 4; event++) {
            module.sdkReportRoleInfo(Answers.role(String.valueOf(event)));
            assertEquals(types[event - 1], GPApiStandIn.lastPlayerInfo.mType);
        }
    }

    @Test
    public void exitAnsweredOtherThanOneCancels() {
        // Any exit code other than 1 is meant to cancel; 0 is the case tried here.
        GPApiStandIn.exitResultCode = 0;
        init();
        module.sdkExitGame(answers);
        assertEquals("onExitCancel", answers.calls.get(1));
    }
}
