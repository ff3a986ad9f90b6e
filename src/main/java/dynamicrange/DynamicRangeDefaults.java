package dynamicrange;

import app.adapter.DelegatingAdapter;

public class DynamicRangeDefaults {
	// For every camera that reports no profiles.
	public static final DelegatingAdapter FALLBACK = new DelegatingAdapter(2, new ProfilesWrapper(null));
}
