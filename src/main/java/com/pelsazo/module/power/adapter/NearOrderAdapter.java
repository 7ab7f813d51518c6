/*
 * Lists the user's own repair orders, one item_power_user_my_order row each, with brand, service
 * time, address, release date and a status text. setData adopts the caller's list and setDataMore
 * appends to it, so setData must come first; clear empties it in place. The type given to the
 * constructor picks which OrderType status table turns each row's dl_status into text.
 */
package com.pelsazo.module.power.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.power.bean.PowerUserMyOrderBean;
import com.pelsazo.module.relief.utils.OrderType;
import com.pelsazo.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * 本人维修订单列表适配器
 * 
 */
public class NearOrderAdapter extends BaseAdapter {

    private Context mContext;
    private Activity activity;
    private LayoutInflater mLayoutInflater;
    private List<PowerUserMyOrderBean.ListData> lists;
    private String user_id;
    private IssLoadingDialog ld;//加载对话框
    /**
     * 0 picks OrderType.ORDER_STATUS in getView; any other value picks ORDER_STATUS_DRIVER.
     */
    private int type;

    public NearOrderAdapter(Context context, Activity activity,int type) {
        mContext = context;
        this.activity = activity;
        this.type = type;
        mLayoutInflater = LayoutInflater.from(mContext);
        user_id = SharedPreferencesUtil.getInstance(activity).getLoginId();
    }

    /**
     * Keeps the caller's list itself, so setDataMore and clear later change it as well.
     */
    public void setData(List<PowerUserMyOrderBean.ListData> lists){
        this.lists = lists;
        notifyDataSetChanged();
    }
    
    /**
     * Appends to the list given to setData; with no earlier setData, lists is null and addAll
     * throws.
     */
    public void setDataMore(List<PowerUserMyOrderBean.ListData> lists){
        this.lists.addAll(lists);
        notifyDataSetChanged();
    }
    
    /**
     * Empties in place, which also empties the caller's list held from setData.
     */
    public void clear() {
        if(lists!=null){
            lists.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An unset or empty list counts as zero rows, so the list view shows nothing before
        // setData.
        return ((lists != null && lists.size() > 0) ? lists.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the order.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup parent) {
        final PowerUserMyOrderBean.ListData list = lists.get(postion);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.item_power_user_my_order, null);
            viewHolder.tv_engine_brand = (TextView) convertView
                    .findViewById(R.id.tv_engine_brand);
            viewHolder.tv_time = (TextView) convertView
                    .findViewById(R.id.tv_time);
            viewHolder.tv_maintain_addr = (TextView) convertView
                    .findViewById(R.id.tv_maintain_addr);
            viewHolder.tv_release_date = (TextView) convertView
                    .findViewById(R.id.tv_release_date);
            viewHolder.tv_order_status = (TextView) convertView
                    .findViewById(R.id.tv_order_status);
            viewHolder.ll_order_status = (LinearLayout) convertView
                    .findViewById(R.id.ll_order_status);
            
            // Tagging the holder lets a recycled convertView skip the lookups above on later
            // binds.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        //填充数据
        viewHolder.tv_engine_brand.setText(list.brand_id);//品牌名称
        viewHolder.tv_time.setText(list.make_time);//维修时间
        viewHolder.tv_maintain_addr.setText(list.service_address);//维修地址
        viewHolder.tv_release_date.setText(list.up_time);//发布时间
        viewHolder.tv_order_status.setText(list.up_time);//订单状态
        // The bound is the array's length, which keeps the index inside the array. For example,
        // dl_status 12 shows "订单状态错误".
        if(type==0){
            viewHolder.tv_order_status.setText(list.dl_status<OrderType.ORDER_STATUS.length?OrderType.ORDER_STATUS[list.dl_status]:"订单状态错误");   
        }else{
            viewHolder.tv_order_status.setText(list.dl_status<OrderType.ORDER_STATUS_DRIVER.length?OrderType.ORDER_STATUS_DRIVER[list.dl_status]:"订单状态错误");
        }
        return convertView;
    }
    
    /**
     * 设置订单状态颜色
     */
    private int setOrderStatusColor(int dl_status){
        int color =0;
        switch (dl_status) {
        case 1:
        case 2:
        case 3:
        case 4:
            color = OrderType.ORDER_STATUS_COLOR[0];
            break;
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
            color = OrderType.ORDER_STATUS_COLOR[0];
            break;

        case 0:
            color = OrderType.ORDER_STATUS_COLOR[2];
            break;
            
        default:
            color = OrderType.ORDER_STATUS_COLOR[0];
            break;
        }
        return color;
    }

    /**
     * Caches one row's views so findViewById runs only when a row is first inflated.
     */
    public static class ViewHolder {
        
        private TextView tv_engine_brand;
        private TextView tv_time;
        private TextView tv_maintain_addr;
        private TextView tv_release_date;
        private TextView tv_order_status;
        private LinearLayout ll_order_status;
    }
}
