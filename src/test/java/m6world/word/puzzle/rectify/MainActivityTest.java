/*
 * Starts the app the way the launcher does. It checks that MainActivity is the entry point, that
 * its buttons are visible, and that English.data_puzzles holds words/words.txt line for line. It
 * also checks that the easy button stores mode 0 before starting GameActivity.
 */
package m6world.word.puzzle.rectify;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import m6world.MyStore;
import m6world.factory.English;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensHomeLoadsWordsAndStartsTimedGame() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("m6world.word.puzzle.rectify");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		for (int id : new int[] { R.id.beasy, R.id.bmedium, R.id.bPuzzles, R.id.bscores, R.id.sign_in_button })
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		assertNotNull(home.tvHome); // set only after every button took the font

		List<String> words = new ArrayList<String>();
		BufferedReader in = new BufferedReader(new InputStreamReader(home.getAssets().open("words/words.txt")));
		for (String line; (line = in.readLine()) != null;)
			words.add(line);
		// Order and count must both match, one array entry per line of the asset.
		assertArrayEquals(words.toArray(), English.data_puzzles);

		// Mode 1 is stored first, so reading 0 after the click shows that beasy writes the mode
		// instead of leaving an old value.
		new MyStore(home).setMode(1);
		home.beasy.performClick();
		assertEquals(0, new MyStore(home).getMode());
		assertEquals(GameActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
