/*
 * Home screen of the word game, which also loads the word list that the rest of the game draws
 * from. onCreate sets the layout, the asset font and the admob banner. It then reads every file in
 * the "words" asset folder into English.data_puzzles, and wires the sign-in button. Buttons and
 * menu items start GameActivity, ShowScoresActivity or PuzzlesActivity through the shared
 * dialogIntent, under lock_dialogIntent, so only one of them opens until onActivityResult clears
 * it. Sign-in success or failure is saved as the auto-login preference, which the next onCreate
 * reads to decide whether the game helper may sign in by itself.
 */
package m6world.word.puzzle.rectify;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import m6world.MyAdmob;
import m6world.MyStore;
import m6world.factory.English;
import m6world.factory.ItemFactory;
import m6world.scoring.ShowScoresActivity;

public class MainActivity extends BaseGameActivity {

	// admob object
	MyAdmob admob;
	
	// controls visibility of the store related menu items
	boolean isGooglePlayStore=true;
	
	// avoids starting many activities at once
	Object lock_dialogIntent=new Object();
	/**
	 * Non-null while a child screen started from here is open. startGame, scores, showPuzzles and
	 * the action_modes menu item launch only when it is null, so a double tap opens one screen,
	 * not two.
	 */
	Intent dialogIntent;
		
	// users preferences..
	MyStore store; 
	
	// views
	Button bexit; 
	Button beasy,bmedium,bhard;
	Button bscores;
	TextView tvHome;
	
	/**
	 * Set to the application context in onCreate, so code without an Activity can reach a Context;
	 * it stays null until the first onCreate runs.
	 */
	public static Context context;
		
	/////////////////////////////////////////////////////////////
	final int REQUEST_CODE_GOTOVIEW=0;
	final int REQUEST_CODE_ABOUT=1;
	int aa=0;
		
	GoogleApiClient gclient;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		try{
			context=getApplicationContext();
			store=new MyStore(getApplicationContext());
			setContentView(R.layout.activity_main);
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
			beasy =(Button) findViewById(R.id.beasy);
			// Every styled control here uses the same asset font; an exception from any lookup or
			// font load skips the rest of this try block, so later controls keep their default
			// typeface.
			Typeface font = Typeface.createFromAsset(
					getAssets(),"font/AltamonteNF.ttf");
			beasy.setTypeface(font);
			
			bmedium =(Button) findViewById(R.id.bmedium);
			font = Typeface.createFromAsset(getAssets(),"font/AltamonteNF.ttf");
			bmedium.setTypeface(font);			
			
			font = Typeface.createFromAsset(getAssets(),"font/AltamonteNF.ttf");
			((Button) findViewById(R.id.bPuzzles)).setTypeface(font);
					
			bscores =(Button) findViewById(R.id.bscores);
			font = Typeface.createFromAsset(getAssets(),"font/AltamonteNF.ttf");
			bscores.setTypeface(font);
			
			tvHome =(TextView) findViewById(R.id.tvHome);
			font = Typeface.createFromAsset(getAssets(),"font/AltamonteNF.ttf");
			tvHome.setTypeface(font);
						
		}catch(Exception ex){}
					
		// Built after setContentView so the admob LinearLayout can be found; onPause and onResume
		// forward to this object only when it is non-null.
		admob=new MyAdmob(this, (LinearLayout)findViewById(R.id.admob));			
		///////////////////////////////////////////////////////////////////		
		try {
			List<String> words = new ArrayList<String>();
		    AssetManager am = getAssets();		   
		    String path = "words";
		    // Each entry of the asset folder is read as a text file holding one candidate word per
		    // line, and the files are read in the order list returns them.
		    String files[] = am.list(path);
		    System.out.println(files.length);
		    
		    int total_counter=0;
		    for (String fileName : files) {		    	
		    	int counter=0;		    	
			    BufferedReader reader = new BufferedReader(	
			    		new InputStreamReader(am.open(path+"/"+fileName)));
			    String line = "";
			    while ((line = reader.readLine()) != null) {
			    	int size=line.length();
			    	 // Only lines whose length falls in the inclusive range from English.min_size
			    	 // to ItemFactory.getWordSize() are kept. For example, with a range of 3 to 6,
			    	 // "cat" and "planet" are kept while "at" and "puzzles" are dropped.
			    	 if(English.min_size<=size&& 
			    			 size<=ItemFactory.getWordSize()){
			    		 counter++;
			    		 // Lower-casing keeps stored words uniform whatever casing the asset files
			    		 // use.
			    		 line=line.toLowerCase();
			    		 words.add(line);
			    	 }			       
			    }
			    total_counter+=counter;
			    reader.close();
		    }		    
		    
		    // Copying into the static array publishes the words in file-then-line order;
		    // PuzzleView reads this array at puzzle number times English.wordcount_per_puzzle. If
		    // any file fails, the catch skips this assignment and data_puzzles keeps whatever it
		    // held before.
		    English.data_puzzles=new String[words.size()];
		    int counter=0;
		    for(String w : words){
		    	English.data_puzzles[counter++]=w;
		    }
		} catch (Exception e) {
		     e.printStackTrace();
		}		
				
		findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {						
			@Override
			public void onClick(View v) {
				beginUserInitiatedSignIn();
			}
		});
				
		try{
			// A false auto-login preference, written by onSignInFailed, sets the helper's
			// automatic attempts to zero, so sign-in then happens only through sign_in_button.
			if(!store.getAutoLogin())
		      getGameHelper().setMaxAutoSignInAttempts(0);
		}catch(Exception ex){ex.printStackTrace();}
	}

	// for creating the menu items. This method is called by the Android Framework
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		// The review, share and apps items are shown or hidden together by the single
		// isGooglePlayStore flag.
		menu.findItem(R.id.action_review).setVisible(isGooglePlayStore);
		menu.findItem(R.id.action_share).setVisible(isGooglePlayStore);
		menu.findItem(R.id.action_apps).setVisible(isGooglePlayStore);
		return true;
	}
			
	public void startGame(View v){
		// Clearing the puzzle flag and index makes GameActivity start a normal game rather than a
		// chosen puzzle.
		ItemFactory.isPuzzle=false;
		ItemFactory.puzzleIndex=-1;		
		switch(v.getId()){
		// The easy button stores mode 0 and the medium button stores mode 1; any other view id
		// leaves the stored mode unchanged.
		case R.id.beasy:store.setMode(0);break;
		case R.id.bmedium:store.setMode(1);break;
		}
		
		synchronized (lock_dialogIntent) {
			if (dialogIntent == null) {
				dialogIntent = new Intent(MainActivity.this,GameActivity.class);
			    startActivityForResult(dialogIntent, REQUEST_CODE_GOTOVIEW);
			}		
		}
		
	}
	
	public void scores(View v){
		synchronized (lock_dialogIntent) {
			if (dialogIntent == null) {
				dialogIntent = new Intent(MainActivity.this,ShowScoresActivity.class);
			    startActivityForResult(dialogIntent, REQUEST_CODE_GOTOVIEW);
			}		
		}
	}
		
	public void showPuzzles(View view){
		
		synchronized(lock_dialogIntent){
			if(dialogIntent==null){
				dialogIntent = new Intent(MainActivity.this, PuzzlesActivity.class);
				startActivityForResult(dialogIntent, REQUEST_CODE_GOTOVIEW);
			}
		}
		
	}
	
	public void achieve(View v){
		try {
			// Any exception while building or starting the achievements screen is reported to the
			// user as not being logged in; request codes 10, 12 and 13 do not set dialogIntent.
			startActivityForResult(Games.Achievements.getAchievementsIntent(getApiClient()), 10);
		} catch (Exception ex)
		{
			toast("You are not logged in Google+");
		}
	}
	
	public void leaderOne(View v){
		try{
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),getString(R.string.leaderboard_one)),12);
		}
		catch(Exception ex){
			toast("You are not logged in Google+");
		}
	}
			
	public void leaderTwo(View v){
		try{
			startActivityForResult(Games.Leaderboards.getLeaderboardIntent(getApiClient(),getString(R.string.leaderboard_two)),13);
		}
		catch(Exception ex){
			toast("You are not logged in Google+");
		}
	}
	
	
	public void apps(View v) {
		// find all apps by the pubisher
		Intent appsIntent = null;
		try {
			appsIntent = new Intent(Intent.ACTION_VIEW);
			String publisherName="Sample Publisher";
			// If no app can handle the market URI, startActivity throws and error_market shows a
			// short toast instead.
			appsIntent.setData(Uri.parse("market://search?q=pub:"+ publisherName));
			startActivity(appsIntent);
		} catch (Exception e) {
			error_market();
		}
	}
	
	private void error_market() {
			Toast.makeText(MainActivity.this,"Error: Couldn't launch the market", Toast.LENGTH_SHORT).show();		
	}
	
	public void share(View v) {
		String appname = this.getString(R.string.app_name);
		// The Java package of this class is used as the store id in both the share link and the
		// review link.
		String pkname = this.getClass().getPackage().getName();
		String appUrl = "http://play.google.com/store/apps/details?id=";
		String url = appUrl + pkname;
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
		sendIntent.setType("text/plain");
		// The chooser lets the user pick any app that accepts plain text to send the store link.
		startActivity(Intent.createChooser(sendIntent, "Share " + appname));
	}

	public void review(View v) {
		Intent appintent = null;
		try {
			appintent = new Intent(Intent.ACTION_VIEW);
			String pkname = this.getClass().getPackage().getName();
			appintent.setData(Uri.parse("market://details?id=" + pkname));
			startActivity(appintent);
		} catch (Exception e) {
			error_market();
		}
	}
	
	// this event is called when user has selected for menu option
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only action_modes touches dialogIntent, but all items are handled under the lock; share,
		// review and apps get a null View, which those methods never read.
		synchronized (lock_dialogIntent) {
			switch (item.getItemId()) {
			
			case R.id.action_modes:
				if (dialogIntent == null) {
					dialogIntent = new Intent(MainActivity.this,GameActivity.class);
					startActivityForResult(dialogIntent, REQUEST_CODE_GOTOVIEW);
				}
				
				break;	
							
			case R.id.action_share:
				share(null);
				break;
			case R.id.action_review:
				review(null);
				break;			
			case R.id.action_apps:
				apps(null);
				break;
			case R.id.action_exit:
				finish();
				// The push-down transition replaces the default closing animation when exit is
				// chosen from the menu.
				overridePendingTransition(R.anim.push_down_in,R.anim.push_down_out);						
				break;
						
			}
			return false;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		synchronized (lock_dialogIntent) {
			// Cleared for every request code, including the achievements and leaderboard screens,
			// so returning from any child screen allows the next launch.
			dialogIntent = null;
		}
	}
	
	/////////////////////////////////////////////////////
	
	void toast(String msg){
		Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	@Override
    protected void onPause() {
		// Ads pause before the activity pauses and resume only after super.onResume has run.
		if(admob!=null)admob.pause();	
        super.onPause();
    }
	
	@Override
	protected void onResume() {
        super.onResume();
        if(admob!=null)admob.resume();
    }
	
	public void exit(View v){
		finish();	
	}
	  	
	@Override
	public void onSignInFailed() {
		store.setAutoLogin(false);
	}
	
	@Override
	public void onSignInSucceeded() {
		store.setAutoLogin(true);
	}
}
