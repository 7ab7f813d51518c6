/*
 * Shows short messages from any thread by posting each request to the activity's UI thread. One
 * static Toast is reused, so a new message replaces the one on screen instead of queuing behind
 * it. The four overloads differ only in taking a string resource or plain text, and in whether
 * they set gravity.
 */
package com.pelsazo.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * 复用同一个Toast，并在UI线程中显示
 */
public class ToastAlone {
	/**
	 * Created lazily by whichever overload runs first, then shared by all four.
	 */
	private static Toast mToast = null;
	private ToastAlone() {

	}

	public static void showToast(final Activity ctx, final int stringid,
			final int lastTime) {

		// runOnUiThread runs the task at once when already on the UI thread and otherwise posts
		// it.
		ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (mToast == null) {
						// Uses the application context, so the cached Toast does not hold a
						// reference to this activity.
						mToast = Toast.makeText(ctx.getApplicationContext(),
								stringid, lastTime);
					}
					// The cached Toast is reused; its text and duration are set on every call.
					mToast.setText(stringid);
					// lastTime is passed straight to Toast as its duration, normally
					// Toast.LENGTH_SHORT or LENGTH_LONG.
					mToast.setDuration(lastTime);
					mToast.show();
				} catch (Exception e) {

				}
			}
		});

	}

	public static void showToast(final Activity ctx, final String tips,
			final int lastTime) {

		ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (mToast == null) {
						mToast = Toast.makeText(ctx.getApplicationContext(),
								tips, lastTime);
					}
					mToast.setText(tips);
					mToast.setDuration(lastTime);
					mToast.show();
				} catch (Exception e) {

				}
			}
		});

	}

	public  static void showToast(final Activity ctx,final int gravity, final int stringid, final int lastTime) { 
		  
		ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (mToast == null) {
						mToast = Toast.makeText(
								ctx.getApplicationContext(),stringid, lastTime);
					}
					mToast.setText(stringid);
					mToast.setDuration(lastTime);
					// Gravity stays set on the shared Toast, and the overloads without gravity
					// never reset it, so later toasts keep this position.
					mToast.setGravity(gravity, 0, 0);
					mToast.show();
				} catch (Exception e) {

				}
			}
		});


	} 
	
	public  static void showToast(final Activity ctx,final int gravity, final String text, final int lastTime) { 
		  
		ctx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (mToast == null) {
						mToast = Toast.makeText(
								ctx.getApplicationContext(),text, lastTime);
					}
					mToast.setText(text);
					mToast.setDuration(lastTime);
					mToast.setGravity(gravity, 0, 0);
					mToast.show();
				} catch (Exception e) {

				}
			}
		});


	} 

}
