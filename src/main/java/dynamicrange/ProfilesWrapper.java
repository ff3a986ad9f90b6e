/*
 * Holds a camera's DynamicRangeProfiles; DynamicRangeDefaults stores null in one.
 */
package dynamicrange;

import android.hardware.camera2.params.DynamicRangeProfiles;

public class ProfilesWrapper {
	public final DynamicRangeProfiles profiles;

	public ProfilesWrapper(DynamicRangeProfiles profiles) {
		this.profiles = profiles;
	}
}
