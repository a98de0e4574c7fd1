package m6world.scoring;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import m6world.word.puzzle.rectify.R;

/**
 * Lists stored scores ranked from 1 and highlights the first row equal to the last score.
 */
public class ScoreBoardAdapter extends BaseAdapter {
	private List<Double> scores;
	private int selectedPos = -1;
	public int lastscore ;
	int last;
	Activity activity;
	ListView lv;
	public ScoreBoardAdapter(Activity activity, ListView lv, List<Double> scores) {
		this.activity = activity;
		this.scores = scores;
		this.lv=lv;
	}

	public void setSelectedPosition(int pos) {
		selectedPos = pos;
		// inform the view of this change
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPos;
	}

	public void update(List<Double> data ,int lastscore ) {
		this.scores = data;
		this.lastscore=lastscore;
		// Resetting the match counter lets the next layout pass highlight the matching row again.
		last=0;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return scores.size();
	}

	@Override
	public Object getItem(int position) {
		return scores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so rows are never
		// recycled.
		View v = activity.getLayoutInflater().inflate(R.layout.score_item, null);
		if (!scores.isEmpty()) {
			double score = scores.get(position);
			// Scores are cut to int before comparing, so 12.9 shows as 12 and matches a last score
			// of 12.
			int num = (int) score;
			TextView tvRank = (TextView) v.findViewById(R.id.tvRank);
			TextView tvScore = (TextView) v.findViewById(R.id.tvScore);

			tvRank.setText((position + 1) + ": ");
			tvScore.setText(num+"");
			// Row 0 resets the mark, so each pass from the top can highlight the match again;
			// the marked row keeps its highlight when it alone is rebound.
			if (position==0){
				last=0;
			}
			// only the first row matching the last score is highlighted; last marks it as position + 1
			boolean islast  = num==lastscore && (last==0 || last==position+1);
		if (islast){
			last=position+1;
		}
			v.setBackgroundResource(islast?R.drawable.style_bgitems:R.drawable.style_bgitem);
			if (islast) {
				lv.setSmoothScrollbarEnabled(true);
				// Scrolls the highlighted row to the top over 2000 ms.
				lv.smoothScrollToPositionFromTop(position, 0, 2000);
				Animation anim = AnimationUtils.loadAnimation(activity.getApplicationContext(),R.anim.repeat);
				v.startAnimation(anim);
				}

		}

		return v;
	}


}
