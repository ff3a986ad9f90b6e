// Stand-in for the camera library's use-case config (not available here).
package androidx.camera.core.impl;

public class B_2 {
}
