// Stand-in for the media player (not available here): its timeline and current queue position.
package androidx.media3.exoplayer;

public class A_2 {
	public final int currentIndex;
	private final Object timeline;

	public A_2(final Object timeline, final int currentIndex) {
		this.timeline = timeline;
		this.currentIndex = currentIndex;
	}

	public Object I() {
		return timeline;
	}
}
