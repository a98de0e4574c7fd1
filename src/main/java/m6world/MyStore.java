/*
 * Wraps one private SharedPreferences file named by STORE with typed getters and setters for
 * settings, achievement flags and per-page indexes, and commits each change at once. Scores are
 * stored per game mode: their keys start with the current getMode() value, so setMode changes
 * which score list and last score are read and written. The top-score list holds at most
 * MAX_TOP_SCORE_COUNT entries, highest first, as a comma-separated string.
 */
package m6world;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyStore {

	Context ctx;
	protected final String STORE = "STORE_03";
	int MAX_TOP_SCORE_COUNT = 5;

	public MyStore(Context ctx) {
		this.ctx = ctx;
	}
	
	protected SharedPreferences getStore() {
		return ctx.getSharedPreferences(STORE, Context.MODE_PRIVATE);

	}
	public int getCurrentIndex(Context ctx, int page) {
		// The key is the page number followed by the suffix, for example page 3 reads
		// "3CURRENT_INDEX". The default is 0.
		return getStore().getInt(page+"CURRENT_INDEX",0);
	}

	public void setCurrentIndex(Context ctx, int page, int value) {
		getStore().edit().putInt(page+"CURRENT_INDEX",value).commit();
	}

	public void setInt(String key, int value) {
		getStore().edit().putInt(key,value).commit();
	}

	int getInt(String key) {
		return getStore().getInt(key,0);
	}

	public void setString(String key, String value) {
		getStore().edit().putString(key,value).commit();
	}

	String getString(String key) {
		return getStore().getString(key,"");
	}

	public int getMode() {
		return getStore().getInt("MODE",0);
	}

	public boolean getAutoLogin() {
		return getStore().getBoolean("AUTOLOGIN",false);
	}

	public void setAutoLogin(boolean is) {
		getStore().edit().putBoolean("AUTOLOGIN",is).commit();
	}
	public boolean getAchieveScore(int score) {
		return getStore().getBoolean("ACHIEVESCORE"+score,false);
	}

	public void setAchieveScore(boolean is, int score) {
		getStore().edit().putBoolean("ACHIEVESCORE"+score,is).commit();
	}

	public void setMode(int mode) {
		setInt("MODE",mode);
	}

	public int getTheme() {
		return getStore().getInt("THEME",0);
	}

	public void setTheme(int theme) {
		setInt("THEME",theme);
	}

	public void setAudio() {
		// Flips the stored flag. Since it defaults to false, the first call turns audio on.
		getStore().edit().putBoolean("AUDIO",!getAudio()).commit();
	}

	public boolean getAudio() {
		return getStore().getBoolean("AUDIO",false);
	}

	/**
	 * Example: stored "9.0,7.5" and value 8.0 are sorted descending to [9.0, 8.0, 7.5], and
	 * toString then gives "[9.0, 8.0, 7.5]". Removing the brackets and spaces stores
	 * "9.0,8.0,7.5".
	 */
	public void setScores(double value)
	{
		setLastScore(value);
		List<Double> v=getScores(ctx);
		v.add(value);
		Collections.sort(v);
		Collections.reverse(v);
		while(v.size()>MAX_TOP_SCORE_COUNT)
		{
			v.remove(v.size()-1);
		}
		String vs=v+"";
		String s=vs.substring(1,vs.length()-1).replace(" ", "");
		setString(getMode()+"SCORES",s);
	}

	public List<Double> getScores(Context ctx)
	{
		String s=getString(getMode()+"SCORES");
		List<Double> v=new ArrayList<Double>();
		// An empty stored string gives an empty list. If an entry fails to parse, the values
		// parsed before it are kept.
		if(!s.equals(""))
		{
			try
			{
				for(String i:s.split(","))
				{
					v.add (Double.parseDouble(i));
				}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
		while(v.size()>MAX_TOP_SCORE_COUNT)
		{
			v.remove(v.size()-1);
		}

		return v;
	}
	public void setLastScore(double value)
	{
		setString(getMode()+"LASTSCORE",value+"");
	}
	public double getLastScore()
	{
		try {
			// A missing entry reads as an empty string, which fails to parse, so the result is 0.
			return Double.parseDouble(getString(getMode()+"LASTSCORE"));
		} catch (Exception e) {
		}

		return 0;
	}


}
