/*
 * Hosts the game screen. onCreate sets up sounds, cached animation durations, a music-volume seek
 * bar, the GameView, speech and the ad banner, in that order. The view reports scores back through
 * setScore, which posts to the UI thread because it is called from game threads. The menu key and
 * back open a pause screen, and the about item opens an about screen. The dialogIntent field,
 * guarded by lock_dialogIntent, lets only one of these be open at a time, and onActivityResult
 * clears it. Pause, resume and destroy are passed on to the ads and the view.
 */
package m6world.word.puzzle.rectify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import m6world.MyAdmob;
import m6world.MyStore;
import m6world.SoundFactory;
import m6world.Tool;

public class GameActivity extends Activity {

	private SeekBar volumeSeekbar = null;
	private AudioManager audioManager = null;

	GameView gameView;
	TextView tvScore;
	LinearLayout layout_game;
	MyAdmob admob;
	Speech speech;
	boolean splash = true;
	MyStore store;
	/**
	 * Static application context, set in onCreate and again in initDurations.
	 */
	public static Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// 초기화에 호출하면 됩니다.
        SoundFactory.init(getApplicationContext());

		context = getApplicationContext();
		store = new MyStore(context);

		setContentView(R.layout.activity_game);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		initDurations();
		initVolumeControls();
		initWidget();

        speech = new Speech(this);

        admob = new MyAdmob(this, (LinearLayout) findViewById(R.id.admob));
	}

	public void initWidget() {
		layout_game = (LinearLayout) findViewById(R.id.layout_game);
		// The view gets this activity so it can call setScore, reach speech and finish the screen;
		// its first size change starts the game.
		layout_game.addView(gameView = new GameView(this));
		tvScore = (TextView) findViewById(R.id.tvScore);
	}

	/**
	 * The double is cast to int before formatting, so 3.0 shows as "3"; Locale.US keeps the digits
	 * stable across device locales.
	 */
	public void setScore(final double score) {
		tvScore.post(new Runnable() {
			public void run() {
				tvScore.setText(String.format(Locale.US, "%s", (int) score));
			}
		});
	}

	private void initVolumeControls() {
		try {
            volumeSeekbar = (SeekBar) findViewById(R.id.seekBar);
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The bar's range equals the STREAM_MUSIC maximum, so a progress value is used
            // directly as a volume index.
            volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            volumeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Flags 0 sets the volume without showing the system volume panel.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	protected void onDestroy() {
		setVisible(false);
		// The speech is released before the view's threads are stopped, and both happen before
		// super.onDestroy.
		speech.destroy();
		gameView.kill();
		super.onDestroy();
	}

	private void initDurations() {
		// Retrieve and cache the system's default "short" animation time.
		Tool.SHORT_DURATION = getResources().getInteger(
				android.R.integer.config_shortAnimTime);

		// Retrieve and cache the system's default "medium" animation time.
		Tool.MEDIUM_DURATION = getResources().getInteger(
				android.R.integer.config_mediumAnimTime);

		// Retrieve and cache the system's default "long" animation time.
		Tool.LONG_DURATION = getResources().getInteger(
				android.R.integer.config_longAnimTime);

		context = getApplicationContext();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	public void startGame() {
		gameView.startGame();
	}

	public void startGame(View v) {
		startGame();
	}

	/**
	 * A non-null dialogIntent means a child screen is open; every read and write takes this lock.
	 */
	Object lock_dialogIntent = new Object();
	Intent dialogIntent;

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		synchronized (lock_dialogIntent) {
			switch (item.getItemId()) {
				case R.id.action_exit:
					finish();
					break;
				case R.id.action_about:
					// About uses request code 0, which onActivityResult does not act on beyond
					// clearing dialogIntent.
					if (dialogIntent == null) {
						dialogIntent = new Intent(this, AboutView.class);
						startActivityForResult(dialogIntent, 0);
					}
					break;
			}
			// Always returns false, even after handling an item.
			return false;
		}
	}

	final int REQUEST_CODE_GOTOVIEW = 0;
	final int REQUEST_CODE_ABOUT = 1;

	/**
	 * Request code for the pause screen, matched in onActivityResult.
	 */
	final int OK_PAUSE_ACTIVITY = 33;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result from the pause screen is acted on: extra "result" 0 restarts the game,
		// 2 closes the activity, and any other value leaves the game as it was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case OK_PAUSE_ACTIVITY:

					final Bundle extras = data.getExtras();
					final int t = extras.getInt("result");

					switch (t) {
						case 0:
							startGame();
							break;
						case 2:
							finish();
							break;
					}
					break;
			}
		}

		// Cleared on every result, including cancel, so the next menu or back press can open a
		// screen again.
		synchronized (lock_dialogIntent) {
			dialogIntent = null;
		}
	}

	void toast(String s) {
		Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPause() {
		admob.pause();
		// gameView is null-checked because onPause and onResume can in principle run before
		// initWidget has set it.
		if (gameView != null)
			gameView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		admob.resume();
		if (gameView != null)
			gameView.resume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The menu key is consumed here and opens the pause screen; other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			startPauseActivity();
			result = true;
		} else
			result = super.onKeyDown(keyCode, event);
		return result;
	}

	private void startPauseActivity() {
		synchronized (lock_dialogIntent) {
			if (dialogIntent == null) {
				dialogIntent = new Intent(this, PauseActivity.class);
				startActivityForResult(dialogIntent, OK_PAUSE_ACTIVITY);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back never closes the game directly; it opens the pause screen, whose result decides.
		startPauseActivity();
	}
}
