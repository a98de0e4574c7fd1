/*
 * Plays puzzle mode end to end. The puzzle list is opened from home, a puzzle is tapped, and the
 * game is fed that puzzle's words row by row. After the game ends, the list it returns to shows
 * whether the puzzle was solved. Scoring all English.wordcount_per_puzzle words marks the puzzle,
 * while a game ended after one word leaves it in the plain style.
 */
package m6world.word.puzzle.rectify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.PagerTabStrip;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import m6world.MyStore;
import m6world.factory.English;

@RunWith(RobolectricTestRunner.class)
public class PuzzlesTest {

	static PuzzlesActivity open(Intent intent) {
		return Robolectric.buildActivity(PuzzlesActivity.class, intent).setup().get();
	}

	static View item(PuzzlesActivity list, int puzzle) {
		// Grid children are taken by position, so a puzzle index here is its cell on the first
		// page.
		return ((GridView) list.findViewById(R.id.gridview)).getChildAt(puzzle);
	}

	static int style(PuzzlesActivity list, int puzzle) {
		// The drawable a button's background came from tells the solved style from the plain one.
		return shadowOf(item(list, puzzle).findViewById(R.id.bsagaitem).getBackground()).getCreatedFromResId();
	}

	/** Opens the list from home, taps a puzzle and scores the given number of its words. */
	static GameActivity play(int puzzle, int words) {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Mode 1 is stored first, so the later assertion shows that picking a puzzle stores mode 0
		// and the puzzle as the current index.
		new MyStore(home).setMode(1);
		home.findViewById(R.id.bPuzzles).performClick();
		PuzzlesActivity list = open(shadowOf(home).getNextStartedActivity());
		item(list, puzzle).findViewById(R.id.bsagaitem).performClick();
		assertEquals(0, new MyStore(home).getMode());
		assertEquals(puzzle, new MyStore(home).getCurrentIndex(home, 0));

		GameActivity game = Robolectric.buildActivity(GameActivity.class, shadowOf(list).getNextStartedActivity())
				.setup().get();
		for (int k = 0; k < words; k++) {
			// A puzzle's words start at puzzle * wordcount_per_puzzle in data_puzzles; for puzzle
			// 1 and k = 0 the row must spell the entry at wordcount_per_puzzle.
			assertEquals(English.data_puzzles[puzzle * English.wordcount_per_puzzle + k],
					GameTest.word(game.gameView.items.get(0)));
			GameTest.solveFirstRow(game.gameView);
		}
		GameTest.endGame(game);
		return game;
	}

	@Test
	public void solvedPuzzleIsMarkedInTheList() {
		GameActivity game = play(1, English.wordcount_per_puzzle);
		// A finished puzzle game returns to PuzzlesActivity rather than to the game-over screen.
		Intent back = shadowOf(game).getNextStartedActivity();
		assertEquals(PuzzlesActivity.class.getName(), back.getComponent().getClassName());

		PuzzlesActivity list = open(back);
		PagerTabStrip strip = (PagerTabStrip) list.findViewById(R.id.pagertabstrip);
		assertEquals("Page 1", ((TextView) strip.getChildAt(1)).getText().toString());
		Button second = (Button) item(list, 1).findViewById(R.id.bsagaitem);
		// The second cell reads "1", then a newline, then the list entry at index 20.
		assertEquals("1\n" + English.data_puzzles[20], second.getText().toString());
		assertEquals(R.drawable.style_bsaga_solved, style(list, 1));
		// The solved cell is animated; the unsolved first cell is not.
		assertNotNull(item(list, 1).getAnimation());
		assertEquals(R.drawable.style_bsaga, style(list, 0));
		assertNull(item(list, 0).getAnimation());
		assertEquals(View.VISIBLE, item(list, 4).getVisibility());
		// Cell 4 is visible and cell 5 is gone.
		assertEquals(View.GONE, item(list, 5).getVisibility());
	}

	@Test
	public void puzzleEndedShortStaysUnsolved() {
		GameActivity game = play(0, 1);
		PuzzlesActivity list = open(shadowOf(game).getNextStartedActivity());
		// With only one word scored, puzzle 0 keeps the plain style.
		assertEquals(R.drawable.style_bsaga, style(list, 0));
	}
}
