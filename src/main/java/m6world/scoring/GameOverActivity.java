/*
 * Shows the end-of-game screen. It displays the last score from MyStore, a ScoreView table of
 * stored scores for the current mode, and buttons for a new game, the leaderboard and
 * achievements. onCreate styles the views, reads the last score and starts a Google Play Games
 * connection. When sign-in succeeds, a non-negative last score goes to the mode's leaderboard and
 * unlocks the mode's threshold achievements. startGame and onActivityResult share dialogIntent
 * under lock_dialogIntent, so a second game launch is blocked while one is pending.
 */
package m6world.scoring;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import m6world.MyStore;
import m6world.word.puzzle.rectify.GameActivity;
import m6world.word.puzzle.rectify.R;

public class GameOverActivity extends BaseGameActivity{

	/**
	 * Application context kept in a static field, set in onCreate.
	 */
	public static Context context;
	/**
	 * Non-null while a game launch is pending; onActivityResult clears it again.
	 */
	Intent dialogIntent;
	/**
	 * Last score truncated to int; a negative value means there is no score to report or submit.
	 */
	int lastscore;
	Object lock_dialogIntent = new Object();
	/**
	 * Request code used when launching GameActivity from startGame.
	 */
	final int REQUEST_CODE_GOTOVIEW = 0;
	final int REQUEST_CODE_ABOUT = 1;
	 MyStore store;
	 TextView tvYouScored;
	 LinearLayout llscores;
	 ScoreView scoreView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gameover);
		store = new MyStore(getApplicationContext());
		overridePendingTransition(R.anim.gameover, R.anim.fade);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
		try {
			context = getApplicationContext();
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
		    Button btimed = (Button)findViewById(R.id.btimed);
		    btimed.setTypeface(Typeface.createFromAsset(getAssets(), "font/AltamonteNF.ttf"));
			Button bmoves = (Button)findViewById(R.id.bmoves);
			bmoves.setTypeface(Typeface.createFromAsset(getAssets(), "font/AltamonteNF.ttf"));
			Button bachieve = (Button)findViewById(R.id.bachieve);
			bachieve.setTypeface(Typeface.createFromAsset(getAssets(), "font/AltamonteNF.ttf"));
			Button bleader = (Button)findViewById(R.id.bleader);
			bleader.setTypeface(Typeface.createFromAsset(getAssets(), "font/AltamonteNF.ttf"));
			TextView tvGameOver = (TextView)findViewById(R.id.tvGameOver);
			tvGameOver.setTypeface(Typeface.createFromAsset(getAssets(), "font/AltamonteNF.ttf"));
			tvYouScored = (TextView)findViewById(R.id.tvYouScored);
			// The stored score is cast to int, so a stored 57.9 is shown and later submitted as
			// 57.
			lastscore=(int)  store.getLastScore();
			// ShowScoresActivity stores -1.0 before opening this screen to view scores only. That
			// case lands in the else branch, which hides both the heading and the score line.
			if (lastscore>=0){
			tvYouScored.setText("you scored "+lastscore);
			}else{
				tvYouScored.setVisibility(View.GONE);
				tvGameOver.setVisibility(View.GONE);
			}
			Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.repeat);
			tvYouScored.startAnimation(anim);
	         // ScoreView loads the stored scores for the current mode and highlights the row that
	         // matches the last score.
	         scoreView = new ScoreView(this);
             llscores = (LinearLayout)findViewById(R.id.llscores);
             llscores.addView(scoreView.getView());
			
		} catch (Exception e) {
		}

		try {
			// Allows no automatic sign-in attempts before connecting. A failed connection reaches
			// onSignInFailed, which shows the sign-in button wired below for a user-started
			// sign-in.
			getGameHelper().setMaxAutoSignInAttempts(0);

			getApiClient().connect();
			
		} catch (Exception ex) {

		}

		// Set the click listener for the sign-in button.
		findViewById(R.id.sign_in_button).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						beginUserInitiatedSignIn();
					}
				});

	}

	
	/**
	 * Every button routed here falls to the default branch, so any view id starts a new
	 * GameActivity. The lock and null check block a second launch while dialogIntent is set, and
	 * this screen finishes right after starting the game.
	 */
	public void startGame(View v) {
		switch(v.getId()) {
			
		default:
			synchronized (lock_dialogIntent){
				if (dialogIntent == null) {
					dialogIntent = new Intent(this, GameActivity.class);
					startActivityForResult(dialogIntent, REQUEST_CODE_GOTOVIEW);
					finish();
				}
				return;
			}
		
		}
	}


	private void error_market() {
		Toast.makeText(this, "Error: Couldn't launch the market",
				Toast.LENGTH_SHORT).show();
		return;
	}
	

	public void exit(View v) {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Clearing dialogIntent under the same lock that startGame holds lets a later startGame
		// launch again.
		synchronized (lock_dialogIntent) {
			dialogIntent = null;
			return;
		}
	}

	void toast(String msg) {
		Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Each check is independent, so a score unlocks every threshold at or below it. For example,
	 * mode 0 with 75 unlocks the 70, 60, 50, 40, 30, 20 and 10 achievements, and mode 1 with 23
	 * unlocks 20, 15, 10 and 5. Any other mode unlocks nothing.
	 */
	public void updateAchieve(int mode, int score) {
		if (mode == 0) {

			 if (score >= 100) {
			    Games.Achievements.unlock(getApiClient(),  getString(R.string.achievement_one_100));
			}
			if (score >= 90) {
				Games.Achievements.unlock(getApiClient(),  getString(R.string.achievement_one_90));
			}
			if (score >= 80) {
				Games.Achievements.unlock(getApiClient(),  getString(R.string.achievement_one_80));
			}
			if (score >= 70) {
				Games.Achievements.unlock(getApiClient(),  getString(R.string.achievement_one_70));
			}
			if (score >= 60) {
				Games.Achievements.unlock(getApiClient(),  getString(R.string.achievement_one_60));
			}
			if (score >= 50) {
				Games.Achievements.unlock(getApiClient(),  getString(R.string.achievement_one_50));
			}
			if (score >= 40) {
				Games.Achievements.unlock(getApiClient(),  getString(R.string.achievement_one_40));
			}
			if (score >=30) {
				Games.Achievements.unlock(getApiClient(),  getString(R.string.achievement_one_30));
			}
			if (score >= 20) {
				Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_one_20));
			}
			if (score >= 10) {
				Games.Achievements.unlock(getApiClient(),  getString(R.string.achievement_one_10));
			}
		} else if (mode == 1) {
			 if (score >= 50) {
				    Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_two_50));
				}
				if (score >= 45) {
					Games.Achievements.unlock(getApiClient(),  getString(R.string.achievement_two_45));
				}
				if (score >= 40) {
					Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_two_40));
				}
				if (score >= 35) {
					Games.Achievements.unlock(getApiClient(),  getString(R.string.achievement_two_35));
				}
				if (score >= 30) {
					Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_two_30));
				}
				if (score >= 25) {
					Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_two_25));
				}
				if (score >= 20) {
					Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_two_20));
				}
				if (score >=15) {
					Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_two_15));
				}
				if (score >= 10) {
					Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_two_10));
				}
				if (score >= 5) {
					Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_two_5));
				}
		}
	}

	/**
	 * Picks the leaderboard by mode and submits only positive scores. A mode other than 0 or 1
	 * leaves id at 0, and any exception from the submit is swallowed.
	 */
	public void updateScore(int mode, long score) {
		int id = 0;
		if (mode == 0) {
			id = R.string.leaderboard_one;
		} else if (mode == 1) {
			id = R.string.leaderboard_two;
		}
		if (score > 0) {
			try {
				Games.Leaderboards.submitScore(getApiClient(),
						getString(id), score);
			} catch (Exception ex) {
			}
		}
		
	}

	@Override
	public void onSignInFailed() {
		System.out.println("onSignInFailed");
		findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
		// Recording auto login as off keeps the sign-in failure in the store.
		store.setAutoLogin(false);
	}

	@Override
	public void onSignInSucceeded() {
		System.out.println("onSignInSucceeded");
		findViewById(R.id.sign_in_button).setVisibility(View.GONE);
		store.setAutoLogin(true);
		// Only a real score, not the -1 view-only marker, is submitted and checked against
		// achievements. Both use the mode saved in the store.
		if (lastscore>=0){
		  updateScore(store.getMode() ,lastscore );
          updateAchieve(store.getMode() , lastscore);
		}
	}

	/**
	 * Opens the leaderboard for the stored mode with request code 12. Any exception, such as one
	 * from a client that is not connected, goes to youAreNotConnected.
	 */
	public void leader(View v) {
		try {
			int id=0;
			int mode=store.getMode();
			if (mode==0){
				id=R.string.leaderboard_one;
			}else if (mode==1){
				id=R.string.leaderboard_two;
			}
			startActivityForResult(Games.Leaderboards
					.getLeaderboardIntent(getApiClient(), getString(id)), 12);
        } catch (Exception e) {
        	youAreNotConnected();
        }
	}

	/**
	 * Acts only when the client is not connected: it warns the user, shows the sign-in button and
	 * turns auto login off. Otherwise it does nothing.
	 */
	public void youAreNotConnected() {
		if (!getApiClient().isConnected()) {
			 toast("You are not logged in Google+");
			 findViewById(R.id.sign_in_button).setVisibility(View.VISIBLE);
			 store.setAutoLogin(false);
			
		}
	}

	/**
	 * Opens the achievements list with request code 22 and falls back to youAreNotConnected on any
	 * exception.
	 */
	public void achieve(View v) {
		try{
		
            startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()),
                    22);

        }catch(Exception e){
        	youAreNotConnected();
        }
	}
	
}
