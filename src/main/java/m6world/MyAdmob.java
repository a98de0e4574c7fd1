/*
 * Creates a smart banner ad, adds it to the given layout and requests an ad during construction.
 * The owning activity then calls pause and resume, which post their work to its UI thread so they
 * can be called from any thread.
 */
package m6world;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MyAdmob {
	// Your ad unit id. Replace with your actual ad unit id.
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	Context ctx;

	private AdView adView;
	LinearLayout layout;
	Activity activity;

	/**
	 * Adds a view directly, so this constructor has to run on the UI thread. The AdView is built
	 * with the application context.
	 */
	public MyAdmob(Activity activity, LinearLayout layout) {
		this.ctx=activity.getApplicationContext();
		this.activity = activity;
		this.layout=layout;
		adView = new AdView(ctx);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);			
	}


	public void pause() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adView != null) {
					adView.pause();
				}
			}
		});
	}

	public void resume() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adView != null) {
					adView.resume();
				}
			}
		});
	}

}
