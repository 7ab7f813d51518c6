/*
 * Keeps one shared instance that passes one-shot and repeating alarms to the system AlarmManager
 * and records each PendingIntent so the alarms can be cancelled later. getInstance must first be
 * called with a non-null context; later calls return that same instance and ignore their argument.
 * set and setRepeating record intents in the general list. setBackupRepeating records them in both
 * lists, so releaseAllTask cancels backup alarms too, while releaseBackup cancels only those.
 */
package com.pelsazo.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AlarmUtils {

	// 定时唤醒器
	private static AlarmManager mAlarmManager;

	// 本类的实例
	private static AlarmUtils instance;

	// 所有定时唤醒任务
	private static List<PendingIntent> mIntents = new ArrayList<PendingIntent>();

	// 备份Service相关的任务
	private static List<PendingIntent> backupIntents = new ArrayList<PendingIntent>();

	private AlarmUtils(Context context) {
		// The context is used only here. The AlarmManager is kept in a static field that all later
		// calls share.
		mAlarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	public static AlarmUtils getInstance(Context context) {
		if (instance == null) {
			if (context == null)
				throw new IllegalArgumentException("The argument context can't be null!!!");
			instance = new AlarmUtils(context);
		}
		return instance;
	}

	/**
	 * 向系统发出定时唤醒
	 * 
	 * @param type
	 *            唤醒系统的类型
	 * @param triggerAtTime
	 *            唤醒时间
	 * @param operation
	 *            唤醒时加载的组件
	 */
	public void set(int type, long triggerAtTime, PendingIntent operation) {
		// Skipping an intent already in the list keeps each cancel loop to one pass per intent.
		// The alarm is still sent again, and AlarmManager replaces an earlier alarm for a matching
		// intent.
		if (!mIntents.contains(operation))
			mIntents.add(operation);
		mAlarmManager.set(type, triggerAtTime, operation);
	}

	/**
	 * 向系统发出定时循环唤醒
	 * 
	 * @param type
	 *            唤醒系统的类型
	 * @param triggerAtTime
	 *            唤醒时间
	 * @param intervalMillis
	 *            循环周期时间
	 * @param operation
	 *            唤醒时加载的组件
	 */
	public void setRepeating(int type, long triggerAtTime, long intervalMillis, PendingIntent operation) {
		if (!mIntents.contains(operation))
			mIntents.add(operation);
		mAlarmManager.setRepeating(type, triggerAtTime, intervalMillis, operation);
	}

	/**
	 * 向系统发出定时循环唤醒,此处单独做一个list存储是为了与service相关的任务进行备份
	 * 
	 * @param type
	 *            唤醒系统的类型
	 * @param triggerAtTime
	 *            唤醒时间
	 * @param intervalMillis
	 *            循环周期时间
	 * @param operation
	 *            唤醒时加载的组件
	 */
	public void setBackupRepeating(int type, long triggerAtTime, long intervalMillis, PendingIntent operation) {
		// Only the first backup registration adds the intent. It also goes into the general list
		// unless setRepeating already put it there.
		if (!backupIntents.contains(operation)) {
			backupIntents.add(operation);
			if (!mIntents.contains(operation))
				mIntents.add(operation);
		}
		mAlarmManager.setRepeating(type, triggerAtTime, intervalMillis, operation);
	}

	/**
	 * 释放所有任务
	 */
	public void releaseAllTask() {
		// Cancelled intents stay in both lists, so a later call cancels them again.
		for (PendingIntent pi : mIntents)
			mAlarmManager.cancel(pi);
	}

	/**
	 * 释放service相关的备份任务
	 */
	public void releaseBackup() {
		for (PendingIntent pi : backupIntents)
			mAlarmManager.cancel(pi);
	}
}
