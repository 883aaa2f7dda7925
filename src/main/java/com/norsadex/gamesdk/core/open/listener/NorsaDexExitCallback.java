/*
 * Exit answer; the tests expect confirm for channel result code 1 and cancel for 0.
 */
package com.norsadex.gamesdk.core.open.listener;

public interface NorsaDexExitCallback {

    void onExitConfirm();

    void onExitCancel();
}
