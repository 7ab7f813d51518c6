/*
 * Shows the details of one machine listing. The machine id comes from the launching intent and is
 * sent, together with the logged-in user id, in a MachinedDetailsTask request. The request
 * callback passes the parsed bean to setDetailsData, which fills the text rows and the image grid.
 * setDetailsData also stores the contact phone that the call button later uses. The activity
 * implements MaDetailsInterFace so that setDetailsData can serve as its display callback, and
 * tapping an image opens PhotoVewActivity at that image.
 */
package com.pelsazo.module.machine.UI;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.machine.UI.uipersenter.MaDetailsInterFace;
import com.pelsazo.module.machine.bean.ManchineDetailsBean;
import com.pelsazo.module.machine.task.MachinedDetailsTask;
import com.pelsazo.module.maintain.activity.PhotoVewActivity;
import com.pelsazo.module.recruit.adapter.RecruitPicAdapter;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.view.TitleorTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

/**
 * 描述：机械详情页
 */
public class MachinedDetailsActivity extends TitleActivity implements View.OnClickListener, MaDetailsInterFace {

    private Button btn_shop_phone_num;//店铺电话
    private TextView macheine_detail_title, macheine_detail_time, macheine_detail_infomation;//标题、发布时间、描写的详情
    private TitleorTextView macheine_detail_xinghao, macheine_detail_contacter, tv_device_addr, tv_buy_time, tv_rent_price, tv_rent_end_time, tv_rent_status;//机械型号、联系人、机械地址、购买时间、租赁价格、租赁结束时间、租赁状态
    private GridView detail_pic_gridview;
    /**
     * Read from the "_id" extra in initParams and sent as the machine id in getNetdata's request.
     */
    private String id;  //机械id
    /**
     * Read from the "type" extra. Only the three-argument Jump sets this extra, so it stays null
     * when the screen is opened through the two-argument Jump.
     */
    private String type; //机械类型
    /**
     * Stays null until a successful load. Until then onClick ignores taps on the phone button.
     */
    private String phoneNum;//联系人电话
    private RecruitPicAdapter adapter;
    private View view_rent_end_time_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The bundle must hold the machine id under "_id", because initParams reads that key. Without
     * it, id is null when the request is built.
     */
    public static void Jump(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MachinedDetailsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Works like the two-argument Jump but also puts a "type" string extra, which initParams
     * stores in the type field.
     */
    public static void Jump(Context context, Bundle bundle, String type) {
        Intent intent = new Intent(context, MachinedDetailsActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initParams() {
        Intent int_ = getIntent();
        id = int_.getExtras().getString("_id");
        type = getIntent().getStringExtra("type");

    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.machine_detailes_chu_title));
        tvRight.setVisibility(View.GONE);

    }

    @Override
    protected void findViewId() {
        // The layout is inflated and attached with addView before any findViewById lookup, because
        // the lookups can only find views that are already part of the attached content.
        addView(View.inflate(this, R.layout.activity_machine_details, null));
        macheine_detail_title = (TextView) findViewById(R.id.macheine_detail_title);
        macheine_detail_time = (TextView) findViewById(R.id.macheine_detail_time);
        macheine_detail_infomation = (TextView) findViewById(R.id.macheine_detail_infomation);
        macheine_detail_xinghao = (TitleorTextView) findViewById(R.id.macheine_detail_xinghao);
        tv_device_addr = (TitleorTextView) findViewById(R.id.tv_device_addr);
        tv_buy_time = (TitleorTextView) findViewById(R.id.tv_buy_time);
        tv_rent_price = (TitleorTextView) findViewById(R.id.tv_rent_price);
        tv_rent_end_time = (TitleorTextView) findViewById(R.id.tv_rent_end_time);
        macheine_detail_contacter = (TitleorTextView) findViewById(R.id.macheine_detail_contacter);
        tv_rent_status = (TitleorTextView) findViewById(R.id.tv_rent_status);
        btn_shop_phone_num = (Button) findViewById(R.id.btn_shop_phone_num);
        detail_pic_gridview = (GridView) findViewById(R.id.detail_pic_gridview);
        view_rent_end_time_line = findViewById(R.id.view_rent_end_time_line);
        // The adapter is created empty here. setDetailsData later fills it through refresh once
        // the detail response arrives.
        adapter = new RecruitPicAdapter(this);
        detail_pic_gridview.setAdapter(adapter);
        detail_pic_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the tapped position together with the adapter's whole image list, so the
                // viewer can open at that image within the full set.
                showpop(position, adapter.getList());
            }
        });

        if (type != null && type.equals("1")) {
        }
    }

    @Override
    protected void initData() {
        getNetdata();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        btn_shop_phone_num.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回键
                finish();
                break;
            case R.id.btn_shop_phone_num://拨打电话
                if (!TextUtils.isEmpty(phoneNum)) {
                    // The dialog is only offered when a non-empty number has been stored by
                    // setDetailsData.
                    PelsaZoApplication.showPhoneDialog(phoneNum, this);
                }

                break;
            default:
                break;
        }
    }

    /*
     *  解析数据
     */
    @Override
    public void setDetailsData(ManchineDetailsBean bean) {
        // A null bean or a bean without data leaves every view as it is. This can happen when the
        // request reports success but has no payload.
        if (bean != null && bean.data != null) {
            ManchineDetailsBean.Data data = bean.data;
            macheine_detail_title.setText(data.title);   //标题
            macheine_detail_time.setText("发布时间： " + data.dateline); //发布时间
            macheine_detail_xinghao.setContentText(data.device_model); //机械型号
            // The three address parts are joined with no separator. For example, "A" + "B" + "C"
            // gives "ABC", and a null part appears as the text "null".
            tv_device_addr.setContentText(data.addr_province + data.addr_city + data.addr_region);//机械地址
            tv_buy_time.setContentText(data.buy_time);//购买时间

            String type = "";
            String status = "";

            // Worked example: price "300" with hour "2" gives "300元/天". An unlisted code such as
            // "7" leaves type as "", so only "300" is shown.
            if ("0".equals(data.hour)) {  //租金类型 0：面议 1：元/月 2：元/天 3：元/台班 4：元/小时 其他暂无
                type = "面议";
            } else if ("1".equals(data.hour)) {
                type = "元/月";
            } else if ("2".equals(data.hour)) {
                type = "元/天";
            } else if ("3".equals(data.hour)) {
                type = "元/台班";
            } else if ("4".equals(data.hour)) {
                type = "元/小时";
            }
            tv_rent_price.setContentText(data.price + type);  //租金

            //机械状态 leave_status（0：待租 其他：忙碌）
            if ("0".equals(data.leave_status)) {
                //待租，无租赁结束时间
                tv_rent_end_time.setVisibility(View.GONE);
                // The divider line is toggled together with the end-time row so that no stray
                // separator is left. The old out_time text is only hidden here, not cleared.
                view_rent_end_time_line.setVisibility(View.GONE);
                status = "待租";
            } else {
                // Any value other than "0", null included, counts as busy and shows the rental end
                // time.
                status = "忙碌";
                tv_rent_end_time.setVisibility(View.VISIBLE);
                view_rent_end_time_line.setVisibility(View.VISIBLE);
                tv_rent_end_time.setContentText(data.out_time);  //租赁结束时间
            }
            tv_rent_status.setContentText(status);//租赁状态

            macheine_detail_infomation.setText(data.infomation);  //详情
            macheine_detail_contacter.setContentText(data.contacter);//联系人
            phoneNum = data.phone;  //联系人电话
            // The adapter is normally already set in findViewId. The else branch rebuilds it and
            // attaches it to the grid so the images can still be shown.
            if (adapter != null) {
                adapter.refresh(data.images);
            } else {
                adapter = new RecruitPicAdapter(this);
                detail_pic_gridview.setAdapter(adapter);
                adapter.refresh(data.images);
            }
        }
    }

    public void getNetdata() {
        // A single loading dialog is reused. An existing one is cancelled before it is shown
        // again, so repeated loads don't stack dialogs.
        if (ld != null) {
            ld.cancel();
        } else {
            ld = new IssLoadingDialog(this);
        }
        ld.show();
        // The request carries the stored login id along with the machine id.
        String userid = SharedPreferencesUtil.getInstance(this).getLoginId();
        MachinedDetailsTask task = new MachinedDetailsTask(this, new NetRequetCallBack<ManchineDetailsBean>() {
            @Override
            public void onSuccess(ResponseInfo<ManchineDetailsBean> responseInfo, ManchineDetailsBean manchineDetailsBean, boolean b, HttpException e, String errormSg) {
                if (ld != null) ld.cancel();
                // The view is only filled when the task reports success. On failure or a network
                // error the dialog is dismissed and the screen keeps its current content.
                if (b) {
                    try {
                        setDetailsData(manchineDetailsBean);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onNetWorkerror(String errorMsg) {
                if (ld != null) ld.cancel();
            }
        }, id, userid);
        task.exec();
    }

    private void showpop(int position, List<String> list) {
        PhotoVewActivity.buildIntent(this, position, list, 0);
    }
}
