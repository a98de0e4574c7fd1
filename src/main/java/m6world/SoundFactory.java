/*
 * Plays a fixed set of short raw sound resources through one shared static SoundPool. init must
 * run before any play method. It replaces the pool built by the static initializer and fills
 * soundPoolMap, which maps each resource id to the id returned by load. The play methods look
 * their sound up in that map, so its entries must exist first. Each call starts one non-looping
 * playback at priority 1 with its own left and right volumes.
 */
package m6world;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import m6world.word.puzzle.rectify.R;

public class SoundFactory {

	
	static SoundPool soundPool;
	static HashMap<Integer, Integer> soundPoolMap;
	public static final int S_APPLAUSE=R.raw.applause;
	public static final int S_COIN=R.raw.coin;
	public static final int S_COIN2=R.raw.coin2;
	public static final int S_PICK=R.raw.pick;
	public static final int S_ENDING=R.raw.endingx;


	static
	{
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 100);
	}

	public static void init(Context context) {
		// Releases and replaces the static pool, allowing at most 2 sounds at once.
		soundPool.release();
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 100);		
		soundPoolMap = new HashMap<Integer, Integer>(5);
		soundPoolMap.put(R.raw.applause, soundPool.load(context, R.raw.applause, 1));
		soundPoolMap.put(R.raw.coin, soundPool.load(context, R.raw.coin, 1));
		soundPoolMap.put(R.raw.coin2, soundPool.load(context, R.raw.coin2, 1));
		soundPoolMap.put(R.raw.pick, soundPool.load(context, R.raw.pick, 1));
		soundPoolMap.put(R.raw.endingx, soundPool.load(context, R.raw.endingx, 1));
	}

	public static synchronized void applause()
	{
		int soundID = soundPoolMap.get(R.raw.applause);
		SoundFactory.play(soundID);
	}	
	public static synchronized void coin()
	{
		int soundID = soundPoolMap.get(R.raw.coin);
		SoundFactory.play(soundID);
	}
	public static synchronized void pick()
	{
		int soundID = soundPoolMap.get(R.raw.pick);
		float leftVolume = 0.25f;
		float rightVolume =.4f;
		float rate=1;
		int priority = 1; // 0 = lowest priority
		int loop = 0; // -1 = loop forever
		soundPool.play(soundID, leftVolume, rightVolume, priority, loop, rate);
	}
	public static synchronized void ending()
	{
		int soundID = soundPoolMap.get(R.raw.endingx);
		float leftVolume = 0.3f;
		float rightVolume =.2f;
		float rate=1;
		int priority = 1; // 0 = lowest priority
		int loop = 0; // -1 = loop forever
		soundPool.play(soundID, leftVolume, rightVolume, priority, loop, rate);
	}
	/**
	 * The playback rate drops by a tenth for each step of x. For example, x=0 plays at normal
	 * speed, x=3 plays at rate 0.7, and a larger x plays slower and lower.
	 */
	public static synchronized void coin(int x)
	{
		float r=1.0f-x/10.0f;
		int soundID = soundPoolMap.get(R.raw.coin);
		SoundFactory.play(soundID,r);
	}
	public static synchronized void coin2()
	{
		int soundID = soundPoolMap.get(R.raw.coin2);
		SoundFactory.play(soundID);
	}
	private static void play(int soundID)
	{
		play(soundID, 1);
	}
	private static void play(int soundID,float rate)
	{
		int priority = 1; // 0 = lowest priority
		int loop = 0; // -1 = loop forever
		float leftVolume = .5f;
		float rightVolume =.6f;
		soundPool.play(soundID, leftVolume, rightVolume, priority, loop, rate);
	}



}
