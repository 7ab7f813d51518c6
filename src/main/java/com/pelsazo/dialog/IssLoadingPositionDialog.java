/*
 * A full-screen loading overlay plays the loading_position GifView animation above an optional
 * message. The animation is set on each show() and paused by dismiss(), cancel() and close().
 * close() hands the dismissal to the activity's UI thread, so it can be called from any thread,
 * and it does nothing once the activity is finishing.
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

public class IssLoadingPositionDialog extends Dialog {

	private TextView loadingText;
	private GifView gif_loading;

	private Activity mActivity;

	public IssLoadingPositionDialog(Activity mActivity) {
		super(mActivity, R.style.dialog_normal);
		this.mActivity = mActivity;
		setContentView(R.layout.loading_new);
		setProperty();
		setCancelable(true);
		gif_loading=(GifView) findViewById(R.id.gif_loading);
		loadingText=(TextView) findViewById(R.id.text);
	}

	public void setLoadingMessage(String loadString) {
		// Null or empty text is ignored, so the previous label stays.
		if (!TextUtils.isEmpty(loadString)) {
			loadingText.setText(loadString);
		}
	}

	@Override
	public void show() {
		super.show();
		// The animation resource is applied after super.show(), on every show.
		gif_loading.setMovieResource(R.raw.loading_position);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		gif_loading.setPaused(true);
		// After super.dismiss() isShowing is false, so close() does not dismiss again.
		close();

	}

	public void close() {
		if (!mActivity.isFinishing()) {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (IssLoadingPositionDialog.this.isShowing()) {
						gif_loading.setPaused(true);
						IssLoadingPositionDialog.this.dismiss();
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
		// The window takes the default display's full height and width.
		p.height = d.getHeight();
		p.width = d.getWidth();
		window.setAttributes(p);
	}

}
