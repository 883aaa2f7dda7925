/*
 * User given to onLoginSuccess; the tests expect userId and userName to hold the channel's login
 * uin, and token its login token.
 */
package com.norsadex.gamesdk.core.platform.entity;

public class NorsaDexPlatUserInfo {
    public String userId;
    public String userName;
    public String token;
}
