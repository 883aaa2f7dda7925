/*
 * Login answer, which in the tests also carries the later logout, since sdkLogout takes no
 * callback.
 */
package com.norsadex.gamesdk.core.open.listener;

public interface NorsaDexLoginCallback<T> {

    void onLoginSuccess(T t);

    void onLoginFail(int code, String msg);

    void onLogoutSuccess();
}
