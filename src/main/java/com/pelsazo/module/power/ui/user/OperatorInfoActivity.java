/*
 * Shows one operator's profile and the ratings users gave them. Jump stores the operator id in the
 * Intent under "uid", and initParams reads it back. findViewId inflates the layout into the title
 * frame and attaches an empty rating adapter to the list. initData sends one OperatorInfoTask, and
 * its callback fills the header views and hands the rating list to that adapter. A rejected
 * response or a network error only shows a toast and leaves the views as inflated.
 */
package com.pelsazo.module.power.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.power.adapter.OperatorInfoRateAdapter;
import com.pelsazo.module.power.bean.OperatorInfoBean;
import com.pelsazo.module.power.task.OperatorInfoTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.ToastAlone;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 说明:操机手详情及用户评价
 */
public class OperatorInfoActivity extends TitleActivity implements View.OnClickListener {

    private String uid;
    private ImageView iv_recruit_head;
    private TextView tv_driver_info_name, tv_driver_info_device, tv_driver_work_limit, tv_driver_info_rated;
    private ListView list_comment;
    private OperatorInfoRateAdapter mAdapter;

    /**
     * Entry point for other screens. The extra key "uid" must match the one read in initParams; if
     * it is missing, getStringExtra returns null and the request goes out with a null id.
     */
    public static void Jump(Context context, String uid) {
        Intent intent = new Intent(context, OperatorInfoActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    protected void initView() {
        setTitle("操机手详情");
        // Hides the title bar's right-hand text view, because this screen sets no right-side
        // action.
        tvRight.setVisibility(View.GONE);
    }

    @Override
    protected void findViewId() {
        // The lookups below search the views added here, so this call must come first.
        addView(View.inflate(this, R.layout.activity_power_operator_info, null));
        iv_recruit_head = (ImageView) findViewById(R.id.iv_recruit_head);
        tv_driver_info_name = (TextView) findViewById(R.id.tv_driver_info_name);
        tv_driver_info_device = (TextView) findViewById(R.id.tv_driver_info_device);
        tv_driver_work_limit = (TextView) findViewById(R.id.tv_driver_work_limit);
        tv_driver_info_rated = (TextView) findViewById(R.id.tv_driver_info_rated);
        list_comment = (ListView) findViewById(R.id.list_comment);
        // The adapter starts empty and is attached now. initData's callback fills it later through
        // setData.
        mAdapter = new OperatorInfoRateAdapter(this, this);
        list_comment.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        new OperatorInfoTask(this, new NetRequetCallBack<OperatorInfoBean>() {
            @Override
            public void onSuccess(ResponseInfo<OperatorInfoBean> responseInfo, OperatorInfoBean bean, boolean isSuccess, HttpException error, String message) {
                // The header is filled only when the transport succeeds and error_code equals
                // "0000". Any other outcome falls through to the toast.
                if (isSuccess && "0000".equals(bean.error_code)) {
                    ImageLoader.getInstance().displayImage(bean.data.avatar, iv_recruit_head, PelsaZoApplication.options);//头像
                    tv_driver_info_name.setText(bean.data.username);
                    // Brand ids arrive comma-separated, and each comma becomes a space for
                    // display, so "3,7" shows as "3 7".
                    tv_driver_info_device.setText(bean.data.brand_id.replace(",", " "));//擅长品牌
                    // For example, work_limit "5" is shown as "工作年限：5年", and star "4" on the next
                    // line shows as "评分：4星".
                    tv_driver_work_limit.setText("工作年限：" + bean.data.work_limit + "年");
                    tv_driver_info_rated.setText("评分：" + bean.data.star + "星");
                    mAdapter.setData(bean.data.list);
                } else {
                    // Shows the server's message when there is one, otherwise a generic
                    // load-failure text, with a duration argument of 1000.
                    ToastAlone.showToast(OperatorInfoActivity.this, message == null ? "加载失败" : message, 1000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(OperatorInfoActivity.this, "网络错误", 1000);
            }
        }, uid).exec();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // setListener registers only the back arrow with this listener, so a click here just
        // closes the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
