/*
 * A full-screen loading overlay plays the loading GifView animation above an optional message.
 * show() sets the animation each time the dialog appears, and every way of closing pauses it.
 * close() hands the dismissal to the activity's UI thread and skips it while the activity is
 * finishing, so it can be called from background threads.
 */
package com.pelsazo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.view.GifView;

public class LoadingDialog extends Dialog {

	private TextView loadingText;
	private GifView gif_loading;

	private Activity mActivity;

	public LoadingDialog(Activity mActivity) {
		super(mActivity, R.style.dialog_normal);
		this.mActivity = mActivity;
		setContentView(R.layout.loading_new);
		setProperty();
		setCancelable(true);
		gif_loading=(GifView) findViewById(R.id.gif_loading);
		loadingText=(TextView) findViewById(R.id.text);
	}

	public void setLoadingMessage(String loadString) {
		// Null or empty text leaves the current label unchanged.
		if (!TextUtils.isEmpty(loadString)) {
			loadingText.setText(loadString);
		}
	}

	@Override
	public void show() {
		super.show();
		gif_loading.setMovieResource(R.raw.loading);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		gif_loading.setPaused(true);
		// Because the dialog is no longer showing here, the dismiss inside close() is skipped,
		// which ends the chain.
		close();

	}

	public void close() {
		if (!mActivity.isFinishing()) {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (LoadingDialog.this.isShowing()) {
						gif_loading.setPaused(true);
						LoadingDialog.this.dismiss();
					}
				}
			});
		}
	}

	@Override
	public void cancel() {
		super.cancel();
		gif_loading.setPaused(true);
	}

	/*
	 * 设置窗口的大小
	 */
	private void setProperty() {
		Window window = getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		Display d = this.getWindow().getWindowManager().getDefaultDisplay();
		// The window is sized to the full default display.
		p.height = d.getHeight();
		p.width = d.getWidth();
		window.setAttributes(p);
	}

}
