/*
 * A full-screen loading overlay plays an animated GifView above an optional message. show() sets
 * the loading animation every time the dialog appears, and dismiss(), cancel() and close() pause
 * it, so it plays only while the dialog is visible. close() can be called from any thread because
 * it moves the dismissal onto the activity's UI thread.
 */
package com.pelsazo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.utils.ToastAlone;
import com.pelsazo.view.GifView;

public class IssLoadingDialog extends Dialog {

	private TextView loadingText;
	private GifView gif_loading;

	private Activity mActivity;

	public IssLoadingDialog(Activity mActivity) {
		super(mActivity, R.style.dialog_normal);
		this.mActivity = mActivity;
		setContentView(R.layout.loading_new);
		setProperty();
		setCancelable(true);
		gif_loading=(GifView) findViewById(R.id.gif_loading);
		loadingText=(TextView) findViewById(R.id.text);
		// Tapping the animation shows a toast with the text "onClick".
		gif_loading.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    ToastAlone.showToast(IssLoadingDialog.this.mActivity, "onClick", 2000);
			}
		});
	}

	public void setLoadingMessage(String loadString) {
		// Null or empty text is ignored, so the label keeps what it already shows.
		if (!TextUtils.isEmpty(loadString)) {
			loadingText.setText(loadString);
		}
	}

	@Override
	public void show() {
		super.show();
		// The movie resource is set again on every show, after the window is up.
		gif_loading.setMovieResource(R.raw.loading);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		gif_loading.setPaused(true);
		// When close() runs after super.dismiss(), it finds isShowing false and does not dismiss a
		// second time.
		close();

	}

	public void close() {
		if (!mActivity.isFinishing()) {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (IssLoadingDialog.this.isShowing()) {
						gif_loading.setPaused(true);
						IssLoadingDialog.this.dismiss();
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
		// Width and height come from the default display, so the dialog window spans the whole
		// screen.
		p.height = d.getHeight();
		p.width = d.getWidth();
		window.setAttributes(p);
	}

}
