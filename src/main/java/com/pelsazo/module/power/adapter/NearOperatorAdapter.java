/*
 * Lists nearby operators, one item_power_near_operator row each, with avatar, name, distance, up
 * to two brand labels, years of work and a five-star rating. setDataRefresh adopts the caller's
 * list and setDataMore appends to that same list, so a refresh must come first. Tapping a row's
 * order icon makes that position the one highlighted row and reports the operator's uid and
 * username to the OnClickListener given at construction. Tapping elsewhere on the row passes the
 * uid to OperatorInfoActivity.Jump.
 */
package com.pelsazo.module.power.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.module.power.bean.NearOperatorBean;
import com.pelsazo.module.power.ui.user.OperatorInfoActivity;
import com.pelsazo.module.relief.view.CircleRoundView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 附近的操即工人列表
 * 
 */
public class NearOperatorAdapter extends BaseAdapter {

    private Context mContext;
    private Activity activity;
    private LayoutInflater mLayoutInflater;
    private List<NearOperatorBean.ListData> lists;
    /**
     * Called from the order icon's click handler without a null check, so it must be set whenever
     * that icon can be tapped.
     */
    private OnClickListener mOnClickListener;

    //点击“接单·电话”按钮（item状态不同）
    private int mClickItemPosition=-1;

    public NearOperatorAdapter(Context context, Activity activity,OnClickListener l) {
        mContext = context;
        this.activity = activity;
        this.mOnClickListener = l;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends to the list last passed to setDataRefresh, which is the caller's own list; before
     * any refresh lists is null and addAll throws.
     */
    public void setDataMore(List<NearOperatorBean.ListData> mData){
        lists.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, not a copy, so later setDataMore or clear calls change that
     * list too.
     */
    public void setDataRefresh(List<NearOperatorBean.ListData> mData){
        lists = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ((lists != null && lists.size() > 0) ? lists.size() : 0);
    }
    
    /**
     * Empties the held list in place, which also empties the list the caller passed to
     * setDataRefresh.
     */
    public void clear() {
        if(lists!=null){
            lists.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the row's data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup parent) {
        final NearOperatorBean.ListData data = lists.get(postion);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.item_power_near_operator, null);
            
            viewHolder.ll_status = (LinearLayout) convertView
                    .findViewById(R.id.ll_status);
            viewHolder.tv_status = (TextView) convertView
                    .findViewById(R.id.tv_status);
            viewHolder.ll_status1 = (LinearLayout) convertView
                    .findViewById(R.id.ll_status1);
            viewHolder.tv_status1 = (TextView) convertView
                    .findViewById(R.id.tv_status1);
            viewHolder.tv_recruit_name = (TextView) convertView
                    .findViewById(R.id.tv_recruit_name);
            viewHolder.ll_username_assess = (LinearLayout) convertView
                    .findViewById(R.id.ll_username_assess);
            viewHolder.tv_find_job_work_time = (TextView) convertView
                    .findViewById(R.id.tv_find_job_work_time);
            viewHolder.tv_find_job_distance = (TextView) convertView
                    .findViewById(R.id.tv_find_job_distance);
            viewHolder.iv_recruit_head = (CircleRoundView) convertView
                    .findViewById(R.id.iv_recruit_head);
            viewHolder.iv_find_job_order = (ImageView) convertView
                    .findViewById(R.id.iv_find_job_order);
            
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
       //填充数据
        ImageLoader.getInstance().displayImage(data.avatar,
                viewHolder.iv_recruit_head,PelsaZoApplication.options);//头像
        viewHolder.tv_recruit_name.setText(data.username);//姓名
        viewHolder.tv_find_job_distance.setText("距离您"+data.km+"km");//距离
        // brand_id is split on commas and at most the first two parts are shown: "A,B,C" puts A in
        // tv_status and B in tv_status1, while "A" fills only tv_status and hides the second
        // label. An empty brand_id splits into one empty part, so the first label goes blank.
        String[] status = data.brand_id.split(",");
        if(status.length==1){
            viewHolder.tv_status.setText(status[0]);
            viewHolder.ll_status1.setVisibility(View.GONE);
        }
        else if(status.length>1){
            viewHolder.tv_status.setText(status[0]);
            viewHolder.tv_status1.setText(status[1]);
            viewHolder.ll_status1.setVisibility(View.VISIBLE);
        }

        // Only the position stored by setItemClickState gets the yes icon; every other row,
        // recycled ones included, is reset to the no icon.
        if(postion!=mClickItemPosition){
            viewHolder.iv_find_job_order.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_power_near_operator_no));
        }else{
            viewHolder.iv_find_job_order.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_power_near_operator_yes));
        }

        viewHolder.tv_find_job_work_time.setText(data.work_limit+"年");//工作年限
        setStar(data.star, viewHolder.ll_username_assess);//评分
        
        // Both listeners are set on every bind so a recycled row captures its current position and
        // data, not those of the row it showed before.
        viewHolder.iv_find_job_order.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                setItemClickState(postion);
                mOnClickListener.onOrderClick(data.uid,data.username);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                OperatorInfoActivity.Jump(mContext, data.uid);
            }
        });
        
        return convertView;
    }
    
    /**
     * Rebuilds the rating each time: removes the container's children, then adds five ImageViews,
     * the first score of them showing a star. Score 3 gives three stars and two views with no
     * image; 0 or less gives none, and above 5 still gives five.
     */
    private void setStar(int score,ViewGroup view){
        ImageView[] iv = new ImageView[5];
        view.removeAllViews();
        for (int i = 0; i < iv.length; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));// 设置ImageView对象布局
            imageView.setPadding(5, 0, 0, 0);// 设置间距
            iv[i] = imageView;
            if (i < score) {
                imageView.setImageResource(R.drawable.icon_star_yes);
                // The decoded bitmap replaces the resource set just above, so it is what the star
                // shows.
                imageView.setImageBitmap(BitmapFactory
                        .decodeResource(mContext.getResources(), R.drawable.icon_star_yes));
            }
            view.addView(imageView);
        }
    }
    
    /**
     * The starting value -1 matches no row, since positions start at 0. A new position redraws all
     * rows, so the yes icon moves from the old row to the new one; refresh, more and clear leave
     * the stored index as it is.
     */
    public void setItemClickState(int position){
        mClickItemPosition = position;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        
        private LinearLayout ll_status;
        private TextView tv_status;
        private LinearLayout ll_status1;
        private TextView tv_status1;
        private TextView tv_recruit_name;
        private LinearLayout ll_username_assess;
        private TextView tv_find_job_work_time;
        private TextView tv_find_job_distance;
        private CircleRoundView iv_recruit_head;
        private ImageView iv_find_job_order;
    }

    /**
     * Receives the uid and username of the operator whose order icon was tapped.
     */
    public interface OnClickListener{
        public void onOrderClick(String uid,String username);
    }
}
