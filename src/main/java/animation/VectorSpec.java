package animation;

import androidx.compose.animation.core.r_2;
import androidx.compose.animation.core.s_2;

// Animates each dimension by its own spec; the start velocity does not change these moves.
public class VectorSpec {
	private final s_2 animations;

	public VectorSpec(s_2 animations) {
		this.animations = animations;
	}

	public r_2 r(long playTime, r_2 start, r_2 target, r_2 startVelocity) {
		final float[] values = new float[start.b()];
		for (int index = 0; index < values.length; index++) {
			values[index] = animations.get(index).value(playTime, start.a(index), target.a(index));
		}
		return new r_2(values);
	}

	public r_2 N(long playTime, r_2 start, r_2 target, r_2 startVelocity) {
		final float[] values = new float[start.b()];
		for (int index = 0; index < values.length; index++) {
			values[index] = animations.get(index).velocity(playTime, start.a(index), target.a(index));
		}
		return new r_2(values);
	}

	// The velocity once the slowest dimension has arrived.
	public r_2 M(r_2 start, r_2 target, r_2 startVelocity) {
		// Example: per-index durations of 300 and 500 give I = 500, so N is evaluated at 500.
		return N(I(start, target, startVelocity), start, target, startVelocity);
	}

	public long I(r_2 start, r_2 target, r_2 startVelocity) {
		long duration = 0;
		for (int index = 0; index < start.b(); index++) {
			duration = Math.max(duration, animations.get(index).duration(start.a(index), target.a(index)));
		}
		return duration;
	}
}
