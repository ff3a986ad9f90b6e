// Stand-in for an NTP time server (not available here): it answers from this machine's clock.
package ntp;

public class TimeServer {
	public static long currentTimeMs() {
		return System.currentTimeMillis();
	}
}
