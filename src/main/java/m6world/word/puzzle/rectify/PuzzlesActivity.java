/*
 * Puzzle picker screen: a ViewPager of PuzzleView pages fed by PuzzlesPagerAdapter. onCreate loads
 * the solved map from FileStore into the static solved field that PuzzleView reads when styling
 * cells. startGame opens GameActivity once and then finishes this screen.
 */
package m6world.word.puzzle.rectify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.Toast;

import java.util.HashMap;

import m6world.FileStore;
import m6world.MyStore;
import m6world.factory.English;

public class PuzzlesActivity extends Activity{

	//solved state per puzzle index
	public static HashMap<Integer,Boolean> solved= new HashMap<Integer,Boolean>();
	FileStore fileStore;
	
	//users preferences..
	MyStore store; 
	
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);		
		setContentView(R.layout.activity_puzzles);		
		fileStore=new FileStore(getApplicationContext());
		
		try{						
			solved=fileStore.readSolved();//loads
			
			PagerTabStrip pts=	(PagerTabStrip)findViewById(R.id.pagertabstrip);			
			pts.setTextSize(TypedValue.COMPLEX_UNIT_PT,getResources().getInteger(R.integer.tsize));
			pts.setTextColor(getResources().getColor(R.color.white));
			
			// Integer division plus one page: for example, 50 puzzles at 12 per page gives 4 + 1 =
			// 5 pages, the last holding 2 puzzles.
			int pagecount=1+English.puzzles_Count()/ PuzzlesPagerAdapter.puzzles_per_page;
			adapter=new PuzzlesPagerAdapter(this,pagecount);
			pager = (ViewPager) findViewById(R.id.mypanelpager);
			pager.setAdapter(adapter);						
			System.out.println(solved);
			
		}catch(Exception e){
			e.printStackTrace();
		}
	
	}
	
	void toast(String msg){		
		Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
	}
	
	
	PuzzlesPagerAdapter adapter;
    ViewPager pager;
    /////////////////////////////////
    Intent dialogIntent;
	final int REQUEST_CODE_GOTOVIEW=0;
    
    //used to handle the case where user press the android backbutton
	Object lock_dialogIntent=new Object();
    
    /**
     * The lock and null check allow only one GameActivity launch; finish runs even when a launch
     * is already pending, so this picker is closed after any puzzle click.
     */
    public void startGame(int gameid){
    	synchronized (lock_dialogIntent) {
    		if(dialogIntent==null){
    			dialogIntent = new Intent(this, GameActivity.class);    			
    			startActivityForResult(dialogIntent,REQUEST_CODE_GOTOVIEW);
    			overridePendingTransition(R.anim.push_down_in,R.anim.push_down_out);
	    	}
    		finish();
    	}
    	
    }
    
}
