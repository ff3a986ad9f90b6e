// Stand-in for the animation library's float spec (not available here); times in milliseconds.
package androidx.compose.animation.core;

public interface v_2 {
	float value(long playTime, float start, float target);

	float velocity(long playTime, float start, float target);

	long duration(float start, float target);
}
