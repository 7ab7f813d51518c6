/*
 * Shows machine listings (OffersMachineListBean) as rows and opens a detail screen when a row is
 * tapped. setData swaps in a new list and asks the view to redraw. getView builds or reuses each
 * row and fills it with a resized image, the name, an overlay flag and a formatted price. A
 * ViewHolder stored in the row's tag caches the row's child views, so findViewById runs only once
 * for each inflated row.
 */
package com.pelsazo.module.mall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.mall.activity.GoodsDetailActivity;
import com.pelsazo.module.mall.activity.OffersGoodsDetailActivity;
import com.pelsazo.module.mall.bean.OffersMachineListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class ShopMachineListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the caller's list by reference and is null until setData runs; getCount returns 0
     * while it is null or empty.
     */
    private List<OffersMachineListBean> lists;
    /**
     * Base size in pixels for each row image; for example 300 gives a width of 300 - 50 = 250 and
     * a height of 300 * 2 / 3 = 200.
     */
    private int ImageWidth;
    /**
     * Used to start the detail activities; title is passed on to them as the "title" extra.
     */
    private Activity activity;
    private String title;

    public ShopMachineListAdapter(Context context, Activity activity, int mImageWidth, String title) {
        mContext = context;
        this.activity = activity;
        this.title = title;
        this.ImageWidth = mImageWidth;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Passing null empties the list view, because getCount treats a null list as zero rows.
     */
    public void setData(List<OffersMachineListBean> list) {
        lists = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lists != null && lists.size() > 0 ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean, so callers must read lists to get the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fields are set once when a row is inflated and are then reused each time that row is
     * recycled.
     */
    public static class ViewHolder {
        private ImageView iv_product_bg;
        private ImageView iv_shop_sell_out;
        private TextView tv_product_name;
        private TextView tv_product_price;
    }

    @Override
    public View getView(final int postion, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // A null root means the layout params of the XML root are not resolved against the
            // parent.
            convertView = mLayoutInflater.inflate(R.layout.item_mall_shop_machine, null);
            viewHolder.iv_product_bg = (ImageView) convertView.findViewById(R.id.iv_product_bg);
            viewHolder.iv_shop_sell_out = (ImageView) convertView.findViewById(R.id.iv_shop_sell_out);
            viewHolder.tv_product_name = (TextView) convertView.findViewById(R.id.tv_product_name);
            viewHolder.tv_product_price = (TextView) convertView.findViewById(R.id.tv_product_price);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ViewGroup.LayoutParams para = viewHolder.iv_product_bg.getLayoutParams();
        // Integer arithmetic truncates, so 301 gives a height of 200, not 200.67.
        para.height = ImageWidth * 2 / 3;
        para.width = ImageWidth - 50;
        viewHolder.iv_product_bg.setLayoutParams(para);
        ImageLoader.getInstance().displayImage(lists.get(postion).shop_logo, viewHolder.iv_product_bg);
        viewHolder.tv_product_name.setText(lists.get(postion).shop_name);
        // A null shop_status throws NullPointerException; any value other than "1" hides the
        // overlay.
        if (lists.get(postion).shop_status.equals("1")) {
            viewHolder.iv_shop_sell_out.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_shop_sell_out.setVisibility(View.GONE);
        }
        // A null or empty price sets blank text, so a recycled row does not show the previous
        // item's price.
        if (!TextUtils.isEmpty(lists.get(postion).shop_price)) {
            // A non-numeric string throws NumberFormatException; "1500.0000" becomes 1500.0 and is
            // shown as "¥  1500.0元", because Float's toString keeps one decimal.
            Float price = Float.parseFloat(lists.get(postion).shop_price);

            if (price < 10000) {
                viewHolder.tv_product_price.setText("¥  " + price + "元");
            } else {
                // For 25000 the result is 2.5, formatted as "2.50"; for 30000 it is 3.0, formatted
                // as "3.00" and then trimmed to "3" before "万" is added.
                float price_float = price / 10000;
                DecimalFormat df = new DecimalFormat("0.00");//设置保留位数
                String priceText = df.format(price_float);
                if (priceText.contains(".00")) {
                    priceText = priceText.replace(".00", "");
                }
                viewHolder.tv_product_price.setText("¥  " + priceText + "万");
            }
        } else {
            viewHolder.tv_product_price.setText("");
        }

        // A new listener is set on each bind, so a recycled row opens the item for its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A shop_sala of "1" opens OffersGoodsDetailActivity and anything else opens
                // GoodsDetailActivity; both get the item id as "shop_id". A null shop_sala throws.
                if (lists.get(postion).shop_sala.equals("1")) {
                    Intent intent = new Intent(activity, OffersGoodsDetailActivity.class);
                    intent.putExtra("shop_id", lists.get(postion).id);
                    intent.putExtra("title", title);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, GoodsDetailActivity.class);
                    intent.putExtra("shop_id", lists.get(postion).id);
                    intent.putExtra("title", title);
                    activity.startActivity(intent);
                }


            }
        });
        return convertView;
    }

}
