/*
 * Plays the game's side in the tests. One object serves as the init/pay, login and exit callback,
 * so every answer the module gives lands in one ordered list that tests compare against, and is
 * echoed to standard output. Its static builders make the fixed role and payment the tests send,
 * and those values reappear in the channel's player and payment records.
 */
package com.norsadex.gamesdk.core.channel;

import com.norsadex.gamesdk.core.open.entity.NorsaDexPayInfo;
import com.norsadex.gamesdk.core.open.entity.NorsaDexRoleInfo;
import com.norsadex.gamesdk.core.open.listener.NorsaDexCallback;
import com.norsadex.gamesdk.core.open.listener.NorsaDexExitCallback;
import com.norsadex.gamesdk.core.open.listener.NorsaDexLoginCallback;
import com.norsadex.gamesdk.core.platform.entity.NorsaDexPlatUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's callbacks, recording and printing what the module answers; and a game's role and payment.
 */
class Answers implements NorsaDexCallback<String>, NorsaDexLoginCallback<NorsaDexPlatUserInfo>, NorsaDexExitCallback {
    /**
     * Kept in call order across all callbacks. Tests index it: get(0) is init's answer, so get(1)
     * is the first answer after init.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Last user from onLoginSuccess, kept so tests can compare its fields with the channel's uin
     * and token.
     */
    NorsaDexPlatUserInfo user;

    private void add(String call) {
        calls.add(call);
        System.out.println("game hears: " + call);
    }

    @Override
    public void onSuccess(String msg) {
        add("onSuccess " + msg);
    }

    @Override
    public void onFail(int code, String msg) {
        add("onFail " + code + " " + msg);
    }

    @Override
    public void onLoginSuccess(NorsaDexPlatUserInfo userInfo) {
        user = userInfo;
        add("onLoginSuccess userId=" + userInfo.userId + " userName=" + userInfo.userName + " token=" + userInfo.token);
    }

    @Override
    public void onLoginFail(int code, String msg) {
        add("onLoginFail " + code + " " + msg);
    }

    @Override
    public void onLogoutSuccess() {
        add("onLogoutSuccess");
    }

    @Override
    public void onExitConfirm() {
        add("onExitConfirm");
    }

    @Override
    public void onExitCancel() {
        add("onExitCancel");
    }

    /**
     * event is the only argument, so tests can vary the reported event while every other field
     * stays fixed.
     */
    static NorsaDexRoleInfo role(String event) {
        NorsaDexRoleInfo role = new NorsaDexRoleInfo();
        role.setRoleId("r42");
        role.setRoleName("Asha");
        role.setRoleLevel("7");
        role.setServerId("s1");
        role.setServerName("North");
        role.setEvent(event);
        return role;
    }

    static NorsaDexPayInfo payInfo() {
        NorsaDexPayInfo info = new NorsaDexPayInfo();
        info.setProductId("gems60");
        info.setProductName("60 gems");
        info.setProductDesc("A pouch of gems");
        info.setProductPrice("6.00");
        // The pay test checks only this role's id, name and server fields, not its event.
        info.setRoleInfo(role("2"));
        return info;
    }
}
