/*
 * Robolectric tests drive the guessing game through its views: they click the yes or no button and
 * read the grid adapter to learn which animals are shown. The helper methods turn each grid item
 * back into an animal index and press a button, so the game tests loop on answer, read the grid,
 * then check for a started activity. The other tests check the result screen's timed reveal and
 * its play-again button, the menu path to the about screen and the back key.
 */
package com.belrivex.shengxiao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.five.adwoad.AdwoAdView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ShengxiaoTest {

	/**
	 * Matches each grid item's drawable id against Const.Rdrawid to recover animal indices; an
	 * item matching no index adds nothing, so the set can be smaller than the adapter count.
	 */
	private static Set<Integer> shown(MainActivity main) {
		ListAdapter adapter = ((GridView) main.findViewById(R.id.gridView1)).getAdapter();
		Set<Integer> animals = new HashSet<Integer>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each adapter item must be a Map whose "item" key holds an Integer drawable id, or
			// the casts throw.
			int drawable = (Integer) ((Map<?, ?>) adapter.getItem(i)).get("item");
			for (int a = 0; a < Const.SHENXIAOCOUNT; a++) {
				if (Const.Rdrawid[a] == drawable) animals.add(a);
			}
		}
		return animals;
	}

	private static void answer(MainActivity main, boolean yes) {
		main.findViewById(yes ? R.id.buttonyes : R.id.buttonno).performClick();
	}

	@Test
	public void startShowsSixAnimalsAdAndButtons() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(6, ((GridView) main.findViewById(R.id.gridView1)).getAdapter().getCount());
		assertEquals(6, shown(main).size());
		assertTrue(((RelativeLayout) main.findViewById(R.id.adwolayout)).getChildAt(0) instanceof AdwoAdView);
		assertNotNull(main.findViewById(R.id.buttonyes));
		assertNotNull(main.findViewById(R.id.buttonno));
	}

	@Test
	public void truthfulAnswersEndOnTheAnimal() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		int mine = 5;
		Intent result = null;
		// Answers truthfully for animal 5 until an activity is started, with the 500-round cap
		// bounding the loop.
		for (int round = 0; round < 500 && result == null; round++) {
			answer(main, shown(main).contains(mine));
			result = shadowOf(main).getNextStartedActivity();
		}
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		// The "intresid" extra carries the chosen animal's index, here 5.
		assertEquals(mine, result.getIntExtra("intresid", -1));
	}

	@Test
	public void rulingOutAllTwelveStartsAFreshRound() {
		// A round can narrow to a single candidate instead of none, so such attempts are dropped
		// and a fresh activity is tried.
		for (int attempt = 0; attempt < 100; attempt++) {
			MainActivity main = Robolectric.setupActivity(MainActivity.class);
			Set<Integer> left = new HashSet<Integer>();
			for (int a = 0; a < Const.SHENXIAOCOUNT; a++) left.add(a);
			while (left.size() > 1) {
				Set<Integer> in = shown(main), out = new HashSet<Integer>(left);
				out.removeAll(in);
				in.retainAll(left);
				// Answers so the candidates become empty when the grid shows none or all of them;
				// otherwise it keeps the larger part, e.g. 4 in versus 2 out answers yes, to keep
				// rounds going.
				boolean yes = !out.isEmpty() && (in.isEmpty() || in.size() >= out.size());
				ListAdapter before = ((GridView) main.findViewById(R.id.gridView1)).getAdapter();
				answer(main, yes);
				left = yes ? in : out;
				// Contradictory answers must start no activity, replace the adapter and show six
				// new animals.
				if (left.isEmpty()) {
					assertNull(shadowOf(main).getNextStartedActivity());
					assertNotSame(before, ((GridView) main.findViewById(R.id.gridView1)).getAdapter());
					assertEquals(6, shown(main).size());
					return;
				}
			}
			// Drains the result intent of a discarded attempt.
			shadowOf(main).getNextStartedActivity();
		}
		fail("never ruled out all twelve");
	}

	@Test
	public void resultNamesTheAnimalAfterTheAnimation() {
		Intent intent = new Intent().putExtra("intresid", 5);
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().windowFocusChanged(true).get();
		TextView text = (TextView) result.findViewById(R.id.TextViewresult);
		ImageView image = (ImageView) result.findViewById(R.id.ImageView1);
		assertEquals(result.getString(Const.Rtextid[5]), text.getText().toString());
		// Advances to 1999 ms, just short of the reveal, and the next 1 ms reaches 2000 ms, when
		// text and button must turn visible.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(12 * 150 + 199));
		assertEquals(View.INVISIBLE, text.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(View.VISIBLE, result.findViewById(R.id.button1).getVisibility());
		assertEquals(Const.RdrawidM[5], shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void playAgainGoesBackToTheMainScreen() {
		// No extra is passed because only the play-again button is checked.
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class, new Intent()).setup().get();
		result.findViewById(R.id.button1).performClick();
		Intent next = shadowOf(result).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The flags must equal CLEAR_TOP exactly, with no other flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
	}

	@Test
	public void menuOpensAbout() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.action_settings));
		assertTrue(shadowOf(main).clickMenuItem(R.id.action_settings));
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
		// The about layout's root view must be a TextView holding the about string.
		assertEquals(about.getString(R.string.about), ((TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0)).getText());
	}

	@Test
	public void backKeyFinishesTheMainScreen() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Only the key-down event is sent, so the screen must finish on it alone.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}
}
