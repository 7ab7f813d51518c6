/*
 * Records the visit labour fee for an order. The operator picks "需要" or "不需要", types a time fee
 * and another amount whose sum updates live, then saves them to the server for the order id from
 * Jump. The type field follows the two choice rows and decides whether saving needs a positive
 * total. The screen subscribes to EventBus between onCreate and onDestroy to receive a fault
 * description, as text or a voice recording, from MainTainDescribeActivity. A voice description is
 * played through a lazily created MediaPlayer, which is released when the screen pauses during
 * playback or is destroyed.
 */
package com.pelsazo.module.power.ui.operator;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.bean.BaseDomain;
import com.pelsazo.event.MessageEvent;
import com.pelsazo.module.power.bean.DescribeTypeBean;
import com.pelsazo.module.power.task.VisitMoneyTask;
import com.pelsazo.module.power.ui.user.MainTainDescribeActivity;
import com.pelsazo.net.NetRequetCallBack;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.VoiceView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * Description:出单金额设置
 */
public class MoneyListActivity extends TitleActivity implements View.OnClickListener {


    /**
     * Selects "需要": sets type 0 and shows the amount section.
     */
    @ViewInject(R.id.ll_power_apply_need_yes)
    private LinearLayout ll_power_apply_need_yes;

    /**
     * Selects "不需要": sets type 1 and hides the amount section.
     */
    @ViewInject(R.id.ll_power_apply_need_no)
    private LinearLayout ll_power_apply_need_no;
    @ViewInject(R.id.iv_power_apply_need_yes)
    private ImageView iv_power_apply_need_yes;//需要

    @ViewInject(R.id.iv_power_apply_need_no)
    private ImageView iv_power_apply_need_no;//不需要

    @ViewInject(R.id.ll_power_operater_order_money_view)
    private LinearLayout ll_power_operater_order_money_view;

    @ViewInject(R.id.et_power_money_time)
    private EditText et_power_money_time;//时间
    @ViewInject(R.id.et_power_money_other)
    private EditText et_power_money_other;//其他金额
    /**
     * 0 means a fee is needed and 1 means it is not; it is sent to the server as "0" or "1". It
     * starts at 0, the int default, so saving before any choice behaves like "需要".
     */
    private int type;

    @ViewInject(R.id.tv_power_list_sum_money)
    private TextView tv_power_list_sum_money;

    @ViewInject(R.id.btn_save)
    private Button btn_save;


    @ViewInject(R.id.rl_maintain_trouble_detail)
    private RelativeLayout rl_maintain_trouble_detail;
    @ViewInject(R.id.tv_maintain_trouble_detail)
    private TextView tv_maintain_trouble_detail;

    /**
     * Shown only for a voice description; a tap plays the recording, or stops it if it is already
     * playing.
     */
    @ViewInject(R.id.rl_voicepicbottom)
    private RelativeLayout rl_voicepicbottom;
    @ViewInject(R.id.rl_voice)
    private VoiceView rl_voice;

    @ViewInject(R.id.ll_add_fitting)
    private LinearLayout ll_add_fitting;//添加配件

    /**
     * Path and duration text of the last voice description received; both stay null until one
     * arrives.
     */
    private String voiceName, voiceTime;
    /**
     * Created in playVoice; null before the first play and after a stop.
     */
    private MediaPlayer mMediaPlayer;//播放语音文件

    private int moreContentType = 1;

    private int describeType = 1;
    private String order_id;//订单ID


    /**
     * initData, not initParams, reads the id back under the same "ORDER_ID" key.
     */
    public static void Jump(Context context, String order_id) {
        Intent intent = new Intent(context, MoneyListActivity.class);
        intent.putExtra("ORDER_ID", order_id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onEventMainThread receive description events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }


    /**
     * An empty field counts as 0. Any other text must be a plain integer within int range, or
     * parseInt throws NumberFormatException; the fields take at most 9 digits, so even the sum of
     * both stays within it.
     */
    private int timeMoney() {
        String sum = et_power_money_time.getText().toString().trim();
        int sum_money = 0;
        if (!TextUtils.isEmpty(sum)) {
            sum_money = Integer.parseInt(sum);
        }
        return sum_money;
    }

    /**
     * Follows the same empty-as-zero parsing rules as timeMoney, for the other-amount field.
     */
    private int otherMoney() {
        String sum = et_power_money_other.getText().toString().trim();
        int sum_money = 0;
        if (!TextUtils.isEmpty(sum)) {
            sum_money = Integer.parseInt(sum);
        }
        return sum_money;
    }

    /**
     * Re-reads both fields on each call; for example "120" and an empty field give 120.
     */
    private int sumMoney() {
        return timeMoney() + otherMoney();
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initView() {
        setTitle("出诊工时费");
        tvRight.setVisibility(View.GONE);

    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.activity_power_operator_money_list, null));
        // Must come before the watchers are added, or the EditText fields would still be null.
        ViewUtils.inject(this);

        // Either field recomputes the total after every edit; for example time "50" with other
        // "30" shows 80.
        et_power_money_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                tv_power_list_sum_money.setText(sumMoney() + "");
            }
        });
        et_power_money_other.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_power_list_sum_money.setText(sumMoney() + "");
            }
        });

    }


    @Override
    protected void initData() {
        // Null when the extra is missing; the value is passed unchanged to AddPowerPartsActivity
        // and VisitMoneyTask.
        order_id = getIntent().getStringExtra("ORDER_ID");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A recording that played to the end is no longer playing, so onPause kept its player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            // Resets the voice indicator, then frees the player; nulling the field makes playVoice
            // create a fresh one next time.
            rl_voice.stopPlay();
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        ll_power_apply_need_no.setOnClickListener(this);
        ll_power_apply_need_yes.setOnClickListener(this);
        ll_add_fitting.setOnClickListener(this);
        rl_maintain_trouble_detail.setOnClickListener(this);
        rl_voicepicbottom.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_maintain_trouble_detail:
                // The chosen description comes back as a MAINTAIN_DESCRIBE_TYPE event handled in
                // onEventMainThread.
                MainTainDescribeActivity.Jump(this);
                break;
            case R.id.rl_voicepicbottom:
                // Acts as a toggle: plays when idle and stops when already playing.
                playVoice(voiceName, voiceTime);
                break;
            case R.id.ll_power_apply_need_no:
                // The drawable named need_yes marks the selected option, so choosing "不需要" gives
                // the no-icon the need_yes image.
                iv_power_apply_need_yes.setImageDrawable(getResources().getDrawable(R.drawable.iv_power_apply_need_no));
                iv_power_apply_need_no.setImageDrawable(getResources().getDrawable(R.drawable.iv_power_apply_need_yes));
                type = 1;
                // The typed amounts stay in place, and saveMoney still sends both of them even
                // with type 1.
                ll_power_operater_order_money_view.setVisibility(View.GONE);
                break;
            case R.id.ll_add_fitting://添加配件
                // Opens the parts screen for the same order; this screen stays underneath.
                AddPowerPartsActivity.Jump(this, order_id);

                break;

            case R.id.btn_save:

                // With "不需要" (type 1), save also posts event tag 103. Otherwise only a total
                // above zero is saved. The fee is sent for this order and the screen then closes.
                if (type == 1) {
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.VISIT_MONEY_NO, ""));
                    saveMoney();
                } else {
                    // A total of zero or less does nothing and shows no message; for example time
                    // "0" with the other field empty gives 0.
                    if (!TextUtils.isEmpty(sumMoney() + "") && sumMoney() > 0) {
                        saveMoney();
                    }
                }

                break;
            case R.id.ll_power_apply_need_yes:
                iv_power_apply_need_yes.setImageDrawable(getResources().getDrawable(R.drawable.iv_power_apply_need_yes));
                iv_power_apply_need_no.setImageDrawable(getResources().getDrawable(R.drawable.iv_power_apply_need_no));
                type = 0;
                ll_power_operater_order_money_view.setVisibility(View.VISIBLE);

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
     * 说明:把出诊工时费发给服务端，保存成功后关闭
     */
    private void saveMoney() {
        // The amounts are read again at call time; for example type 0 with "50" and "30" sends
        // "0", "50", "30".
        new VisitMoneyTask(this, new NetRequetCallBack<BaseDomain>() {
            @Override
            public void onSuccess(ResponseInfo<BaseDomain> responseInfo, BaseDomain bean, boolean isSuccess, HttpException error, String message) {
                // Closes only when the request succeeded and error_code is "0000"; otherwise the
                // server message, or "保存失败", is shown.
                if (isSuccess && "0000".equals(bean.error_code)) {
                    finish();
                } else {
                    ToastAlone.showToast(MoneyListActivity.this, message == null ? "保存失败" : message, 1000);
                }
            }

            @Override
            public void onNetWorkerror(String message) {
                // The screen stays open, so the operator can save again.
                ToastAlone.showToast(MoneyListActivity.this, "网络错误", 1000);
            }
        }, order_id, type + "", timeMoney() + "", otherMoney() + "").exec();
    }

    private void playVoice(String path, String time) {
        // 开始播放
        File file = new File(path);
        // A missing file returns silently, with no message and no change to the voice view.
        if (!file.exists()) {
            return;
        }
        // Sends the pause command of the standard Android music service action so that other music
        // does not play over the recording.
        Intent music = new Intent("com.android.music.musicservicecommand");
        music.putExtra("command", "pause");
        this.sendBroadcast(music);
        try {
            // A newly created player is never playing, so the first tap always takes the play
            // branch below.
            if (mMediaPlayer == null)
                mMediaPlayer = new MediaPlayer();
            if (mMediaPlayer.isPlaying()) {
                rl_voice.stopPlay();
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            } else {
                rl_voice.startPlay();
                // reset lets a player that already finished be reused with a new source; prepare
                // runs synchronously on this thread.
                mMediaPlayer.reset();
                mMediaPlayer.setDataSource(path);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
                // The listener only stops the indicator and keeps the player, which onDestroy
                // later releases.
                mMediaPlayer
                        .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer mp) {

                                rl_voice.stopPlay();

                            }
                        });
            }

        } catch (Exception e) {
            // Any failure, such as an unreadable file or a failed prepare, resets the indicator
            // and shows a toast.
            rl_voice.stopPlay();
            ToastAlone.showToast(this, "语音播放失败", 1000);
        }

    }

    /**
     * Uses greenrobot EventBus's onEventMainThread convention, so delivery runs on the UI thread;
     * events with any other tag are ignored.
     */
    public void onEventMainThread(MessageEvent event) {
        if (event.getTag() == MessageEvent.MAINTAIN_DESCRIBE_TYPE) {
            final DescribeTypeBean describeTypeBean = (DescribeTypeBean) event.getObject();
            // Type 1 is a text description shown in place of the voice row; any other type is
            // treated as a recording.
            if (describeTypeBean.type == 1) {
                describeType = 1;
                tv_maintain_trouble_detail.setVisibility(View.VISIBLE);
                tv_maintain_trouble_detail.setText(describeTypeBean.content);
                rl_voicepicbottom.setVisibility(View.GONE);

            } else {
                describeType = 2;
                tv_maintain_trouble_detail.setVisibility(View.GONE);
                rl_voicepicbottom.setVisibility(View.VISIBLE);
                int time = describeTypeBean.time;
                String path = describeTypeBean.content;
                // Durations below 1 are shown as 1, so a reported 0 displays "1".
                if (time < 1) {
                    time = 1;
                }
                // Kept for playVoice, which plays this path when the voice row is tapped.
                voiceName = path;
                voiceTime = time + "";
                rl_voice.setVoiceTime(voiceTime);
                rl_voicepicbottom.setVisibility(View.VISIBLE);
            }

        }
    }
}
