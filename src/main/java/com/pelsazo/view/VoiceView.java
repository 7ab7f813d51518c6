/*
 * Shows a voice message indicator by inflating view_voice into this RelativeLayout. While playing,
 * it swaps a static icon for an animated one, and it shows the clip length beside them. startPlay
 * and stopPlay toggle the two icons and start or stop the frame animation.
 */
package com.pelsazo.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelsazo.R;

/**
 * 自定义语音播放控件
 */
public class VoiceView extends RelativeLayout {
    private TextView tv_voice_time;
    private ImageView iv_voice_icon;
    private ImageView iv_voice_icon_anim;
    private AnimationDrawable animationDrawable;

    public VoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VoiceView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated children directly to this view.
        LayoutInflater.from(context).inflate(R.layout.view_voice, this);
        findViewId();
        initView();
    }

    private void findViewId() {
        iv_voice_icon = (ImageView) findViewById(R.id.iv_voice_icon);
        tv_voice_time = (TextView) findViewById(R.id.tv_voice_time);
        iv_voice_icon_anim = (ImageView) findViewById(R.id.iv_voice_icon_anim);
        // The animated ImageView's drawable must be an AnimationDrawable, or this cast throws
        // while the view is being constructed.
        animationDrawable=(AnimationDrawable)iv_voice_icon_anim.getDrawable();
        // Stopped so the animation is not running before startPlay is called.
        animationDrawable.stop();
    }

    private void initView() {
    }

    public void startPlay(){
        // INVISIBLE rather than GONE keeps both icons' space, so the layout does not shift when
        // playback starts or stops.
        iv_voice_icon.setVisibility(INVISIBLE);
        iv_voice_icon_anim.setVisibility(VISIBLE);
        animationDrawable.start();
    }
    public void stopPlay(){
        iv_voice_icon.setVisibility(VISIBLE);
        iv_voice_icon_anim.setVisibility(INVISIBLE);
        animationDrawable.stop();
    }
    public void setVoiceTime(String time){
        // Appends a double quote after the time, so "12" is shown as 12".
        tv_voice_time.setText(time+"\"");
    }
}
