/*
 * Submits form parameters and reports the outcome back to an IssueInterface. onSubmit supplies the
 * parameter array, and MachinedAddneedTask sends it together with the `what` string. The network
 * callbacks do not call the interface directly. Instead they put the success flag and any returned
 * BaseDomain into a Bundle and post it to mHandler, whose handleMessage calls onRersponse. Only
 * one task is kept at a time.
 */
package com.pelsazo.module.machine.UI.uipersenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelsazo.bean.BaseDomain;
import com.pelsazo.module.machine.task.MachinedAddneedTask;
import com.pelsazo.net.NetRequetCallBack;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public class IssueImplement {

    private  IssueInterface mIssueInterface;
    private Activity mContext;
    private String what;


    /**
     * handleMessage runs on the Looper of the thread that constructs this object, so onRersponse
     * is delivered on that thread.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle bundle=msg.getData();
            if (bundle!=null)
            {

                // isResponse comes from the flag in the bundle. On this path the code passed along
                // is 200 for both success and failure.
                boolean isResponse=bundle.getBoolean(mIssueInterface.RES_FLAG);
                BaseDomain bd = (BaseDomain) bundle.getSerializable("data");
                mIssueInterface.onRersponse(isResponse,200,bd);
            }else {
                boolean isResponse=bundle.getBoolean(mIssueInterface.RES_FLAG);
                mIssueInterface.onRersponse(isResponse,500,null);
            }
        }
    } ;

    /**
     * what is sent with the parameters on every submission made through this instance.
     */
    public IssueImplement(IssueInterface iissue, Activity activity, String what) {
        this.mIssueInterface = iissue;
        this.mContext = activity;
        this.what = what;
    }

    /**
     * 提交
     *
     * @return 始终返回false
     */
    public boolean submitIssue() {
        String[] submitParams = mIssueInterface.onSubmit();
        // When onSubmit returns null, no request is made.
        if (submitParams != null)
        {
            getNetData(submitParams);

        } else {
            return false;
        }
        return false;
    }

    private MachinedAddneedTask task;
    private void getNetData(String[] submitParams) {
        // Starting a new submission cancels the previous task, so only the latest request stays
        // active.
        if (task != null) {
            task.cancel();
        }
        task = new MachinedAddneedTask(mContext, new NetRequetCallBack<BaseDomain>() {

                    @Override
                    public void onNetWorkerror(String errorMsg) {
                            Message msg=new Message();
                            Bundle bundle=new Bundle();
                            bundle.putBoolean(mIssueInterface.RES_FLAG, false);
                            msg.setData(bundle);
                            // msg.what is set to 200 in every branch, but handleMessage does not
                            // read it; only the bundle contents matter.
                            msg.what = 200;
                            mHandler.sendMessage(msg);
                    }

            @Override
            public void onSuccess(ResponseInfo<BaseDomain> responseInfo, BaseDomain baseDomain, boolean b, HttpException e, String errormSg) {
                // When b is true but baseDomain is null, an empty message reports a failure.
                if (b) {
                    if (baseDomain != null) {
                        Message msg=new Message();
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("data",baseDomain);
                        bundle.putBoolean(mIssueInterface.RES_FLAG,true);
                        msg.setData(bundle);
                        msg.what = 200;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(200);
                    }
                } else {
                    // The task reported failure, so only a false flag is sent and no data is
                    // attached.
                    Message msg=new Message();
                    Bundle bundle=new Bundle();
                    bundle.putBoolean(mIssueInterface.RES_FLAG, false);
                    msg.setData(bundle);
                    msg.what = 200;
                    mHandler.sendMessage(msg);
                }
            }

        }, submitParams, what);
        task.exec();

    }
}
