// Stand-in for the fragment library's transition implementation holder (not available here).
package androidx.fragment.app;

public class z0_2 {
	public static Object a;
}
