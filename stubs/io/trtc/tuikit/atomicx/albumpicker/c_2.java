// Stand-in for the library's listener that runs a given action (not available here).
package io.trtc.tuikit.atomicx.albumpicker;

public class c_2 implements Runnable {
	private final Runnable action;

	public c_2(Runnable action) {
		this.action = action;
	}

	@Override
	public void run() {
		action.run();
	}
}
