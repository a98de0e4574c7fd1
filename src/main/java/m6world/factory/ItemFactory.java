/*
 * Builds and refills rows of Item tiles from words. Each word becomes a list of letter values with
 * DIRTY distractor values inserted at random, and the row is padded with BLANK up to the column
 * count. Words come either from a fixed puzzle window copied from English.data_puzzles and
 * consumed from the front, or from English.getRandomWord.
 */
package m6world.factory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ItemFactory {
	static float d, r;
	public static boolean isPuzzle;
	static Random rand = new Random();
	public static int MAX_COUNT = ItemBase.getSize();
	private static int DIRTY = 1;
	private static int MAXSIZE = 8;
	// values 0..25 are letters, 26..51 are distractor letters
	public static int BLANK = 52;
	public static int puzzleIndex = -1;

	public static float spacing = 2;

	public static void setDirty(int d) {
		DIRTY = d;
		English.init();
	}

	public static int getDirty() {
		return DIRTY;
	}

	/**
	 * This is the longest word that still fits in a row with its distractors: with 8 columns and
	 * DIRTY = 1 it is 7.
	 */
	public static int getWordSize() {
		return MAXSIZE - DIRTY;
	}

	public static int getCC() {
		return MAXSIZE;
	}

	public static int getRC() {
		return getCC();
	}

	public static Item[] setNew(float y, Item[] row) {

		List<Integer> word = createWord();
		for (int j = 0; j < getCC(); j++) {
			// Columns past the end of the word are filled with BLANK.
			row[j].setNew(y - (spacing * d), j < word.size() ? word.get(j) : BLANK);
		}
		return row;
	}

	public static Item _createItem(int row, int col) {
		float x = col * d;
		float y = d * -row + r;
		int num = 0;
		return new Item(num, x, y, r);
	}

	/**
	 * With w = 800, d is 100 and r is 50, and row i starts at y = -200i - 300, above the top edge.
	 * An empty word means the puzzle window is used up, and then the whole list is discarded, not
	 * just the remaining rows.
	 */
	public static List<Item[]> createItems(float w) {

		List<Item[]> items = new ArrayList<Item[]>();
		d = w / getCC();
		r = d / 2;
		for (int i = 0; i < getRC(); i++) {
			List<Integer> word = createWord();
			if (word.isEmpty()) {
				items = new ArrayList<Item[]>();
				break;
			}
			Item[] it = new Item[getCC()];
			for (int j = 0; j < getCC(); j++) {
				float x = j * d;
				float y = (-i * spacing * d) - 3 * d;
				it[j] = new Item(j < word.size() ? word.get(j) : BLANK, x, y, r);
			}
			items.add(it);
		}
		return items;
	}

	public static List<String> word_puzzle = new ArrayList<String>();

	public static void setWord_Puzzle(int x) {
		isPuzzle = true;
		puzzleIndex = x;
		word_puzzle.clear();

		for (int i = x; i < English.wordcount_per_puzzle + x; i++) {
			if (i < English.data_puzzles.length) {
				word_puzzle.add(English.data_puzzles[i]);
			}
		}

	}

	public static List<Integer> createWord() {
		List<Integer> v = new ArrayList<Integer>();
		String word;
		if (isPuzzle && word_puzzle != null) {
			if (word_puzzle.isEmpty()) {
				return v;
			} else {
				word = word_puzzle.remove(0);
			}
		} else {
			word = English.getRandomWord().toLowerCase();
		}

		for (int i = 0; i < word.length(); i++)
			v.add(word.charAt(i) - 'a');
		// insert random distractor letters at random positions
		for (int i = 0; i < DIRTY; i++) {
			// An insert index below the size never appends, so the word's last letter always stays
			// last.
			int x = rand.nextInt(v.size());
			v.add(x, rand.nextInt(26) + 26);
		}
		return v;
	}
}
