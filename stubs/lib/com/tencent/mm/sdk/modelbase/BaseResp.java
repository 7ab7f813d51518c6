/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelbase.BaseResp: WeChat's answer, handed to
 * IWXAPIEventHandler.onResp. errCode 0 is success, -1 an error, -2 cancelled by the user.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public static final int ERR_COMM = -1;

    public int errCode;

    public abstract int getType();
}
