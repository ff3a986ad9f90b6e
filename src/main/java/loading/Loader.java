/*
 * Holds one shared RetryAction constant, DONT_RETRY.
 */
package loading;

import retry.RetryAction;

public class Loader {
	public static final RetryAction DONT_RETRY = new RetryAction(2, false, -9223372036854775807L);
}
