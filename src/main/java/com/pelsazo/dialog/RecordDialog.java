/*
 * A press-and-hold voice recorder dialog. Holding ll_record captures microphone audio through the
 * shared AudioProcess, a RecordView meter refreshes every 100 ms, and releasing either discards or
 * saves the take. The touch listener, the meter runnable and the AudioProcess callbacks share
 * state through fields: time holds the press timestamp and then the elapsed milliseconds,
 * istimeout marks a take that AudioProcess ended, and recordName is filled by onRecorded. A
 * release of at least one second writes an MP3 and passes its length and name to the
 * FeedbackListener. The close button works only after closeDialog() has been called.
 */
package com.pelsazo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alnonor.audiorecord.logic.AudioProcess;
import com.pelsazo.R;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.RecordView;

import java.io.File;

public class RecordDialog extends Dialog {
	private Activity context;
	private Button btnClose;
	private LinearLayout llRecord;
	private RecordView recordView;
	private AudioProcess mAudioProcess;
	public OnStartRecordListener mStartRecordListener;
	/**
	 * Sample rate in Hz, passed both to AudioRecord and to AudioProcess.frequence.
	 */
	static int frequency = 8000;
	static final int channelConfiguration = AudioFormat.CHANNEL_CONFIGURATION_MONO;
	static final int audioEncodeing = AudioFormat.ENCODING_PCM_16BIT;
	int minBufferSize;
	/**
	 * Set by the AudioProcess timeout callback and reset on each press. While it is true, the
	 * meter stops rescheduling and a release saves nothing.
	 */
	private boolean istimeout = false;
	private long time = 0l;
	private String recordTime;
	private String recordName;

	/**
	 * Bound to the thread that builds the dialog. The timeout toast and the meter updates run
	 * there.
	 */
	private final Handler mHandler = new Handler();
	private FeedbackListener mFeedbackListener;

	public void setFeedbackListener(FeedbackListener feedbackListener) {
		mFeedbackListener = feedbackListener;
	}

	public interface OnStartRecordListener {
		void onStartRecord(File file);
	}

	public interface FeedbackListener {
		void sendRecords(String recordLength, String recordName);
	}

	public RecordDialog(Activity context) {
		super(context, R.style.dialog_menu);
		this.context = context;
		init();
	}

	/**
	 * 实例化控件，按钮，dialog
	 */
	private void init() {
		// The views are looked up before record() runs, because record() attaches its touch
		// listener to llRecord.
		mAudioProcess = AudioProcess.getInstance();
		setContentView(R.layout.dialog_record);
		btnClose = (Button) findViewById(R.id.btn_close);
		llRecord = (LinearLayout) findViewById(R.id.ll_record);
		recordView = (RecordView) findViewById(R.id.record_view);
		setProperty();
		record();
		recordName = "";
		recordTime = "";
		mAudioProcess.setOnRecordListener(new AudioProcess.OnRecordListener() {

			@Override
			public void onRecorded(String recordName) {
				RecordDialog.this.recordName=recordName;
			}

			@Override
			public void timeout() {
				// The toast is posted through mHandler, so it appears on the dialog's thread
				// whatever thread calls timeout().
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						ToastAlone
								.showToast(
										context,
										context.getResources()
												.getString(
														R.string.record_timeout),
										1000);
					}
				});
				// The flag makes the next ACTION_UP skip both the too-short branch and the save
				// branch. The meter loop is stopped, and the recording is stopped and deleted.
				istimeout = true;
				mHandler.removeCallbacks(mUpdateVUMetur);
				mAudioProcess.stop();
				mAudioProcess.deleteRecords();
			}
		});
	}

	/*
	 * 设置窗口的大小
	 */

	private void setProperty() {
		Window window = getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		Display d = this.getWindow().getWindowManager().getDefaultDisplay();

		p.height = d.getHeight();
		p.width = d.getWidth();
		window.setAttributes(p);

	}

	/**
	 * getter
	 * 
	 * @return 关闭按钮
	 */
	public Button getBtnClose() {
		return btnClose;
	}

	/**
	 * getter
	 * 
	 * @return 录音点击框
	 */
	public LinearLayout getLlRecord() {
		return llRecord;
	}

	/**
	 * 关闭按钮点击事件
	 */
	public void closeDialog() {
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RecordDialog.this.dismiss();
			}
		});
	}

	/**
	 * 录音点击框按下弹起事件
	 */
	public void record() {

		llRecord.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// If AudioRecord cannot be created or opened (a busy microphone or a missing
					// permission leaves it uninitialized), nothing starts and the dialog closes.
					try {
						// The buffer is the minimum that AudioRecord accepts for 8000 Hz mono
						// 16-bit PCM.
						minBufferSize = AudioRecord
								.getMinBufferSize(frequency,
										channelConfiguration, audioEncodeing);
						AudioRecord audioRecord = new AudioRecord(
								MediaRecorder.AudioSource.MIC, frequency,
								channelConfiguration, audioEncodeing,
								minBufferSize);
						if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
							throw new IllegalStateException("AudioRecord not initialized");
						}
						mAudioProcess.frequence = frequency;
						mAudioProcess.start(audioRecord, minBufferSize);
					} catch (Exception e) {
						ToastAlone.showToast(context, "录音失败，请检查麦克风", 1000);
						RecordDialog.this.dismiss();
						return true;
					}
					// Reset so that a new press after an earlier timeout records normally.
					istimeout = false;
					updateVUMeterView();// 更新显示
					time = System.currentTimeMillis();

					break;
				case MotionEvent.ACTION_UP:
					// A release 3500 ms after the press gives time 3500 and recordTime "3",
					// because integer division truncates.
					time = System.currentTimeMillis() - time;
					recordTime = "" + time / 1000;
					// A release after a timeout, or at 20000 ms or later, saves nothing here.
					if (istimeout || time >= 1000 * 20) {
						break;
					}
					mHandler.removeCallbacks(mUpdateVUMetur);
					// A take under one second is stopped without writeMP3, and the dialog closes.
					if (time < 1000) {
						ToastAlone
								.showToast(
										context,
										context.getResources().getString(
												R.string.record_too_short),
										1000);
						mAudioProcess.stop();
						RecordDialog.this.dismiss();
						return false;
					} else {
						// Stopping waits 100 ms after release. mFeedbackListener is called without
						// a null check, so setFeedbackListener must have been called before any
						// release of one second or more.
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								mAudioProcess.stop();// 停止录音
								mAudioProcess.writeMP3();// 生成文件
								mFeedbackListener.sendRecords(recordTime,
										recordName);
								RecordDialog.this.dismiss();
							}
						}, 100);
					}
					break;
				}
				// Returning true consumes ACTION_DOWN, so the view keeps delivering the later
				// ACTION_UP to this listener.
				return true;
			}
		});

	}

	/**
	 * 更新View
	 */
	private void updateVUMeterView() {
		int meterSize = mAudioProcess.getMaxAmplitude();
		// The amplitude is capped for the meter: 57 becomes 30, while 12 stays 12.
		if (meterSize >= 30) {
			meterSize = 30;
		}

		recordView.setData(meterSize);

		if (!istimeout) {
			// The meter reschedules itself every 100 ms until a timeout, or until a release
			// removes the callback.
			mHandler.postDelayed(mUpdateVUMetur, 100);
		}
	}

	private Runnable mUpdateVUMetur = new Runnable() {
		public void run() {
			updateVUMeterView();
		}
	};
}
