/*
 * Lets the user pick which mode's scores to view. showScores saves the chosen mode and marks the
 * last score as -1.0, so GameOverActivity shows only the table. It then opens that screen and
 * finishes itself. onCreate only applies the custom font to the two mode buttons.
 */
package m6world.scoring;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import m6world.MyStore;
import m6world.factory.ItemFactory;
import m6world.word.puzzle.rectify.R;

public class ShowScoresActivity  extends Activity{
	Intent intent;
	MyStore store;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showscores);
		store = new MyStore(getApplicationContext());
		
	    Button buttonOne = (Button)findViewById(R.id.beasy);
	    buttonOne.setTypeface(Typeface.createFromAsset(getAssets(), "font/AltamonteNF.ttf"));
		Button buttonTwo = (Button)findViewById(R.id.bmedium);
		buttonTwo.setTypeface(Typeface.createFromAsset(getAssets(), "font/AltamonteNF.ttf"));
		
	}
	

	
	/**
	 * Clears the ItemFactory puzzle flags before anything else; the non-null intent check then
	 * blocks a second launch. An unrecognized button id keeps whatever mode is already stored.
	 */
	public void showScores(View v) {
		ItemFactory.isPuzzle=false;
		ItemFactory.puzzleIndex=-1;
		if(intent!=null) return;
		switch(v.getId()) {
	
		case R.id.beasy:
		     store.setMode(0);
	     	break;
		case R.id.bmedium:
			 store.setMode(1);
		   	break;
		
	}
		store.setLastScore(-1.0);
		intent = new Intent(this, GameOverActivity.class);
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
		finish();
	}
}
