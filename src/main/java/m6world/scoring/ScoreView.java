/*
 * Builds the high-score panel for the mode saved in MyStore. It inflates score_view, titles it by
 * mode, and gives a ScoreBoardAdapter the stored scores and the last score, which the adapter uses
 * to highlight the matching row and scroll to it.
 */
package m6world.scoring;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import m6world.MyStore;
import m6world.word.puzzle.rectify.R;

public class ScoreView {
	Activity main;
	ScoreBoardAdapter adp;
	ScoreBoardAdapter sbAdapter;
	View view;
	MyStore store;
	public TextView tvYouScored ;
	public ScoreView(Activity main) {
		this.main = main;
		store = new MyStore(main.getApplicationContext());
		view = main.getLayoutInflater().inflate(R.layout.score_view, null);
		ListView lvScoreBox = (ListView) view.findViewById(R.id.lvScoreBox);
		 TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
		    int mode=store.getMode();
		    // Only modes 0, 1 and 2 set a title; any other mode keeps the layout's own title text.
		    switch(mode){
		    case 0:
		    	tvTitle.setText(" ( One ) scores");
		    	break;
		    case 1:
		    	tvTitle.setText(" ( Two ) scores");
		    	break;
		    case 2:
		    	tvTitle.setText(" ( Hard ) scores");
		    	break;
		    }

		adp = new ScoreBoardAdapter(main, lvScoreBox, store.getScores(main));

		lvScoreBox.setAdapter(adp);
		// Passes the last score right away so the first binding already knows which row to
		// highlight.
		update(store.getLastScore());
	}

	public View getView() {
		return view;
	}
	
	public void update(){
		update(store.getLastScore());
	}
	
	/**
	 * Reloads the scores from the store and passes the last score truncated to int, so 42.7
	 * matches the row shown as 42.
	 */
	public void update(double lastscore) {
		List<Double> data = store.getScores(main.getApplicationContext());
	
		adp.update(data ,(int) lastscore);
		
	}

}
