package m6world.word.puzzle.rectify;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen opened from the game's options menu.
 */
public class AboutView extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout's first child shows the app name, which MenusTest reads.
		setContentView(R.layout.activity_about);
	}

}
