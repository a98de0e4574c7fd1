/*
 * Drives ItemFactory's static state directly. A word list is installed, the dirt level and puzzle
 * index are set, and then a word and a recycled row are generated and their letter values checked.
 * The @After hook puts the static state back to a plain game so that later tests start clean.
 */
package m6world.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemFactoryTest {

	/**
	 * The ItemFactory fields are static and outlive a test, so isPuzzle and the dirt level are
	 * reset after every run.
	 */
	@After
	public void plainGame() {
		ItemFactory.isPuzzle = false;
		ItemFactory.setDirty(1);
	}

	/**
	 * Keeps only values 0..25, the word's own letters, and skips extras (26..51) and BLANK.
	 */
	static String letters(List<Integer> values) {
		StringBuilder s = new StringBuilder();
		for (int v : values)
			if (v < 26)
				s.append((char) ('a' + v));
		return s.toString();
	}

	@Test
	public void wordsGetOneExtraLetterPerDirtAndRowsRecycleAbove() {
		English.data_puzzles = new String[] { "career", "motor", "focus" };
		ItemFactory.setDirty(2);
		// With three words and index 1, two words stay queued (motor, then focus), so the first
		// createWord spells motor.
		ItemFactory.setWord_Puzzle(1);
		assertEquals(ItemFactory.word_puzzle.toString(), 2, ItemFactory.word_puzzle.size());

		List<Integer> word = ItemFactory.createWord();
		assertEquals("motor", letters(word));
		// The five letters of motor plus two extras for dirt 2 make 7 values, and in this case the
		// last value is a real letter.
		assertEquals(7, word.size());
		int extra = 0;
		for (int v : word)
			if (26 <= v && v < ItemFactory.BLANK)
				extra++;
		assertEquals(2, extra);
		assertTrue(word.get(word.size() - 1) < 26);

		ItemFactory.setDirty(1);
		// With d = 100, setNew places the row spacing * 100 above the given y of -300. It clears
		// cancorrect and refills the row with the next word.
		ItemFactory.d = 100;
		Item[] row = new Item[ItemFactory.getCC()];
		for (int j = 0; j < row.length; j++)
			row[j] = new Item(0, j * 100, 0, 50);
		row[0].cancorrect = true;
		ItemFactory.setNew(-300, row);
		assertEquals(-300 - ItemFactory.spacing * 100, row[0].getY(), 0.01);
		assertEquals(false, row[0].cancorrect);
		List<Integer> values = new ArrayList<Integer>();
		for (Item it : row)
			values.add(it.getValue());
		// At dirt 1, focus takes five letters and one extra, six slots in all, so slots 6 and 7
		// are BLANK.
		assertEquals("focus", letters(values));
		assertEquals(ItemFactory.BLANK, row[6].getValue());
		assertEquals(ItemFactory.BLANK, row[7].getValue());
		// Both queued words are now used, so createWord returns an empty list.
		assertEquals(0, ItemFactory.createWord().size());
	}
}
