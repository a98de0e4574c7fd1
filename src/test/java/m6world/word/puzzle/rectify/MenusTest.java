/*
 * Drives GameActivity's pause and options menus. The back or menu key opens PauseActivity, and the
 * helper answers it by clicking one of its buttons and feeding that screen's result back to the
 * game. Restart resets the score and rows, resume keeps them, and exit finishes the game. The
 * options menu opens About and can also exit. Each test runs the controller to destroy so the
 * game's worker thread can end.
 */
package m6world.word.puzzle.rectify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import m6world.factory.Item;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	/** Answers the open pause screen with one of its buttons, as GameActivity receives it. */
	static void answer(GameActivity game, int button) {
		// Robolectric does not deliver a finished activity's result by itself, so receiveResult
		// pairs the original intent with the pause screen's result code and data.
		Intent open = shadowOf(game).getNextStartedActivity();
		assertEquals(PauseActivity.class.getName(), open.getComponent().getClassName());
		Activity pause = Robolectric.buildActivity(PauseActivity.class, open).setup().get();
		pause.findViewById(button).performClick();
		assertTrue(pause.isFinishing());
		shadowOf(game).receiveResult(open, shadowOf(pause).getResultCode(), shadowOf(pause).getResultIntent());
	}

	@Test
	public void pauseScreenRestartsResumesAndExits() {
		ActivityController<GameActivity> ctrl = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity game = ctrl.get();
		GameView view = game.gameView;
		GameTest.solveFirstRow(view);
		List<Item[]> rows = view.items;

		game.onBackPressed();
		// Back and menu are both pressed, yet after answer takes one PauseActivity start, no
		// further start is recorded.
		game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// Pausing the activity also pauses the view.
		ctrl.pause();
		assertTrue(view.isPause());
		answer(game, R.id.brestart);
		assertNull(shadowOf(game).getNextStartedActivity());
		ctrl.resume();
		assertFalse(view.isPause());
		// Restart zeroes the score and replaces the row list with a new object, and resuming
		// unpauses the view.
		assertEquals(0, view.score, 0);
		assertNotSame(rows, view.items);

		rows = view.items;
		game.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		answer(game, R.id.bresume);
		// Resume keeps the very same row list and does not finish the game.
		assertSame(rows, view.items);
		assertFalse(game.isFinishing());

		game.onBackPressed();
		answer(game, R.id.bexit);
		// Exit from the pause screen finishes the game.
		assertTrue(game.isFinishing());
		ctrl.pause().stop().destroy();
	}

	@Test
	public void optionsMenuOpensAboutAndExits() {
		ActivityController<GameActivity> ctrl = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity game = ctrl.get();
		shadowOf(game).clickMenuItem(R.id.action_about);
		Intent about = shadowOf(game).getNextStartedActivity();
		assertEquals(AboutView.class.getName(), about.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(AboutView.class, about).setup().get();
		// The About layout's first child shows the app name.
		assertEquals(game.getString(R.string.app_name),
				((TextView) ((ViewGroup) shadowOf(screen).getContentView()).getChildAt(0)).getText());

		shadowOf(game).clickMenuItem(R.id.action_exit);
		// The options menu's exit item finishes the game directly, with no pause screen.
		assertTrue(game.isFinishing());
		ctrl.pause().stop().destroy();
	}
}
