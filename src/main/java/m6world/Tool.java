package m6world;

/**
 * System animation durations, cached by GameActivity when it starts.
 */
public class Tool {

	/**
	 * Stays 0 until GameActivity sets it, so earlier reads give 0.
	 */
	public static int SHORT_DURATION;
	public static int MEDIUM_DURATION;
	public static int LONG_DURATION;

}
