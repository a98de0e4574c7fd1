/*
 * Covers the Play Games buttons on the home and game-over screens, plus the home options menu.
 * GoogleApiClient.setSignedIn decides whether connect succeeds. Games keeps unlocked achievements
 * and best leaderboard scores in static collections, so the @After hook signs out and clears them
 * to keep them from leaking into the next test. Signed out, each Games button shows a toast and
 * starts nothing. Signed in, a game over submits the score and unlocks achievements for the tiers
 * reached.
 */
package m6world.word.puzzle.rectify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import m6world.MyStore;
import m6world.scoring.GameOverActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesAndHomeMenuTest {

	/**
	 * Compared with equals, so it must match the app's toast text exactly.
	 */
	static final String NOT_LOGGED_IN = "You are not logged in Google+";

	@After
	public void signOut() {
		GoogleApiClient.setSignedIn(false);
		Games.Achievements.unlocked.clear();
		Games.Leaderboards.best.clear();
	}

	static void assertToastAfterClick(android.app.Activity screen, int button) {
		// Resetting first makes the latest toast the one this click produced.
		ShadowToast.reset();
		screen.findViewById(button).performClick();
		assertEquals(NOT_LOGGED_IN, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void signedOutButtonsToastAndShowSignIn() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		MyStore store = new MyStore(home);
		store.setAutoLogin(true);
		for (int button : new int[] { R.id.bachieve, R.id.bleaderone, R.id.bleadertwo })
			assertToastAfterClick(home, button);
		// The sign-in click while signed out ends with autoLogin cleared.
		home.findViewById(R.id.sign_in_button).performClick();
		assertFalse(store.getAutoLogin());

		// A score is stored so the game-over screen has something to show.
		store.setScores(3);
		GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class).setup().get();
		store.setAutoLogin(true);
		// The sign-in button is hidden by hand so the test can see the failing Games buttons make
		// it visible again; they also clear autoLogin.
		over.findViewById(R.id.sign_in_button).setVisibility(View.GONE);
		for (int button : new int[] { R.id.bachieve, R.id.bleader })
			assertToastAfterClick(over, button);
		assertEquals(View.VISIBLE, over.findViewById(R.id.sign_in_button).getVisibility());
		assertFalse(store.getAutoLogin());
		// Nothing reached the leaderboard, since every Games call needs a connected client.
		assertTrue(Games.Leaderboards.best.isEmpty());
	}

	@Test
	public void signedInGameOverSubmitsScoreAndUnlocksReachedTiers() {
		GoogleApiClient.setSignedIn(true);
		// The activity is only built, not started, and serves as the Context for MyStore.
		MyStore store = new MyStore(Robolectric.buildActivity(MainActivity.class).get());
		store.setMode(0);
		store.setScores(23);
		GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class).setup().get();
		assertEquals(View.GONE, over.findViewById(R.id.sign_in_button).getVisibility());
		assertTrue(store.getAutoLogin());
		assertEquals(Long.valueOf(23), Games.Leaderboards.best.get(over.getString(R.string.leaderboard_one)));
		// Score 23 in mode 0 unlocks exactly the one_10 and one_20 achievements, which a set
		// compare checks, and submits 23 to leaderboard_one.
		assertEquals(new HashSet<String>(Arrays.asList(over.getString(R.string.achievement_one_10),
				over.getString(R.string.achievement_one_20))), Games.Achievements.unlocked);

		over.findViewById(R.id.bleader).performClick();
		// The leaderboard button opens the board of the current mode, passing its id as the "id"
		// extra.
		assertEquals(over.getString(R.string.leaderboard_one), shadowOf(over).getNextStartedActivity().getStringExtra("id"));
		over.findViewById(R.id.bachieve).performClick();
		assertTrue(shadowOf(over).getNextStartedActivity() != null);

		// Unlocked ids are cleared so the next count covers only the mode-1 game over.
		Games.Achievements.unlocked.clear();
		store.setMode(1);
		store.setScores(23);
		Robolectric.buildActivity(GameOverActivity.class).setup();
		assertEquals(Long.valueOf(23), Games.Leaderboards.best.get(over.getString(R.string.leaderboard_two)));
		// In mode 1 the same 23 goes to leaderboard_two, and four achievement ids are unlocked,
		// two_20 among them.
		assertEquals(4, Games.Achievements.unlocked.size());
		assertTrue(Games.Achievements.unlocked.contains(over.getString(R.string.achievement_two_20)));
	}

	@Test
	public void homeMenuSharesReviewsAndOpensGames() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(home).clickMenuItem(R.id.action_share);
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share goes through a chooser whose wrapped intent carries the app's store page as
		// EXTRA_TEXT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://play.google.com/store/apps/details?id=m6world.word.puzzle.rectify",
				send.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(home).clickMenuItem(R.id.action_review);
		// The next item opens the market details URI for the app's package.
		assertEquals("market://details?id=m6world.word.puzzle.rectify",
				shadowOf(home).getNextStartedActivity().getDataString());
		shadowOf(home).clickMenuItem(R.id.action_apps);
		// The apps item opens a market publisher search. The modes item starts GameActivity, and
		// exit finishes the home screen.
		assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("market://search?q=pub:"));
		shadowOf(home).clickMenuItem(R.id.action_modes);
		assertEquals(GameActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		shadowOf(home).clickMenuItem(R.id.action_exit);
		assertTrue(home.isFinishing());
	}
}
