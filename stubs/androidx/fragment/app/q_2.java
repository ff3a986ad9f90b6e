// Stand-in for the fragment library's transition record (not available here).
package androidx.fragment.app;

import android.view.View;
import java.util.Map;

public class q_2 {
	public final boolean o;
	/** The incoming side's shared elements, by transition name. */
	public final Map<String, View> sharedElements;

	public q_2(final boolean o, final Map<String, View> sharedElements) {
		this.o = o;
		this.sharedElements = sharedElements;
	}
}
