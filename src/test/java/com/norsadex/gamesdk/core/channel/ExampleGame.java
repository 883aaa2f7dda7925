/*
 * Runs the whole game-side sequence against the channel module under Robolectric, printing answers
 * instead of asserting them. Order matters: NorsaDex.init and onCreate come before sdkInit, and
 * login comes before logout because logout answers through the login callback.
 */
package com.norsadex.gamesdk.core.channel;

import android.app.Activity;

import com.norsadex.gamesdk.core.platform.entity.NorsaDexPlatOrderInfo;
import com.norsadex.gamesdk.framework.NorsaDex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's part: walks every job of the module once, printing the answers. mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() {
        // Sends android.util.Log output, including LogUtils lines, to the console next to the
        // printed answers.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // Must come before sdkInit, which reads the channel config from this Application's assets.
        NorsaDex.init(activity.getApplication());
        NorsaDexPlatformModuleImpl module = new NorsaDexPlatformModuleImpl();
        module.onCreate(activity, null);
        System.out.println("requestPermission=" + module.sdkRequestPermission() + " showAgreement=" + module.sdkShowAgreement()
                + " showAgeTip=" + module.sdkShowAgeTip() + " version=\"" + module.sdkVersion() + "\"");

        Answers answers = new Answers();
        module.sdkInit(activity, answers);
        module.sdkLogin(answers);
        module.sdkReportRoleInfo(Answers.role("1"));
        NorsaDexPlatOrderInfo order = new NorsaDexPlatOrderInfo();
        order.orderId = "order-1";
        // Unless some test has set the channel's pay code to 0, this answers onFail -200 rather
        // than success.
        module.sdkPay(Answers.payInfo(), order, answers);
        module.sdkLogout();
        module.sdkExitGame(answers);

        module.onStart();
        module.onResume();
        module.onPause();
        module.onStop();
        module.onRestart();
        module.onDestroy();
    }
}
