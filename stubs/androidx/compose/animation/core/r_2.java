// Stand-in for the animation library's animation vector (not available here).
package androidx.compose.animation.core;

public class r_2 {
	public final float[] values;

	public r_2(float... values) {
		this.values = values;
	}

	public int b() {
		return values.length;
	}

	public float a(int index) {
		return values[index];
	}
}
