// Stand-in for the collections library's immutable list (not available here).
package com.google.common.collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class I_2<E> extends AbstractList<E> {
	private final List<E> items;

	private I_2(final List<E> items) {
		this.items = items;
	}

	public static <E> I_2<E> s(final Collection<? extends E> items) {
		return new I_2<>(new ArrayList<>(items));
	}

	@Override
	public E get(final int index) {
		return items.get(index);
	}

	@Override
	public int size() {
		return items.size();
	}
}
