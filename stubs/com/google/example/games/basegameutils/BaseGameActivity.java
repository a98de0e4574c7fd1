// Stand-in for the Play Games sample's base activity (a sign-in service, not rebuilt here): it
// owns a GameHelper and is told the outcome of each connect.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {

	private final GameHelper mHelper = new GameHelper(new GoogleApiClient.ConnectionCallbacks() {
		@Override
		public void onConnected() {
			onSignInSucceeded();
		}

		@Override
		public void onConnectionFailed() {
			onSignInFailed();
		}
	});

	public GameHelper getGameHelper() {
		return mHelper;
	}

	public GoogleApiClient getApiClient() {
		return mHelper.client;
	}

	/**
	 * The real activity also disconnects in onStop; this stub never does.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		mHelper.onStart();
	}

	public void beginUserInitiatedSignIn() {
		mHelper.client.connect();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
