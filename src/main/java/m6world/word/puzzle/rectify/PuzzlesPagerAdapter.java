/*
 * Supplies a ViewPager with pagecount pages, each built on demand as a PuzzleView grid for its
 * page index, added to the container, and removed again when the pager drops it. The page view
 * itself is the key object the pager holds, so isViewFromObject only has to compare identity.
 */
package m6world.word.puzzle.rectify;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of the puzzle list, each a PuzzleView grid of puzzles_per_page puzzles.
 */
public class PuzzlesPagerAdapter extends PagerAdapter {

	/**
	 * Read each time a page is instantiated, so a change applies only to pages built afterwards.
	 */
	public static int puzzles_per_page = 20;

	PuzzlesActivity activity;
	int pagecount;

	public PuzzlesPagerAdapter(PuzzlesActivity activity, int pagecount) {
		this.activity = activity;
		this.pagecount = pagecount;
	}

	@Override
	public int getCount() {
		return pagecount;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int page) {
		View view = new PuzzleView(activity, page, puzzles_per_page).getView();
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int page, Object view) {
		container.removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(int page) {
		// Titles are one-based: page 0 is titled "Page 1".
		return "Page " + (page + 1);
	}

}
