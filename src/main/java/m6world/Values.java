/*
 * Looks up localized UI strings from resources. getStringRes uses the context that the caller
 * passes in. Every other method reads the static GameActivity.context, so those methods work only
 * after that field has been set.
 */
package m6world;

import android.content.Context;

import m6world.word.puzzle.rectify.GameActivity;
import m6world.word.puzzle.rectify.R;

public class Values {

	public static String getStringRes(Context ctx, int res) {
		return ctx.getString(res);
	}

	public static String score() {
		return GameActivity.context.getString(R.string.score);
	}

	public static String halloffame() {
		return GameActivity.context.getString(R.string.halloffame);
	}

	public static String pressthegreen() {
		return GameActivity.context.getString(R.string.pressthegreen);
	}

	public static String connectmultiple() {
		return GameActivity.context.getString(R.string.connectmultiple);
	}

	public static String youhavesixtyseconds() {
		return GameActivity.context.getString(R.string.youhavesixtyseconds);
	}

	public static String havefun() {
		return GameActivity.context.getString(R.string.havefun);
	}

	public static String seconds() {
		return GameActivity.context.getString(R.string.seconds);
	}

}
