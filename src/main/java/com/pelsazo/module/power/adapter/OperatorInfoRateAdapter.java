/*
 * Lists the ratings left for an operator, one item_power_operator_comment row each, with the
 * rater's name, rating time, text and avatar. setData adopts the caller's list and notifies the
 * view, and getCount treats a null or empty list as zero rows. getView binds each row through a
 * ViewHolder kept in the row's tag and loads the avatar with Universal Image Loader.
 */
package com.pelsazo.module.power.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.power.bean.OperatorInfoBean;
import com.pelsazo.utils.ViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * （技工详情）评价
 * 
 */
public class OperatorInfoRateAdapter extends BaseAdapter {

    private Context mContext;
    private Activity activity;
    private LayoutInflater mLayoutInflater;
    private List<OperatorInfoBean.Rated> lists;
    private int width;

    public OperatorInfoRateAdapter(Context context, Activity activity) {
        mContext = context;
        this.activity = activity;
        mLayoutInflater = LayoutInflater.from(mContext);
        width = ViewUtils.dip2px(context, 15);
    }

    /**
     * Keeps the caller's list itself, not a copy, so changes the caller makes show up on the next
     * redraw.
     */
    public void setData(List<OperatorInfoBean.Rated> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ((lists != null && lists.size() > 0) ? lists.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the rating.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(
                    R.layout.item_power_operator_comment, null);

            viewHolder.iv_order_header = (ImageView) convertView
                    .findViewById(R.id.iv_order_header);
            viewHolder.tv_buy_nickname = (TextView) convertView
                    .findViewById(R.id.tv_buy_nickname);
            viewHolder.tv_rated_time = (TextView) convertView
                    .findViewById(R.id.tv_rated_time);
            viewHolder.tv_rated_content = (TextView) convertView
                    .findViewById(R.id.tv_rated_content);

            // Tagging the holder lets a recycled row reuse the lookups made above.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 填充数据
        viewHolder.tv_buy_nickname.setText(lists.get(postion).username);// 昵称
        viewHolder.tv_rated_time.setText(lists.get(postion).assess_time);// 时间
        viewHolder.tv_rated_content.setText(lists.get(postion).assess_content);// 评价
        // displayImage runs on every bind, so a recycled row's header is pointed at the current
        // rating's avatar; no display options are passed, so the loader's defaults apply.
        ImageLoader.getInstance().displayImage(lists.get(postion).avatar,
                viewHolder.iv_order_header);// 头像

        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });

        return convertView;
    }

    private void setStar(int score, ViewGroup view) {
        ImageView[] iv = new ImageView[5];
        view.removeAllViews();
        for (int i = 0; i < iv.length; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(width, width));// 设置ImageView对象布局
            imageView.setPadding(5, 0, 0, 0);// 设置间距
            iv[i] = imageView;
            if (i < score) {
                imageView.setImageResource(R.drawable.icon_star_yes);
            }
            view.addView(imageView);
        }
    }

    /**
     * Caches one row's views; a holder is made once per inflated row.
     */
    public static class ViewHolder {
        private ImageView iv_order_header;
        private TextView tv_buy_nickname;
        private LinearLayout ll_username_assess;
        private TextView tv_rated_time;
        private TextView tv_rated_content;
    }
}
