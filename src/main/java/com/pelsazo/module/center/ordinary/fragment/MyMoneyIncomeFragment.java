/*
 * Drives the income page of the wallet: it shows the withdrawable balance and the income records,
 * and runs a two-dialog withdrawal flow. getNetData fires two independent requests with the stored
 * login id, one for the balance plus the header totals and one for the income list, and they may
 * complete in either order. The amount is not read from the dialog directly. It arrives as a tag
 * 10 bus event in the money field, which doOk checks before the confirm dialog calls withdraw. A
 * successful withdrawal reloads this page and posts tag 11 so the expense page reloads too.
 */
package com.pelsazo.module.center.ordinary.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.pelsazo.BaseFragment;
import com.pelsazo.R;
import com.pelsazo.dialog.DialogViews_Withdrawals;
import com.pelsazo.dialog.DialogViews_withdrawalsPass;
import com.pelsazo.event.MessageEvent;
import com.pelsazo.module.center.ordinary.adapter.MyWalletAdapter;
import com.pelsazo.module.center.wallet.bean.MyBalanceBean;
import com.pelsazo.module.center.wallet.bean.MyIncome;
import com.pelsazo.module.center.wallet.bean.MyWalletBean;
import com.pelsazo.module.center.wallet.task.MyIncomeTask;
import com.pelsazo.module.center.wallet.task.MyWalletTask;
import com.pelsazo.module.center.wallet.task.WithdrawalsTask;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.SharedPreferencesUtil;
import com.pelsazo.utils.ToastAlone;

import de.greenrobot.event.EventBus;

/**
 * 说明:我的钱包-收入: 可提现余额、提现、收入记录
 */
public class MyMoneyIncomeFragment extends BaseFragment {
	private TextView tv_usable_money;
	private Button btn_withdrawals;
	private ListView wallet_listview;
	private MyWalletAdapter adapter;
	/** 可提现余额 */
	private String balance = "";
	/** 提现框里输入的金额, 由 DialogViews_Withdrawals 以 tag 10 发来 */
	private String money = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_income_money, container, false);
		tv_usable_money = (TextView) view.findViewById(R.id.tv_usable_money);
		btn_withdrawals = (Button) view.findViewById(R.id.btn_withdrawals);
		wallet_listview = (ListView) view.findViewById(R.id.wallet_listview);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Paired with the unregister in onDestroy. It runs before the withdraw button gets its
		// listener, so the fragment is already subscribed when the dialog posts tag 10.
		EventBus.getDefault().register(this);
		adapter = new MyWalletAdapter(getActivity());
		wallet_listview.setAdapter(adapter);
		btn_withdrawals.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showWithdrawals();
			}
		});
		getNetData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Each tag 10 event overwrites money, so the last value posted before OK is the one used.
	 */
	public void onEventMainThread(MessageEvent event) {
		if (event.getTag() == 10) {
			money = event.getMsg();
		}
	}

	/**
	 * 说明:取余额(连同页头的总收入、总支出)和收入记录
	 */
	private void getNetData() {
		String uid = SharedPreferencesUtil.getInstance(getActivity()).getLoginId();
		new MyWalletTask(getActivity(), new NetRequetCallBack<MyWalletBean>() {
			@Override
			public void onSuccess(ResponseInfo<MyWalletBean> responseInfo, MyWalletBean bean,
					boolean isSuccess, HttpException error, String message) {
				// data is checked as well, because the branch reads three of its fields.
				if (isSuccess && bean != null && "0000".equals(bean.error_code) && bean.data != null) {
					balance = bean.data.balance;
					// The two header totals are looked up in the host activity's layout, not in
					// this fragment's view, so that activity must contain tv_my_purse_get and
					// tv_my_purse_out.
					tv_usable_money.setText(balance);
					((TextView) getActivity().findViewById(R.id.tv_my_purse_get)).setText(bean.data.all_income);
					((TextView) getActivity().findViewById(R.id.tv_my_purse_out)).setText(bean.data.expend);
				} else {
					ToastAlone.showToast(getActivity(), message, 0);
				}
			}

			@Override
			public void onNetWorkerror(String message) {
				ToastAlone.showToast(getActivity(), R.string.e_net_error, 0);
			}
		}, uid).exec();
		new MyIncomeTask(getActivity(), new NetRequetCallBack<MyIncome>() {
			@Override
			public void onSuccess(ResponseInfo<MyIncome> responseInfo, MyIncome bean,
					boolean isSuccess, HttpException error, String message) {
				// Income-list failures are silent: no toast appears for a bad reply or a network
				// error, and the list keeps what it showed before.
				if (isSuccess && bean != null && "0000".equals(bean.error_code)) {
					adapter.refresh(bean.data);
				}
			}

			@Override
			public void onNetWorkerror(String message) {
			}
		}, uid).exec();
	}

	/**
	 * 说明:提现框输入金额 → 确认框 → 提现
	 */
	private void showWithdrawals() {
		// Cleared so that an amount from an earlier dialog cannot carry over. Until a new tag 10
		// event arrives, OK is rejected as empty.
		money = "";
		DialogViews_Withdrawals dialog = new DialogViews_Withdrawals(getActivity(), true,
				new DialogViews_Withdrawals.DialogViews_askss() {
					@Override
					public void doCancle() {
					}

					@Override
					public void doOk() {
						// Emptiness is the only check made here; no numeric or balance check is
						// done on the client.
						if (TextUtils.isEmpty(money)) {
							ToastAlone.showToast(getActivity(), "请输入提现金额", 0);
							return;
						}
						DialogViews_withdrawalsPass pass = new DialogViews_withdrawalsPass(getActivity(), true,
								new DialogViews_withdrawalsPass.DialogViews_asksa1() {
									@Override
									public void doOk() {
										withdraw();
									}

									@Override
									public void doCancle() {
									}
								});
						// The amount appears as entered; for example "100" gives 确定提现100元？.
						pass.setContentText("确定提现" + money + "元？");
						pass.show();
					}
				}, true);
		dialog.setTitleText("提现");
		// This is the last balance getNetData loaded, or an empty string if that request has not
		// yet succeeded.
		dialog.setPrice(balance);
		dialog.show();
	}

	/**
	 * money is read when the user confirms, not when the dialogs were built.
	 */
	private void withdraw() {
		new WithdrawalsTask(getActivity(), new NetRequetCallBack<MyBalanceBean>() {
			@Override
			public void onSuccess(ResponseInfo<MyBalanceBean> responseInfo, MyBalanceBean bean,
					boolean isSuccess, HttpException error, String message) {
				// The callback message is shown whether the withdrawal succeeded or failed.
				ToastAlone.showToast(getActivity(), message, 0);
				if (isSuccess && bean != null && "0000".equals(bean.error_code)) {
					// Reloads both the balance and the income list.
					getNetData();
					// 支出页据此重新取支出记录
					EventBus.getDefault().post(new MessageEvent(11, ""));
				}
			}

			@Override
			public void onNetWorkerror(String message) {
				ToastAlone.showToast(getActivity(), R.string.e_net_error, 0);
			}
		}, SharedPreferencesUtil.getInstance(getActivity()).getLoginId(), money).exec();
	}
}
