/*
 * Decodes a raw GIF resource into a Movie and redraws it frame by frame, taking each frame's time
 * from the uptime clock. The first draw starts the clock, and each later draw requests another
 * frame until paused. Measuring uses the movie's own pixel size once a movie is loaded.
 */
package com.pelsazo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.pelsazo.R;

/**
 * 说明:播放 GIF 动画的 View (raw 资源)
 */
public class GifView extends View {

    private Movie mMovie;
    private long mStart;
    private boolean mPaused;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GifView);
        // 0 means no gif attribute, so no movie is loaded and the view measures and draws like a
        // plain View.
        int gif = a.getResourceId(R.styleable.GifView_gif, 0);
        mPaused = a.getBoolean(R.styleable.GifView_paused, false);
        a.recycle();
        if (gif != 0) {
            setMovieResource(gif);
        }
    }

    public void setMovieResource(int resId) {
        mMovie = Movie.decodeStream(getResources().openRawResource(resId));
        // Resets the clock so the next draw starts the new movie at its first frame; also clears
        // paused.
        mStart = 0;
        mPaused = false;
        requestLayout();
        invalidate();
    }

    public void setPaused(boolean paused) {
        mPaused = paused;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // The movie's own size is used and the measure specs are ignored.
            setMeasuredDimension(mMovie.width(), mMovie.height());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mStart == 0) {
            mStart = now;
        }
        // A zero duration, as a single-frame file can report, becomes 1000 so the modulo never
        // divides by zero.
        int duration = mMovie.duration() > 0 ? mMovie.duration() : 1000;
        // Elapsed time modulo the duration loops playback: duration 800 and 1900 ms elapsed gives
        // frame time 300.
        mMovie.setTime((int) ((now - mStart) % duration));
        mMovie.draw(canvas, 0, 0);
        // When paused no further frame is scheduled; mStart is kept, so after resuming, playback
        // continues as if it had never stopped.
        if (!mPaused) {
            postInvalidateOnAnimation();
        }
    }
}
