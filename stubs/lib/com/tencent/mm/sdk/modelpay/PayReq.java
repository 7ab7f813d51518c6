/*
 * Stand-in for the WeChat SDK's com.tencent.mm.sdk.modelpay.PayReq: a WeChat pay request (type 5).
 */
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String prepayId;

    @Override
    public int getType() {
        return 5;
    }
}
