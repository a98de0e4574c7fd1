/*
 * Wraps Android TextToSpeech. The constructor creates the engine with this object as its init
 * listener and sets normal rate and pitch. onInit selects US English and logs a message when the
 * engine fails or the language is unavailable. speak uses QUEUE_FLUSH, so new text replaces any
 * speech in progress, and destroy stops and shuts the engine down.
 */
package m6world.word.puzzle.rectify;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Class to talk: Generate speeches on Android
 * 
 */
public class Speech implements TextToSpeech.OnInitListener
{
	private TextToSpeech tts; 
	
	/**
	 * Set once the TTS has been created
	 */
	boolean created=false;
	public Speech(Context context)
	{
		try{
			 tts = new TextToSpeech(context, this);					 
			 tts.setSpeechRate(1f);
			 tts.setPitch(1f);	
			 created=true;
		}catch(Exception ex){}
	}

	public void destroy(){
		try{
			if (tts != null) {			 
	            tts.stop();
	            tts.shutdown();
	       }
		}catch(Exception ex){}
	}
	
	@Override
	public void onInit(int status)
	{
		if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            	System.err.println("TTS: This Language is not supported");	
            }
       } else
       		System.err.println("TTS: Initilization Failed!");		 
       }
	

	/**
	 * Speak <br>
	 * text String to say
	 */
	@SuppressWarnings("deprecation")
	public void speak(String text)
	{				
			try{
				if(!created)
				throw new IllegalStateException("Exception: failede to call create() first");
				tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
			}catch(Exception ex){}
	}

	
}
