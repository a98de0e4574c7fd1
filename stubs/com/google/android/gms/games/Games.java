// Stand-in for Play Games' achievements and leaderboards (a sign-in service, not rebuilt here).
// Every call needs a connected client and throws IllegalStateException otherwise; unlocked
// achievements and each leaderboard's best score are kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Games {

	public static final AchievementsApi Achievements = new AchievementsApi();
	public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

	static void check(GoogleApiClient client) {
		if (!client.isConnected())
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
	}

	public static class AchievementsApi {
		public final Set<String> unlocked = new HashSet<String>();

		public void unlock(GoogleApiClient client, String id) {
			check(client);
			unlocked.add(id);
		}

		public Intent getAchievementsIntent(GoogleApiClient client) {
			check(client);
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}

	public static class LeaderboardsApi {
		public final Map<String, Long> best = new HashMap<String, Long>();

		public void submitScore(GoogleApiClient client, String id, long score) {
			check(client);
			Long old = best.get(id);
			// Always keeps the higher score; a real leaderboard can rank lower scores first.
			if (old == null || score > old)
				best.put(id, score);
		}

		public Intent getLeaderboardIntent(GoogleApiClient client, String id) {
			check(client);
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("id", id);
		}
	}
}
