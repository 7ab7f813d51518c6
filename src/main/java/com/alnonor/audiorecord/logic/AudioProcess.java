/*
 * Records microphone audio on a background thread into a raw file of 16-bit samples, which
 * DataOutputStream writes big-endian. For each buffer it also runs an in-place FFT and keeps the
 * largest bin value for getMaxAmplitude. The expected order is: initDraw sets the sample rate,
 * then start launches the thread and a 20-second timeout, then stop ends the loop, joins the
 * thread and reports the .mp3 name. After that, writeMP3 encodes the raw file and deletes it. The
 * flag, the file names and fenbei are shared between the caller and the record thread.
 */
package com.alnonor.audiorecord.logic;

import android.content.Context;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.util.Log;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.utils.MyTextUtils;
import com.pocketdigi.utils.FLameUtils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音处理
 */
public class AudioProcess {

	/**
	 * Volatile so that the record loop sees the false written by stop() on another thread.
	 */
	private volatile boolean isRecording = false;
	/**
	 * Set to the record directory by start and then extended by the record thread with a generated
	 * id plus ".raw"; writeMP3 and deleteRecords read it, so they belong after stop() has joined.
	 */
	private String AudioName;
	private TimeOutTask mOutTask;
	private Timer mTimer;
	private String MP3Name;
	private Thread mRecordThread;
	private static AudioProcess recordInstance;

	public void initDraw(Context context, int frequence) {
		this.mContext = context;
		this.frequence = frequence;
	}

	/**
	 * Every call resets both names to the bare directory, so each recording gets a fresh id.
	 */
	public void start(AudioRecord audioRecord, int minBufferSize) {
		isRecording = true;
		AudioName = PelsaZoApplication.RECORD_PATH;
		MP3Name = PelsaZoApplication.RECORD_PATH;
		mRecordThread = new RecordThread(audioRecord, minBufferSize);
		mRecordThread.start();
		startTimer();
	}

	/**
	 * Waits for the record thread to close the raw file. The listener gets the .mp3 name at once;
	 * the file is only written when writeMP3() runs later.
	 */
	public void stop() {
		// The loop ends only after the read in progress returns; join then waits until the stream
		// is closed and the AudioRecord released.
		isRecording = false;
		try {
			mRecordThread.join();
		} catch (InterruptedException e) {
		}
		if (mRecordListener != null) {
			mRecordListener.onRecorded(MP3Name);
		}
		mTimer.cancel();
	}

	/**
	 * Rewritten by the record thread once per buffer.
	 */
	private int fenbei = 0;

	/*写入MP3文件*/
	public void writeMP3() {
		File file = new File(AudioName);
		if (file.exists()) {
			// Uses frequence from initDraw, which stays 0 if initDraw was never called.
			FLameUtils lameUtils = new FLameUtils(1, frequence, 96);
			lameUtils.raw2mp3(AudioName, MP3Name);
			deleteRecords();
		}
	}

	public int frequence = 0;

	Context mContext;

	/**
	 * Recomputed per buffer as the largest power of two not above the count read.
	 */
	private int length = 256;// 采样大小

	/**
	 * 录制
	 */
	class RecordThread extends Thread {

		private AudioRecord audioRecord;
		private int minBufferSize;

		public RecordThread(AudioRecord audioRecord, int minBufferSize) {
			super();
			this.audioRecord = audioRecord;
			this.minBufferSize = minBufferSize;
		}

		public void run() {

			DataOutputStream fos = null;
			try {
				short[] buffer = new short[minBufferSize];
				audioRecord.startRecording();
				String temp = MyTextUtils.buildID();
				AudioName = AudioName + temp + ".raw";
				MP3Name = MP3Name + temp + ".mp3";
				File file = new File(AudioName);
				if (file.exists()) {
					file.delete();
					file.createNewFile();
				}
				fos = new DataOutputStream(
						new BufferedOutputStream(new FileOutputStream(file)));
				while (isRecording) {
					// read gives the number of shorts filled; for a zero or negative result
					// nothing is written, up2int returns 0 and fft returns at once, so fenbei ends
					// at 0.
					int res = audioRecord.read(buffer, 0, minBufferSize);
					for (int i = 0; i < res; i++) {
						fos.writeShort(buffer[i]);
					}

					// For example, res = 1000 gives length 512, so only the first 512 samples
					// reach the FFT.
					length = up2int(res);
					short[] tmpBuf = new short[length];

					System.arraycopy(buffer, 0, tmpBuf, 0, length);
					Complex[] complexs = new Complex[length];
					for (int i = 0; i < length; i++) {
						complexs[i] = new Complex(tmpBuf[i]);
					}
					fft(complexs, length);
					fenbei = 0;
					// Takes the maximum over all length bins of the transformed buffer.
					for (int i = 0; i < length; i++)
						fenbei = Math.max(fenbei, complexs[i].getIntValues());
				}
				try {
					fos.close();// 关闭写入流
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Only the normal path stops the recorder; the catch below just closes the stream
				// and releases it.
				audioRecord.stop();
				audioRecord.release();// 释放资源
				audioRecord = null;
			} catch (Exception e) {
				Log.i("Rec E", e.toString());
				// 出错时也关闭写入流、释放麦克风
				try {
					if (fos != null)
						fos.close();
				} catch (Exception e1) {
				}
				if (audioRecord != null)
					audioRecord.release();
			}
			super.run();
		}

	}

	/**
	 * 对传入的int值前提取一个二次幂的大小
	 */
	private int up2int(int iint) {
		// Doubles ret until it passes iint, then halves it: 1000 goes 1…1024 and returns 512, 512
		// also returns 512, and 0 returns 0.
		int ret = 1;
		while (ret <= iint)
			ret = ret << 1;
		return ret >> 1;
	}

	public static final float pi = 3.1415925F;

	private AudioTrack track = null;

	/**
	 * 算法核心
	 */
	public void fft(Complex[] xin, int N) {

		// 少于两个点时无需变换，下面求级数的循环也不会结束
		if (N < 2) {
			return;
		}
		// Counts the stages m = log2(N) by halving, e.g. N = 256 gives m = 8; this needs N to be a
		// power of two.
		int f = N;
		int i, it, k, l = 0, j = 0;
		Complex t;
		Complex w = new Complex();
		Complex wp = new Complex();
		int m = 0;
		int n2 = N / 2;
		while (true) {
			f = f / 2;
			m++;
			if (f == 1)
				break;
		}
		int nm = N - 2;
		/* 倒序 */
		j = n2;
		for (i = 1; i <= nm; i++) {
			if (i < j) {
				t = xin[j];
				xin[j] = xin[i];
				xin[i] = t;
			}
			k = n2;

			while (k <= j) {
				j = j - k;
				k = k / 2;
			}
			j = j + k;
		}
		// Each stage l merges blocks of size le = 2^l, pairing element i with i + B, where B is
		// half a block.
		for (l = 1; l <= m; l++) {
			int le = (int) Math.pow(2, l);
			int le1 = le + 1;
			int B = le / 2;
			for (j = 0; j < B; j++) {
				// The twiddle angle is 2π·j/le, and w is set to cos minus i·sin of that angle.
				float p = 6.283185f / le;
				float lf = p * j;
				w.real = Math.cos(lf);
				w.image = Math.sin(lf) * -1;
				for (i = j; i < N; i = i + le) {
					it = i + B;
					// Combines xin[i] and xin[it] with w and writes both results back in place, so
					// the input array is overwritten.
					Complex tt = xin[it].cc(w);
					xin[it] = xin[i].cut(tt);
					xin[i] = xin[i].sum(tt);
				}
			}
		}
	}

	/*删除raw*/

	public boolean deleteRecords() {
		// Returns false when there is no raw file, for example when writeMP3 already removed it.
		File file = new File(AudioName);
		if (!file.exists()) {
			return false;
		}
		return file.delete();
	}

	/**
	 * 启动定时器
	 */
	private void startTimer() {
		// Cancels any earlier pending timeout before a new one is scheduled 20000 ms ahead.
		if (mTimer != null && mOutTask != null) {
			mOutTask.cancel();
		}
		mOutTask = new TimeOutTask();
		mTimer = new Timer();
		mTimer.schedule(mOutTask, 1000 * 20);
	}

	/**
	 * 超时用时
	 */
	class TimeOutTask extends TimerTask {
		@Override
		public void run() {
			// Runs on the Timer's own thread, not on the caller's.
			mRecordListener.timeout();
		}
	}

	/**
	 * Lazily creates the one shared instance, with a second check inside the lock so that two
	 * racing callers create only one.
	 */
	public static AudioProcess getInstance() {
		if (recordInstance == null) {
			synchronized (AudioProcess.class) {
				if (recordInstance == null)
					recordInstance = new AudioProcess();
			}
		}
		return recordInstance;
	}

	public void setOnRecordListener(OnRecordListener listener) {
		mRecordListener = listener;
	}

	public OnRecordListener mRecordListener;

	public interface OnRecordListener {
		public void onRecorded(String string);

		public void timeout();
	}

	/**
	 * Loudest FFT bin of the latest buffer, or 0 before the first buffer is processed.
	 */
	public int getMaxAmplitude() {
		return fenbei;
	}

}
