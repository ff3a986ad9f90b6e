// Stand-in for the window insets listener (not available here).
package androidx.core.view;

import android.view.View;

public interface v_2 {
	I0_2 G(View view, I0_2 insets);
}
