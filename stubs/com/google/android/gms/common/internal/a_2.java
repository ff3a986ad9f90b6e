// Stand-in for the services library's client base (not available here).
package com.google.android.gms.common.internal;

public class a_2 {
	private final Object service;

	public a_2(Object service) {
		this.service = service;
	}

	public Object n() {
		return service;
	}
}
