/*
 * Pause menu that reports the player's choice back to the screen that started it. Restart, resume
 * and exit each return RESULT_OK with an int extra "result" of 0, 1 or 2, then close. onCreate
 * only sets the layout, full-screen mode and the asset font on the three buttons.
 */
package m6world.word.puzzle.rectify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import m6world.MyStore;

public class PauseActivity extends Activity {

	// users preferences..
		MyStore store; 
		
	Button bresume,brestart,bexit;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		 
		
		// Volume keys adjust the music stream even if the layout setup below throws.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		try{
			store=new MyStore(getApplicationContext());
		setContentView(R.layout.activity_pause);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    	                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		brestart = (Button)findViewById(R.id.brestart);
		Typeface font = Typeface.createFromAsset(
				getAssets(),"font/AltamonteNF.ttf");
		brestart.setTypeface(font);
		
		bresume = (Button)findViewById(R.id.bresume);
		font = Typeface.createFromAsset(getAssets(),"font/AltamonteNF.ttf");
		bresume.setTypeface(font);
		
		bexit = (Button)findViewById(R.id.bexit);
		font = Typeface.createFromAsset(getAssets(),"font/AltamonteNF.ttf");
		bexit.setTypeface(font);	
		}catch(Exception ex){ex.printStackTrace();}
	}
	void toast(String msg){
		
		Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	public void restart(View v){
		
		Bundle bundle=new Bundle();
		// The caller reads the "result" extra: 0 asks for a restart, 1 asks to resume and 2 asks
		// to exit; the result code is RESULT_OK in all three cases.
		bundle.putInt("result", 0);		
		Intent intent=new Intent();
		intent.putExtras(bundle);
		setResult(RESULT_OK,intent);
		finish();
	}
	
	public void resume(View v){
		
		Bundle bundle=new Bundle();
		bundle.putInt("result", 1);		
		Intent intent=new Intent();
		intent.putExtras(bundle);
		setResult(RESULT_OK,intent);
		finish();
	}
	
	public void exit(View v){
		Bundle bundle=new Bundle();
		bundle.putInt("result", 2);		
		Intent intent=new Intent();
		intent.putExtras(bundle);
		setResult(RESULT_OK,intent);
		finish();
		finish();
	}
	
}
