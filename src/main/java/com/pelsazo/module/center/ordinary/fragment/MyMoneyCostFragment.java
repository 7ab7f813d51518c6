/*
 * Shows the user's expense records in a list and reloads them when a bus event with tag 11
 * arrives. onCreateView inflates the view first; onActivityCreated then registers with EventBus,
 * attaches a new MyWalletAdapter and starts the first fetch, and onDestroy unregisters. Each fetch
 * sends the stored login id to MyExpendTask and replaces the whole list on success.
 */
package com.pelsazo.module.center.ordinary.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.BaseFragment;
import com.pelsazo.R;
import com.pelsazo.event.MessageEvent;
import com.pelsazo.module.center.ordinary.adapter.MyWalletAdapter;
import com.pelsazo.module.center.wallet.bean.WithdrawalsBean;
import com.pelsazo.module.center.wallet.task.MyExpendTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;

import de.greenrobot.event.EventBus;

/**
 * 说明:我的钱包-支出: 支出记录; 收入页提现成功(tag 11)后重新取
 */
public class MyMoneyCostFragment extends BaseFragment {
	private ListView wallet_listview;
	private MyWalletAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cost_money, container, false);
		wallet_listview = (ListView) view.findViewById(R.id.wallet_listview);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Paired with the unregister in onDestroy.
		EventBus.getDefault().register(this);
		adapter = new MyWalletAdapter(getActivity());
		wallet_listview.setAdapter(adapter);
		getNetData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus calls this on the main thread for every posted MessageEvent. Only tag 11 triggers a
	 * reload, and other tags are ignored.
	 */
	public void onEventMainThread(MessageEvent event) {
		if (event.getTag() == 11) {
			getNetData();
		}
	}

	private void getNetData() {
		new MyExpendTask(getActivity(), new NetRequetCallBack<WithdrawalsBean>() {
			@Override
			public void onSuccess(ResponseInfo<WithdrawalsBean> responseInfo, WithdrawalsBean bean,
					boolean isSuccess, HttpException error, String message) {
				// A failed request, a null bean or any error_code other than "0000" leaves the
				// current list as it is and shows the callback message instead.
				if (isSuccess && bean != null && "0000".equals(bean.error_code)) {
					// refresh clears the list first, so it shows exactly the returned records, and
					// a null data list empties it.
					adapter.refresh(bean.data);
				} else {
					ToastAlone.showToast(getActivity(), message, 0);
				}
			}

			@Override
			public void onNetWorkerror(String message) {
				// On a network failure the toast uses a fixed string resource, not the callback
				// message.
				ToastAlone.showToast(getActivity(), R.string.e_net_error, 0);
			}
		}, SharedPreferencesUtil.getInstance(getActivity()).getLoginId()).exec();
	}
}
