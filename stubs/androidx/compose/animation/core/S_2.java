// Stand-in for the animation library's vector animation spec (not available here).
package androidx.compose.animation.core;

public interface S_2 {
	r_2 r(long playTime, r_2 start, r_2 target, r_2 startVelocity);

	r_2 M(r_2 start, r_2 target, r_2 startVelocity);

	r_2 N(long playTime, r_2 start, r_2 target, r_2 startVelocity);

	long I(r_2 start, r_2 target, r_2 startVelocity);

	void x();
}
