package com.pelsazo.net;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 说明:网络请求回调，在主线程调用
 */
public interface NetRequetCallBack<T> {

    /**
     * @param isSuccess 服务器有回复且解析成功
     * @param message   回复中的 msg
     */
    void onSuccess(ResponseInfo<T> responseInfo, T bean, boolean isSuccess, HttpException error, String message);

    void onNetWorkerror(String message);
}
