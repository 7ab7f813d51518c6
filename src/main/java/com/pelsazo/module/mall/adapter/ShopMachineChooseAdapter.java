/*
 * Builds filter groups, each a row with a name and a ChooseView that holds one styled TextView per
 * option, where the option's isClick flag picks the selected or the plain look. Tapping an
 * unselected option clears isClick on every option in all groups that shares its uid, then sets it
 * on every option that has its id. It also records the choice in the static
 * ShopActivity.OffersMachineSeoListBeanList. After each tap the adapter redraws all groups from
 * the updated flags and calls the listener given to the constructor.
 */
package com.pelsazo.module.mall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.module.mall.activity.ShopActivity;
import com.pelsazo.module.mall.bean.OffersMachineSeoBean;
import com.pelsazo.module.mall.bean.OffersMachineSeoListBean;
import com.pelsazo.module.mall.view.ChooseView;

import java.util.List;

public class ShopMachineChooseAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private List<OffersMachineSeoBean> lists;
	/**
	 * Called after every option tap, including taps on an option that is already selected, so the
	 * owner can react to the current selection.
	 */
	private OnItemClickLinter OnItemClickLinter;

	public interface OnItemClickLinter {
		void onItemClickLinter();
	}

	public ShopMachineChooseAdapter(Context context, OnItemClickLinter OnItemClickLinter) {
		mContext = context;
		this.OnItemClickLinter = OnItemClickLinter;
		mLayoutInflater = LayoutInflater.from(mContext);

	}

	public void setData(List<OffersMachineSeoBean> list) {
		lists = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (lists != null && lists.size() > 0) {
			return lists.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int postion) {
		return postion;
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	public static class ViewHolder {
		private TextView tv_choose_name;
		private ChooseView mall_container;

	}

	@Override
	public View getView(final int postion, View convertView, ViewGroup parent) {
		// convertView is ignored and each row is inflated again. This way the option views always
		// come from the current isClick flags, and option views are never added twice to a reused
		// ChooseView.
		View view = mLayoutInflater.inflate(R.layout.item_mall_offers_machine_choose, parent, false);
		TextView tv_choose_name = (TextView) view.findViewById(R.id.tv_choose_name);
		ChooseView mall_container = (ChooseView) view.findViewById(R.id.mall_container);
		tv_choose_name.setText(lists.get(postion).name);
		for (int i = 0; i < lists.get(postion).offersMachineSeoListBean.size(); i++) {
			final OffersMachineSeoListBean offersMachineSeoListBean = lists.get(postion).offersMachineSeoListBean.get(i);
			mall_container.addView(createTextView(offersMachineSeoListBean));
		}
		return view;
	}

	private TextView createTextView(final OffersMachineSeoListBean offersMachineSeoListBean) {
		TextView view = new TextView(mContext);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(params);
		// A selected option gets the pressed background and white text. Any other option gets the
		// plain background and text_mall_color.
		if (offersMachineSeoListBean.isClick) {
			view.setBackgroundResource(R.drawable.icon_mall_choose_bg_p);
			view.setTextColor(Color.WHITE);
		} else {
			view.setTextColor(mContext.getResources().getColor(R.color.text_mall_color));
			view.setBackgroundResource(R.drawable.icon_mall_choose_bg);
		}
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		view.setGravity(Gravity.CENTER);
		view.setText(offersMachineSeoListBean.content);
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Example: the options 5 and 6 share uid u1. Tapping 6 clears both, then marks 6
				// and any option with id 6 in other groups. Tapping an option that is already
				// selected changes no flags but still redraws and notifies.
				if (!offersMachineSeoListBean.isClick) {
					// deselect every option sharing this option's uid, then select the ones with its id
					for (int i = 0; i < lists.size(); i++) {
						for (int j = 0; j < lists.get(i).offersMachineSeoListBean.size(); j++) {
							if (lists.get(i).offersMachineSeoListBean.get(j).uid.equals(offersMachineSeoListBean.uid)) {
								lists.get(i).offersMachineSeoListBean.get(j).isClick = false;
							}
						}
					}
					for (int i = 0; i < lists.size(); i++) {
						for (int j = 0; j < lists.get(i).offersMachineSeoListBean.size(); j++) {
							if (offersMachineSeoListBean.id.equals(lists.get(i).offersMachineSeoListBean.get(j).id)) {
								lists.get(i).offersMachineSeoListBean.get(j).isClick = true;
							}
						}
					}
					addData(offersMachineSeoListBean);
				}
				notifyDataSetChanged();
				OnItemClickLinter.onItemClickLinter();
			}
		});
		return view;
	}

	/**
	 * If the shared list is empty, the option is simply added. Otherwise the method notes whether
	 * an entry with the same id exists, removes entries with the same uid, and adds the option
	 * only if no same-id entry was found. For example, a list holding {u1, 5} becomes {u1, 6}
	 * after option 6 is tapped.
	 */
	private void addData(OffersMachineSeoListBean offersMachineSeoListBean) {
		if (ShopActivity.OffersMachineSeoListBeanList != null && ShopActivity.OffersMachineSeoListBeanList.size() > 0) {
			boolean isAddSame = false;
			for (int i = 0; i < ShopActivity.OffersMachineSeoListBeanList.size(); i++) {
				if (ShopActivity.OffersMachineSeoListBeanList.get(i).id.equals(offersMachineSeoListBean.id)) {
					isAddSame = true;
					break;
				}
			}
			for (int i = 0; i < ShopActivity.OffersMachineSeoListBeanList.size(); i++) {
				if (ShopActivity.OffersMachineSeoListBeanList.get(i).uid.equals(offersMachineSeoListBean.uid)) {
					ShopActivity.OffersMachineSeoListBeanList.remove(i);
				}
			}
			if (!isAddSame) {
				ShopActivity.OffersMachineSeoListBeanList.add(offersMachineSeoListBean);
			}
		} else {
			ShopActivity.OffersMachineSeoListBeanList.add(offersMachineSeoListBean);
		}
	}

	/**
	 * Removes entries whose id matches the option's from the shared static list. It does nothing
	 * when that list is null or empty.
	 */
	private void delData(OffersMachineSeoListBean offersMachineSeoListBean) {
		if (ShopActivity.OffersMachineSeoListBeanList != null && ShopActivity.OffersMachineSeoListBeanList.size() > 0) {
			for (int i = 0; i < ShopActivity.OffersMachineSeoListBeanList.size(); i++) {
				if (offersMachineSeoListBean.id.equals(ShopActivity.OffersMachineSeoListBeanList.get(i).id)) {
					ShopActivity.OffersMachineSeoListBeanList.remove(i);
				}
			}
		}
	}

}
