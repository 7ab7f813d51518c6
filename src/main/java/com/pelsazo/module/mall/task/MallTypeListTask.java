/*
 * Requests the mall's type list from mall/type_list with no parameters. IssParse.parseMallTypeList
 * turns the reply into the MallTypeListBean for the callback.
 */
package com.pelsazo.module.mall.task;

import android.app.Activity;

import com.pelsazo.module.mall.bean.MallTypeListBean;
import com.pelsazo.net.BaseTask;
import com.pelsazo.net.IssParse;
import com.pelsazo.net.NetRequetCallBack;

/**
 * 说明:商城机械类型
 */
public class MallTypeListTask extends BaseTask<MallTypeListBean> {

    public MallTypeListTask(Activity activity, NetRequetCallBack<MallTypeListBean> callBack) {
        super(callBack, "mall/type_list");
    }

    @Override
    protected MallTypeListBean parse(String result) throws Exception {
        return IssParse.parseMallTypeList(result);
    }
}
