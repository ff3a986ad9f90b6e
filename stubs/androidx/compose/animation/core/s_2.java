// Stand-in for the animation library's per-dimension animations lookup (not available here).
package androidx.compose.animation.core;

public interface s_2 {
	v_2 get(int index);
}
