/*
 * Single answer path for init and pay: success hands back a value, failure a code such as -200 and
 * a message.
 */
package com.norsadex.gamesdk.core.open.listener;

public interface NorsaDexCallback<T> {

    void onSuccess(T t);

    void onFail(int code, String msg);
}
