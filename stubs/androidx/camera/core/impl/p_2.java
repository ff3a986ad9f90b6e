// Stand-in for a library default (not available here): one spec shared by every dimension.
package androidx.camera.core.impl;

import androidx.compose.animation.core.s_2;
import androidx.compose.animation.core.v_2;
import androidx.compose.animation.core.w_2;

public class p_2 implements s_2 {
	private final w_2 spec;

	public p_2(int speed) {
		this.spec = new w_2(speed);
	}

	@Override
	public v_2 get(int index) {
		return spec;
	}
}
