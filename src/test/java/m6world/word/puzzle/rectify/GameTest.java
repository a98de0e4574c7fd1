/*
 * Plays real rounds of GameActivity under Robolectric. A game is opened from the home screen's own
 * intent, and rows are solved by tapping their extra letters. Because GameView.Work is a Thread,
 * the test polls until rows recycle or the activity finishes instead of only idling the looper.
 * Further tests cover a wrong pick, a failed speech engine, the worker ending once a paused game
 * is destroyed, and the volume bar.
 */
package m6world.word.puzzle.rectify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import m6world.MyStore;
import m6world.factory.Item;
import m6world.factory.ItemFactory;
import m6world.scoring.GameOverActivity;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** Opens a game from the home screen button, as a player does. */
	static ActivityController<GameActivity> openGame(int homeButton) {
		// Replays the intent that the home button actually recorded, so the game is set up as that
		// button sets it; the tests then see dirt 1 for beasy and dirt 2 for bmedium.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(homeButton).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(GameActivity.class, intent).setup();
	}

	static GameActivity startGame(int homeButton) {
		return openGame(homeButton).get();
	}

	static void tap(GameView view, Item it) {
		// Presses at getX()+r, getY()+r, the centre of the item's 2r-wide bubble.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, it.getX() + it.r, it.getY() + it.r, 0));
	}

	/** The word a row spells once the given items are taken out. */
	static String rest(Item[] row, Item... picked) {
		StringBuilder s = new StringBuilder();
		for (Item it : row)
			if (it.getValue() < ItemFactory.BLANK && !Arrays.asList(picked).contains(it))
				s.append((char) ('a' + it.getValue() % 26));
		return s.toString();
	}

	static String word(Item[] row) {
		StringBuilder s = new StringBuilder();
		for (Item it : row)
			if (it.getValue() < 26)
				s.append((char) ('a' + it.getValue()));
		return s.toString();
	}

	/** Taps the extra letters of the first row and waits until the row is recycled. */
	static void solveFirstRow(GameView view) {
		Item[] row = view.items.get(0);
		for (Item it : row)
			if (26 <= it.getValue() && it.getValue() < ItemFactory.BLANK)
				tap(view, it);
		// Rows are compared by identity: the row counts as recycled once slot 0 holds a different
		// array.
		waitFor(() -> view.items.get(0) != row);
	}

	static void waitFor(java.util.function.BooleanSupplier done) {
		// Polls every 5 ms and fails with "timed out" after 5 seconds.
		long end = System.currentTimeMillis() + 5000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
			}
		}
	}

	/** Moves the first row down to the bottom edge and waits for the game to end. */
	static void endGame(GameActivity game) {
		GameView view = game.gameView;
		for (Item it : view.items.get(0))
			while (it.getY() + it.r / 2f <= view.getHeight())
				it.move();
		waitFor(game::isFinishing);
		// Idling the main looper runs what the game posted on ending, which the score-text
		// assertion after endGame depends on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void roundScoresWordsIgnoresWrongPickAndEndsInGameOver() {
		GameActivity game = startGame(R.id.beasy);
		GameView view = game.gameView;
		View bar = (View) game.tvScore.getParent();
		// The GameView takes the content height minus the bar holding tvScore.
		int free = game.findViewById(android.R.id.content).getHeight() - bar.getHeight();
		assertTrue(free > 0);
		assertEquals(free, view.getHeight());
		assertEquals(ItemFactory.getCC(), view.items.size());
		assertEquals(1, ItemFactory.getDirty());
		Item[] first = view.items.get(0);
		// The bubble radius is a sixteenth of the view width.
		assertEquals(view.getWidth() / 16f, first[0].r, 0.01f);

		// Each solved row adds 1 to the score. The next row moves to the front, and the solved
		// array is reused at the end, placed above the previous last row (smaller y).
		for (int n = 1; n <= 2; n++) {
			Item[] row = view.items.get(0), next = view.items.get(1);
			float lastY = view.items.get(view.items.size() - 1)[0].getY();
			solveFirstRow(view);
			assertEquals(n, view.score, 0);
			assertSame(next, view.items.get(0));
			assertSame(row, view.items.get(view.items.size() - 1));
			assertTrue(row[0].getY() < lastY);
		}

		Item[] row = view.items.get(0);
		Item wrong = null;
		// Chooses a real letter whose removal, with the extras left in, does not spell the row's
		// word, so picking it cannot complete the row.
		for (Item it : row)
			if (it.getValue() < 26 && !rest(row, it).equals(word(row)))
				wrong = it;
		tap(view, wrong);
		assertTrue(wrong.isSelected());
		try {
			// Gives the worker time to react. Afterwards the score is still 2 and the row has not
			// moved, and a second tap deselects the letter.
			Thread.sleep(150);
		} catch (InterruptedException e) {
		}
		assertEquals(2, view.score, 0);
		assertSame(row, view.items.get(0));
		tap(view, wrong);
		assertFalse(wrong.isSelected());

		endGame(game);
		assertEquals("2", game.tvScore.getText().toString());
		Intent next = shadowOf(game).getNextStartedActivity();
		assertEquals(GameOverActivity.class.getName(), next.getComponent().getClassName());
		MyStore store = new MyStore(game);
		// The finished round stored 2 as the last score and as the only score of the mode.
		assertEquals(2.0, store.getLastScore(), 0);
		assertEquals(Arrays.asList(2.0), store.getScores(game));
	}

	@Test
	public void wordScoresWhenSpeechEngineFailed() {
		GameActivity game = startGame(R.id.beasy);
		// A Speech built on null takes the place of a working engine, and a solved row must still
		// score.
		game.speech = new Speech(null);
		solveFirstRow(game.gameView);
		assertEquals(1, game.gameView.score, 0);
		endGame(game);
	}

	@Test
	public void leavingPausedGameEndsItsThread() throws InterruptedException {
		ActivityController<GameActivity> game = openGame(R.id.beasy).pause();
		GameView.Work work = game.get().gameView.work;
		// Pausing parks the worker in WAITING. Stop and destroy must then end it within the
		// 2-second join.
		waitFor(() -> work.getState() == Thread.State.WAITING);
		game.stop().destroy();
		work.join(2000);
		assertFalse(work.isAlive());
	}

	@Test
	public void volumeBarSetsMusicStream() {
		GameActivity game = startGame(R.id.bmedium);
		assertEquals(2, ItemFactory.getDirty());
		SeekBar bar = (SeekBar) game.findViewById(R.id.seekBar);
		AudioManager audio = (AudioManager) game.getSystemService(Context.AUDIO_SERVICE);
		// Setting the bar to one below its maximum must set the music stream to the same value.
		bar.setProgress(bar.getMax() - 1);
		assertEquals(bar.getMax() - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		endGame(game);
	}
}
