/*
 * Exercises both score screens under Robolectric. Scores are seeded through MyStore first, because
 * the screens read them when they are created. GameOverActivity built without extras shows the
 * current mode's list, the "you scored" line and a highlighted last score. When ShowScoresActivity
 * launches it for a chosen mode, those lines are hidden and no row is highlighted. Button clicks
 * are checked by the activity starts they record and by whether the screen finishes.
 */
package m6world.scoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import m6world.MyStore;
import m6world.word.puzzle.rectify.GameActivity;
import m6world.word.puzzle.rectify.R;

@RunWith(RobolectricTestRunner.class)
public class ScoreScreensTest {

	/** The rows of the score list as "rank: score", a star after the highlighted one. */
	static String rows(GameOverActivity screen) {
		ListView lv = (ListView) screen.findViewById(R.id.lvScoreBox);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < lv.getChildCount(); i++) {
			View row = lv.getChildAt(i);
			s.append(((TextView) row.findViewById(R.id.tvRank)).getText())
					.append(((TextView) row.findViewById(R.id.tvScore)).getText());
			// The drawable a row's background came from tells the highlighted row (style_bgitems,
			// marked "*") from a plain one (style_bgitem, marked " "). A highlighted rank-2 row
			// therefore reads "2: 7*".
			int bg = shadowOf(row.getBackground()).getCreatedFromResId();
			s.append(bg == R.drawable.style_bgitems ? "*" : "").append(bg == R.drawable.style_bgitem ? " " : "");
		}
		return s.toString();
	}

	static String title(GameOverActivity screen) {
		return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
	}

	@Test
	public void gameOverListsModeScoresAndHighlightsLast() {
		MyStore store = new MyStore(RuntimeEnvironment.getApplication());
		store.setMode(0);
		store.setScores(5);
		store.setScores(9);
		store.setScores(7);
		// Scores 5, 9, 7 are stored in that order: the list sorts to 9, 7, 5 and rank 2 is starred
		// because 7 was stored last.
		GameOverActivity screen = Robolectric.buildActivity(GameOverActivity.class).setup().get();
		assertEquals("you scored 7", ((TextView) screen.findViewById(R.id.tvYouScored)).getText().toString());
		assertEquals(" ( One ) scores", title(screen));
		assertEquals("1: 9 2: 7*3: 5 ", rows(screen));

		// Two mode buttons are clicked in a row, but only one GameActivity start is recorded, and
		// the screen is finishing afterwards.
		screen.findViewById(R.id.btimed).performClick();
		screen.findViewById(R.id.bmoves).performClick();
		assertEquals(GameActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertEquals(true, screen.isFinishing());
	}

	@Test
	public void scoresMenuShowsChosenModeWithoutLastScore() {
		MyStore store = new MyStore(RuntimeEnvironment.getApplication());
		store.setMode(0);
		store.setScores(8);
		store.setMode(1);
		store.setScores(4);
		store.setScores(6);
		// Mode 0 is left active before the menu opens, so the mode-1 list shown later comes from
		// the menu choice.
		store.setMode(0);

		ShowScoresActivity menu = Robolectric.buildActivity(ShowScoresActivity.class).setup().get();
		menu.findViewById(R.id.bmedium).performClick();
		menu.findViewById(R.id.beasy).performClick();
		// After both clicks the stored mode is 1 and exactly one launch was recorded.
		assertEquals(1, store.getMode());
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertNull(shadowOf(menu).getNextStartedActivity());

		// The menu's recorded intent is replayed, so the screen is built as the menu launched it.
		// Both result lines are gone and neither row of mode 1's list, 6 then 4, is starred.
		GameOverActivity screen = Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
		assertEquals(View.GONE, screen.findViewById(R.id.tvYouScored).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.tvGameOver).getVisibility());
		assertEquals(" ( Two ) scores", title(screen));
		assertEquals("1: 6 2: 4 ", rows(screen));
		// The exit button finishes the screen.
		screen.findViewById(R.id.bexit).performClick();
		assertEquals(true, screen.isFinishing());
	}
}
