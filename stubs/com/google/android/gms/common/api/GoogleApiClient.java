// Stand-in for Play services' API client (a sign-in service, not rebuilt here). No account is
// signed in unless a test's own call to setSignedIn(true) says so; connect() then tells its
// callbacks whether it connected.
package com.google.android.gms.common.api;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected();

		void onConnectionFailed();
	}

	private static boolean signedIn;

	public static void setSignedIn(boolean is) {
		signedIn = is;
	}

	private final ConnectionCallbacks callbacks;
	private boolean connected;

	public GoogleApiClient(ConnectionCallbacks callbacks) {
		this.callbacks = callbacks;
	}

	/**
	 * Answers at once here; the real connect() reports later.
	 */
	public void connect() {
		connected = signedIn;
		if (connected)
			callbacks.onConnected();
		else
			callbacks.onConnectionFailed();
	}

	public boolean isConnected() {
		return connected;
	}
}
