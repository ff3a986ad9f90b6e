// Stand-in for the animation library's float spec (not available here): a move from start to
// target at a constant speed, in units per millisecond.
package androidx.compose.animation.core;

public class w_2 implements v_2 {
	public final float speed;

	public w_2(float speed) {
		this.speed = speed;
	}

	@Override
	public float value(long playTime, float start, float target) {
		final float moved = speed * playTime;
		if (moved >= Math.abs(target - start)) {
			return target;
		}
		return start + Math.signum(target - start) * moved;
	}

	@Override
	public float velocity(long playTime, float start, float target) {
		return playTime < duration(start, target) ? Math.signum(target - start) * speed : 0f;
	}

	@Override
	public long duration(float start, float target) {
		return (long) Math.ceil(Math.abs(target - start) / speed);
	}
}
