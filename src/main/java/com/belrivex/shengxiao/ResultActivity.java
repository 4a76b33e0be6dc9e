/*
 * Shows the outcome for the index received as "intresid": the text is set at once, then a one-shot
 * animation runs through every RdrawidM frame, after which the chosen image is shown and the
 * button and text are made visible. The button goes back to MainActivity.
 */
package com.belrivex.shengxiao;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.five.adwoad.AdwoAdView;

public class ResultActivity extends ActionBarActivity {

    private static final String TAG = "ResultActivity";
	private ImageView animationIV;
	private Button bt1;
	private TextView textresult;
	private ResultActivity mMyself;
	private AnimationDrawable animationDrawable,anim;
	private int duration = 0;
	int resid ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);

		mMyself = this;
		Intent it = getIntent();
		// Defaults to 0 when the extra is absent; MainActivity only sends 0 to 11, keeping the
		// Rtextid and RdrawidM lookups in range.
		resid = it.getIntExtra("intresid", 0);
		animationIV = (ImageView) findViewById(R.id.ImageView1);
		bt1 = (Button) findViewById(R.id.button1);
		textresult = (TextView) findViewById(R.id.TextViewresult);
		textresult.setText(Const.Rtextid[resid]);

		bt1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(mMyself, MainActivity.class);
				// When MainActivity is already in the task, the activities above it are cleared,
				// so this screen does not stay behind it.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
        RelativeLayout adwolayout = (RelativeLayout) findViewById(R.id.adwolayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        AdwoAdView.setBannerMatchScreenWidth(true);
       AdwoAdView adView = new AdwoAdView(mMyself, Const.Adwo_PID,
            false, 40);
        adwolayout.addView(adView,params);

	}

	/**
	 * Runs on every focus change, gain or loss, rebuilding and restarting the animation each time.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		anim = new AnimationDrawable();
		for (int i = 0; i < Const.SHENXIAOCOUNT; i++) {
			Drawable frame = getResources().getDrawable(Const.RdrawidM[i]);
			anim.addFrame(frame, 150);
			// 加入到animation，并设置每张图片之间停留的时间
		}
		anim.setOneShot(true);
		animationIV.setBackgroundDrawable(anim);
		animationIV.setImageDrawable(anim);
		anim.start();
		duration = 0;
		// Total play time: 12 frames of 150 ms give 1800 ms, and the reveal is posted 200 ms after
		// that, at 2000 ms.
		for(int i = 0; i< anim.getNumberOfFrames();i++){
			duration += anim.getDuration(i);
		}
		Log.i(TAG, "duration="+duration);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Log.i(TAG, "onWindowFocusChanged");
				bt1.setVisibility(View.VISIBLE);
				textresult.setVisibility(View.VISIBLE);
				// Background and image both held the animation, so both are cleared before the
				// single RdrawidM image for resid is set.
				animationIV.setBackgroundDrawable(null);
				animationIV.setImageDrawable(null);
				animationIV.setImageResource(Const.RdrawidM[resid]);
			}
		}, duration+200);
	}

}
