// Stand-in for the collections library's list builder (not available here).
package com.google.common.collect;

import java.util.ArrayList;
import java.util.List;

public class E_2<T> {
	private final List<T> items;

	public E_2(final List<T> items) {
		this.items = items;
	}

	public List<T> f() {
		return new ArrayList<>(items);
	}
}
