/*
 * Narrows the twelve indices down to one through repeated yes or no answers. fillin_shenxiao draws
 * six distinct indices into curintegerHashSet and shows their images; each click marks one group
 * as excluded in shenxiaostate, then get_shenxiao counts what is left. If exactly one index
 * remains it goes to ResultActivity as the "intresid" extra; otherwise a new six are drawn and the
 * loop repeats.
 */
package com.belrivex.shengxiao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.five.adwoad.AdwoAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

public class MainActivity extends ActionBarActivity {

	private static final String TAG = "MainActivity";

	private SimpleAdapter adapterSimple;
	private GridView gridView;
	/**
	 * Per-index state where 0 means still possible and 2 means excluded; being static it outlives
	 * one activity instance, which is why onCreate zeroes it.
	 */
	private static int[] shenxiaostate;
	private MainActivity mMyself;
	/**
	 * The six indices shown in the current round; both click handlers only test membership against
	 * it.
	 */
	HashSet<Integer> curintegerHashSet = new HashSet<Integer>();
	static {
		shenxiaostate =new int[Const.SHENXIAOCOUNT];
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		
		mMyself = this;
		Log.i(TAG, "onCreate");

		for (int i = 0; i < Const.SHENXIAOCOUNT; i++) {
			shenxiaostate[i] = 0;
		}
		gridView = (GridView) findViewById(R.id.gridView1);
		fillin_shenxiao();
        RelativeLayout adwolayout = (RelativeLayout) findViewById(R.id.adwolayout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        AdwoAdView.setBannerMatchScreenWidth(true);
        AdwoAdView adView = new AdwoAdView(this, Const.Adwo_PID,
            false, 40);
        adwolayout.addView(adView,params);

		ImageButton buttonyes = (ImageButton) findViewById(R.id.buttonyes);
		ImageButton buttonno = (ImageButton) findViewById(R.id.buttonno);

		buttonyes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Yes keeps the shown six as candidates by excluding every index not on screen;
				// exclusions are never undone here, so candidates only shrink until get_shenxiao
				// resets.
				for (int i = 0; i < Const.SHENXIAOCOUNT; i++) {
					if (!curintegerHashSet.contains(i)) {
						shenxiaostate[i] = 2;
					}
				}
				int lastshenxiao = get_shenxiao();

				// SHENXIAOCOUNT (all excluded, state just reset) or SHENXIAOCOUNT + 1 (several
				// left) means no answer yet, so a fresh six are drawn; any smaller value is the
				// one remaining index.
				if (lastshenxiao >= Const.SHENXIAOCOUNT) {
					fillin_shenxiao();

				} else {
					Intent intent = new Intent();
					intent.setClass(mMyself, ResultActivity.class);
			        intent.putExtra("intresid", lastshenxiao);
					startActivity(intent);
				}
			}
		});

		buttonno.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// No drops the shown six. Example: shown 0-5 then No leaves 6-11; if the next grid
				// shows 2,4,6,7,8,9 and Yes follows, only 6 to 9 remain.
				for (int i = 0; i < Const.SHENXIAOCOUNT; i++) {
					if (curintegerHashSet.contains(i)) {
						shenxiaostate[i] = 2;
					}
				}
				int lastshenxiao = get_shenxiao();

				if (lastshenxiao >= Const.SHENXIAOCOUNT) {
					fillin_shenxiao();
				} else {
					Intent intent = new Intent();
					intent.setClass(mMyself, ResultActivity.class);
			        intent.putExtra("intresid", lastshenxiao);
					startActivity(intent);
				}
			}
		});
	}

	private static final int UPDATE_GRID = 01;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == R.id.action_settings) {
            Intent intent = new Intent();
            intent.setClass(mMyself, AboutActivity.class);
            startActivity(intent);

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	// 只剩一个生肖时返回它；全部排除时重置并返回 SHENXIAOCOUNT；否则返回 SHENXIAOCOUNT + 1
	private int get_shenxiao() {

		int counter = 0;
		int curshenxiao = Const.SHENXIAOCOUNT;
		for (int i = 0; i < Const.SHENXIAOCOUNT; i++) {
			if (shenxiaostate[i] != 2) {
				counter++;
				curshenxiao = i;
			}
		}
		// Nothing is left to offer, so the state is cleared for a fresh start and the caller
		// redraws.
		if (counter == 0) {
			for (int i = 0; i < Const.SHENXIAOCOUNT; i++) {
				shenxiaostate[i] = 0;
			}
			return Const.SHENXIAOCOUNT;
		} else if (counter == 1) {
			if (curshenxiao < Const.SHENXIAOCOUNT)
				return curshenxiao;
			else
				return Const.SHENXIAOCOUNT + 1;
		} else {
			return Const.SHENXIAOCOUNT + 1;
		}

	}

/**
 * A placeholder fragment containing a simple view.
 */
public static class PlaceholderFragment extends Fragment {

    public PlaceholderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container,
                false);
        return rootView;
    }
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        finish();
        return false;
    }
    return super.onKeyDown(keyCode, event);
}
private Handler myHandler = new Handler() {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case UPDATE_GRID:

			gridView.invalidate();
			break;

		}
	}
};
	/**
	 * Draws six distinct random indices from all twelve, including already excluded ones, and
	 * binds their Rdrawid images to the grid through a new SimpleAdapter.
	 */
	private void fillin_shenxiao() {

		Random random = new Random();
		ArrayList<HashMap<String, Object>> listItems =
				new ArrayList<HashMap<String, Object>>();
		String[] from = {"item"};
		int[] to = {R.id.item_imageView};

		curintegerHashSet.clear();
		// A repeated draw is ignored and retried; six must stay at or below SHENXIAOCOUNT or this
		// loop never ends.
		while (curintegerHashSet.size() < 6) {
			int randomInt = random.nextInt(Const.SHENXIAOCOUNT);
			if (!curintegerHashSet.contains(randomInt)) {
				curintegerHashSet.add(randomInt);
			}
		}

		for (int i = 0; i < 6; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// Grid order follows the set's iteration order rather than draw order, which is
			// harmless because the clicks only use membership.
			map.put("item", Const.Rdrawid[(Integer) curintegerHashSet.toArray()[i]]);
			listItems.add(map);
		}
		adapterSimple = new SimpleAdapter(this, listItems,
				R.layout.grid_item, from, to);

		gridView.setAdapter(adapterSimple);
		adapterSimple.notifyDataSetInvalidated();

	}
}
