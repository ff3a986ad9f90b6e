// Stand-in for the coordinator layout widget (not available here).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.view.I0_2;

public class CoordinatorLayout extends ViewGroup {
	// The last insets applied, and whether their top inset is drawn.
	public I0_2 n;
	public boolean o;

	public CoordinatorLayout(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// The host's layout pass places the children.
	}
}
