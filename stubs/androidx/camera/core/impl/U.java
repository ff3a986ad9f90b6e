// Stand-in for the camera library's config holder interface (not available here).
package androidx.camera.core.impl;

public interface U {
	B_2 getConfig();
}
