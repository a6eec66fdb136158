// Stand-in for the Artext host framework (not available here): which elements were made from which, both ways.
package org.melvevan.artext.transformation;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import gautosar.gecucdescription.GContainer;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

public final class Mappings {

	private static final Map<Object, List<Object>> MAPPED = new HashMap<Object, List<Object>>();

	private Mappings() {
	}

	public static void map(Object a, Object b) {
		MAPPED.computeIfAbsent(a, key -> Lists.newArrayList()).add(b);
		MAPPED.computeIfAbsent(b, key -> Lists.newArrayList()).add(a);
	}

	/**
	 * The containers mapped to the object.
	 */
	public static List<GContainer> get(Object object) {
		return get(object, GContainer.class);
	}

	public static <T> List<T> get(Object object, Class<T> type) {
		return Lists.newArrayList(Iterables.filter(MAPPED.getOrDefault(object, Collections.emptyList()), type));
	}
}
