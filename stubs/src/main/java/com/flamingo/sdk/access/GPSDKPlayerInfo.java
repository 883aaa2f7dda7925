// Channel SDK stand-in, not rebuilt here (see README).
package com.flamingo.sdk.access;

public class GPSDKPlayerInfo {
    public String mGameLevel;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
    public String mPartyName;
    public String mGameVipLevel;
    public int mBalance;
    public String mExt;
    public int mType;
}
