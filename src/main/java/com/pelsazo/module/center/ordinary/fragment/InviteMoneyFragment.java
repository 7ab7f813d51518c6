/*
 * Shows a paged, pull-to-refresh list of invite records for the stored login id, fetched with
 * InviteMoneyTask under an amount header. onActivityCreated attaches the adapter, loads page 1 and
 * registers listeners. Refresh resets pager to 1, load-more increments it, and both then call
 * getNetData. The shared pager field picks the page requested and, when the response arrives,
 * decides whether that page replaces or extends the list.
 */
package com.pelsazo.module.center.ordinary.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.BaseFragment;
import com.pelsazo.R;
import com.pelsazo.dialog.IssLoadingDialog;
import com.pelsazo.module.center.ordinary.adapter.InviteFriendAdapter;
import com.pelsazo.module.center.ordinary.task.InviteMoneyTask;
import com.pelsazo.module.center.wallet.bean.InviteFriendBean;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.refreshview.XListView;

public class InviteMoneyFragment extends BaseFragment {
	/**
	 * 1-based page number; the callback reads it when the response arrives, not the value that was
	 * sent.
	 */
	private int pager = 1;
	private InviteFriendAdapter inviteFriendAdapter;
	private IssLoadingDialog ld;
	private TextView tv_invite_money;
	private XListView wallet_listview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_invite_money, container, false);
		wallet_listview=(XListView) view.findViewById(R.id.wallet_listview);
		tv_invite_money=(TextView) view.findViewById(R.id.tv_invite_money);
		tv_invite_money.setText("金额");
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		inviteFriendAdapter = new InviteFriendAdapter(getActivity(),
				getActivity());
		wallet_listview.setAdapter(inviteFriendAdapter);
		// Load-more starts on and is switched off only after a response brings a short page.
		wallet_listview.setPullLoadEnable(true);
		wallet_listview.setPullRefreshEnable(true);
		getNetData(SharedPreferencesUtil.getInstance(
				getActivity()).getLoginId());
		wallet_listview.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				pager = 1;
				getNetData(SharedPreferencesUtil.getInstance(
						getActivity()).getLoginId());
			}

			@Override
			public void onLoadMore() {
				// Incremented before the request, so after page 1 a pull-up asks for page 2.
				pager++;
				getNetData(SharedPreferencesUtil.getInstance(
						getActivity()).getLoginId());

			}
		});
	}

	@Override
	public void onSelect() {
		super.onSelect();
	}

	/**
	 * Called first in every callback, success or failure, so neither spinner is left running.
	 */
	private void onLoadWork() {
		wallet_listview.stopRefresh();
		wallet_listview.stopLoadMore();
		wallet_listview.setRefreshTime("刚刚");
	}

	/**
	 * 说明:取第 pager 页; 第1页换掉列表, 之后的页接在后面, 不足一页时不再加载更多
	 */
	private void getNetData(String uid) {
		new InviteMoneyTask(getActivity(), new NetRequetCallBack<InviteFriendBean>() {
			@Override
			public void onSuccess(ResponseInfo<InviteFriendBean> responseInfo, InviteFriendBean bean,
					boolean isSuccess, HttpException error, String message) {
				onLoadWork();
				if (isSuccess && bean != null && "0000".equals(bean.error_code) && bean.data != null) {
					if (pager == 1) {
						inviteFriendAdapter.refresh(bean.data);
					} else {
						inviteFriendAdapter.appendToList(bean.data);
					}
					// Threshold 10: a page of 10 items keeps load-more on; a page of 7 turns it
					// off.
					wallet_listview.setPullLoadEnable(bean.data.size() >= 10);
				} else {
					// A failure code or missing data leaves the list as it was and shows the
					// server's message.
					ToastAlone.showToast(getActivity(), message, Toast.LENGTH_SHORT);
				}
			}

			@Override
			public void onNetWorkerror(String message) {
				onLoadWork();
				ToastAlone.showToast(getActivity(), R.string.e_net_error, Toast.LENGTH_SHORT);
			}
		}, uid, pager).exec();
	}

}
