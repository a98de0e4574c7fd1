// Stand-in for the Play Games sample's sign-in helper (a sign-in service, not rebuilt here): it
// tries an automatic sign-in when the activity starts while attempts are left.
package com.google.example.games.basegameutils;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	final GoogleApiClient client;
	private int maxAutoSignInAttempts = 3;

	GameHelper(GoogleApiClient.ConnectionCallbacks callbacks) {
		client = new GoogleApiClient(callbacks);
	}

	public void setMaxAutoSignInAttempts(int max) {
		maxAutoSignInAttempts = max;
	}

	void onStart() {
		if (maxAutoSignInAttempts > 0 && !client.isConnected()) {
			// Each start uses up an attempt in this stub, whereas the library counts only
			// cancelled sign-ins.
			maxAutoSignInAttempts--;
			client.connect();
		}
	}
}
