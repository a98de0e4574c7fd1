/*
 * Checks that MyStore keeps scores per mode: the five highest in descending order, plus a last
 * score that returns when the mode is switched back.
 */
package m6world;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyStoreTest {

	@Test
	public void keepsTopFiveDescendingPerMode() {
		Context ctx = RuntimeEnvironment.getApplication();
		MyStore store = new MyStore(ctx);
		store.setMode(0);
		// Six scores go in, so the lowest, 1, is dropped; 8 was set last and becomes the last
		// score even though 9 is higher.
		for (double s : new double[] { 3, 9, 1, 7, 5, 8 })
			store.setScores(s);
		assertEquals(Arrays.asList(9.0, 8.0, 7.0, 5.0, 3.0), store.getScores(ctx));
		assertEquals(8.0, store.getLastScore(), 0);

		// A mode with no scores gives an empty list and a last score of 0.0.
		store.setMode(1);
		assertEquals(Collections.emptyList(), store.getScores(ctx));
		assertEquals(0.0, store.getLastScore(), 0);
		store.setScores(4);
		assertEquals(Arrays.asList(4.0), store.getScores(ctx));

		store.setMode(0);
		assertEquals(5, store.getScores(ctx).size());
		assertEquals(8.0, store.getLastScore(), 0);
	}
}
