/*
 * Platform order handed to sdkPay; the tests expect orderId as the channel payment's serial number
 * and reserved field.
 */
package com.norsadex.gamesdk.core.platform.entity;

public class NorsaDexPlatOrderInfo {
    public String orderId;
}
