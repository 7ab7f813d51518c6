/*
 * Lets the operator choose whether an order needs parts and, if so, enter rows of part name, price
 * and quantity that are sent to the server for the order id passed in through Jump. changeView
 * appends one blank row to ll_hardware from initData and another on each tap of the "more" link. A
 * row's delete icon only hides it, so saveParts skips hidden rows and rows with a blank name. The
 * type field, set by the two choice rows, decides whether any rows are read at all. setListener
 * and initData use the injected views, so they rely on findViewId having run first.
 */
package com.pelsazo.module.power.ui.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.module.power.bean.PowerPartsBean;
import com.pelsazo.module.power.task.PowerPartsTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.ToastAlone;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加配件
 */
public class AddPowerPartsActivity extends TitleActivity implements View.OnClickListener {


    /**
     * Marks the "不需要" choice; the two type rows' click handlers show exactly one of these two
     * icons.
     */
    @ViewInject(R.id.iv_power_apply_need_no)
    private ImageView iv_power_apply_need_no;//不需要

    @ViewInject(R.id.iv_power_apply_need_yes)
    private ImageView iv_power_apply_need_yes;//需要

    /**
     * Tapping this row selects "需要" (type 1); the row below selects "不需要" (type 2).
     */
    @ViewInject(R.id.ll_add_parts_type_one)
    private LinearLayout ll_add_parts_type_one;

    @ViewInject(R.id.ll_add_parts_type_two)
    private LinearLayout ll_add_parts_type_two;

    /**
     * Hiding this section removes no rows; saveParts ignores the rows whenever type is 2.
     */
    @ViewInject(R.id.ll_power_parts_type_one_view)
    private LinearLayout ll_power_parts_type_one_view;

    /**
     * 1 means parts are needed and the rows are read on save; 2 means an empty list is sent.
     * Starts at 1.
     */
    private int type = 1;
    /**
     * Holds one inflated row per changeView call; rows are never removed, only hidden.
     */
    @ViewInject(R.id.ll_hardware)
    private LinearLayout ll_hardware;//硬件列表

    @ViewInject(R.id.tv_add_parts_sum_price)
    private TextView tv_add_parts_sum_price;
    @ViewInject(R.id.tv_add_parts_more)
    private TextView tv_add_parts_more;
    @ViewInject(R.id.btn_save)
    private Button btn_save;

    /**
     * Reused on every save: saveParts clears and refills it, and this same list object is handed
     * to PowerPartsTask.
     */
    private List<PowerPartsBean> partsBean = new ArrayList<>();
    private String order_id;//订单ID


    /**
     * initParams reads the id back under the same "ORDER_ID" key.
     */
    public static void Jump(Context context, String order_id) {
        Intent intent = new Intent(context, AddPowerPartsActivity.class);
        intent.putExtra("ORDER_ID", order_id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initParams() {
        // getStringExtra gives null when the extra is missing, and that null is passed on to
        // PowerPartsTask.
        order_id = getIntent().getStringExtra("ORDER_ID");
    }

    @Override
    protected void initView() {
        setTitle("添加配件");
        tvRight.setVisibility(View.GONE);

    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_power_operator_add_parts, null));
        // Must follow addView so the annotated ids can be found in the added layout; otherwise the
        // fields stay null and setListener fails.
        ViewUtils.inject(this);

    }


    @Override
    protected void initData() {
        // Starts the list with one blank row.
        changeView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        tv_add_parts_more.setOnClickListener(this);
        ll_add_parts_type_one.setOnClickListener(this);
        ll_add_parts_type_two.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_add_parts_type_one://需要

                // Type 1 makes saveParts read the rows again.
                ll_power_parts_type_one_view.setVisibility(View.VISIBLE);
                iv_power_apply_need_yes.setVisibility(View.VISIBLE);
                iv_power_apply_need_no.setVisibility(View.GONE);
                type = 1;
                break;

            case R.id.tv_add_parts_more:
                // Each tap appends one more blank row below the existing ones.
                changeView();
                break;
            case R.id.ll_add_parts_type_two://不需要
                // The rows keep their text, so switching back to "需要" restores what was typed.
                type = 2;
                ll_power_parts_type_one_view.setVisibility(View.GONE);
                iv_power_apply_need_yes.setVisibility(View.GONE);
                iv_power_apply_need_no.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_save:
                saveParts();
                break;


            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * 说明:读出未删除且填了名称的配件行（"不需要"时没有配件），发给服务端，保存成功后关闭
     */
    private void saveParts() {
        // Rebuilt from scratch so that saving again after a failure does not duplicate parts.
        partsBean.clear();
        // With type 2 the loop runs zero times and an empty list is sent.
        for (int i = 0; type == 1 && i < ll_hardware.getChildCount(); i++) {
            View layout = ll_hardware.getChildAt(i);
            String name = ((EditText) layout.findViewById(R.id.et_power_parts_name)).getText().toString().trim();
            // Example: rows "A", a deleted "B" and one with an empty name send only "A". A row
            // with a price but no name is dropped.
            if (layout.getVisibility() == View.GONE || name.length() == 0) {
                continue;
            }
            PowerPartsBean bean = new PowerPartsBean();
            bean.name = name;
            // Price and quantity are sent as trimmed raw text and may be empty; nothing here
            // checks that they are numbers.
            bean.price = ((EditText) layout.findViewById(R.id.et_power_parts_price)).getText().toString().trim();
            bean.num = ((EditText) layout.findViewById(R.id.et_power_parts_num)).getText().toString().trim();
            partsBean.add(bean);
        }
        new PowerPartsTask(this, new NetRequetCallBack<BaseDomain>() {
            @Override
            public void onSuccess(ResponseInfo<BaseDomain> responseInfo, BaseDomain bean, boolean isSuccess, HttpException error, String message) {
                // Closes only when the request succeeded and error_code is "0000"; otherwise the
                // server message, or "保存失败" when there is none, is shown and the screen stays
                // open.
                if (isSuccess && "0000".equals(bean.error_code)) {
                    finish();
                } else {
                    ToastAlone.showToast(AddPowerPartsActivity.this, message == null ? "保存失败" : message, 1000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                ToastAlone.showToast(AddPowerPartsActivity.this, "网络错误", 1000);
            }
        }, order_id, partsBean).exec();
    }

    //硬件
    private void changeView() {
        ll_hardware.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent; the row gets MATCH_PARENT layout params when it is added
        // below.
        final View layout = inflater.inflate(R.layout.layout_power_add_parts, null);
        final EditText et_power_parts_name = (EditText) layout.findViewById(R.id.et_power_parts_name);
        final EditText et_power_parts_price = (EditText) layout.findViewById(R.id.et_power_parts_price);
        final EditText et_power_parts_num = (EditText) layout.findViewById(R.id.et_power_parts_num);
        final ImageView iv_delete = (ImageView) layout.findViewById(R.id.iv_delete_parts);
        // Every row, the first included, can be deleted.
        iv_delete.setVisibility(View.VISIBLE);
        ll_hardware.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding rather than removing keeps the child order intact; saveParts filters out
                // GONE rows, and a deleted row cannot be brought back.
                layout.setVisibility(View.GONE);
            }
        });

    }

}
