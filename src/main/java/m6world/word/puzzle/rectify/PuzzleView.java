/*
 * One page of the puzzle chooser: a GridView of itemCount buttons built by the inner adapter. The
 * puzzle number is page times itemCount plus position, and its data index is that number times
 * English.wordcount_per_puzzle. For example, page 2 with 12 items and position 3 gives puzzle 27;
 * with 5 words per puzzle that is index 135, and the button shows "27" and the word at that index.
 * Clicking loads that index into ItemFactory, starts the game through PuzzlesActivity and saves
 * the clicked position for this page in MyStore.
 */
package m6world.word.puzzle.rectify;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import java.util.HashMap;

import m6world.MyStore;
import m6world.factory.English;
import m6world.factory.ItemFactory;

public class PuzzleView {

	/*
	 * TO ADJUST NUMBER OF PUZZLES TO BE SHOWN PER FRAGMENT: CHANGE THE VARIABLE
	 * PuzzlesPagerAdapter.puzzles_per_page
	 */

	HashMap<String, String> data;

	// users preferences..
	MyStore store;

	public int selected = -1;
	View view;
	GridView gridview;

	PuzzlesActivity puzzlesActivity;
	int page, itemCount;

	gridviewAdapter adapter;

	Animation anim;

	public PuzzleView(PuzzlesActivity puzzlesActivity, int page, int itemCount) {
		try {
			store = new MyStore(puzzlesActivity.getApplicationContext());
			this.puzzlesActivity = puzzlesActivity;
			anim = AnimationUtils.loadAnimation(this.puzzlesActivity,
					R.anim.scale);
			this.itemCount = itemCount;
			this.page = page;

			view = puzzlesActivity.getLayoutInflater()
					.inflate(R.layout.puzzles_page, null);
			gridview = (GridView) view.findViewById(R.id.gridview);
			adapter = new gridviewAdapter();
			gridview.setAdapter(adapter);

			// Scrolls the grid back to the position last clicked on this page, as saved by the
			// click handler below.
			int currentIndex = store.getCurrentIndex(
					puzzlesActivity.getApplicationContext(), page);
			gridview.setSelection(currentIndex);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public View getView() {		
		return view;
	}
	
	
	

	public class gridviewAdapter extends BaseAdapter {
		
		
		@Override
		public int getCount() {
			return itemCount;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View resultView=puzzlesActivity.getLayoutInflater().inflate(
					R.layout.puzzle_item, null);
			
			try {				
				final Button button = (Button) resultView.findViewById(R.id.bsagaitem);				
				// x is the index into English.data_puzzles of the first word of this puzzle, and
				// it is also the key used for the solved map and for ItemFactory.puzzleIndex.
				final int x = (page * itemCount + position)
						* English.wordcount_per_puzzle;				
				// Cells whose index lies past the loaded words are hidden, so the last page shows
				// only the puzzles that exist.
				if (x >= English.data_puzzles.length)
					
					resultView.setVisibility(View.GONE);
				else {
										
					final String word = English.data_puzzles[x];
					
					button.setText((page * itemCount + position) + "\n" + word);

					button.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							// The word is set in ItemFactory before the game starts, and mode 0 is
							// stored for the game.
							ItemFactory.setWord_Puzzle(x);							
							puzzlesActivity.startGame(x);
							store.setCurrentIndex(puzzlesActivity.getApplicationContext(),page,position);
							store.setMode(0);

						}

					});
					
					// animate recently solved puzzle
					if (x == ItemFactory.puzzleIndex) {
						Animation anim = AnimationUtils.loadAnimation(
								puzzlesActivity, R.anim.repeatz);
						resultView.startAnimation(anim);
					}

					// A cell counts as solved only when the static map holds true for its data
					// index; a missing key or false gives the normal style.
					if (PuzzlesActivity.solved != null
							&& PuzzlesActivity.solved.containsKey(x)
							&& PuzzlesActivity.solved.get(x) == true)
						
						
						button.setBackgroundResource(R.drawable.style_bsaga_solved);
					else
						
						button.setBackgroundResource(R.drawable.style_bsaga);				
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}			
			
			return resultView;
		}

	}

}
