package ru.fenranor.lingo.game.helpers;

import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Compares by random
 */
public class RandomComparator<T> implements Comparator<T> {
	private final Map<T, Double> keys = new IdentityHashMap<T, Double>();

	private double keyOf(T item) {
		Double key = keys.get(item);
		if (key == null) {
			key = Math.random();
			keys.put(item, key);
		}
		return key;
	}

	private int testRandom() {
		Random rand = new Random();

		return rand.nextInt(3) - 1;
	}

	/**
	 * Each item gets a random key on first use, so the order is random but stays consistent for
	 * this comparator.
	 */
	@Override
	public int compare(T lhs, T rhs) {
		return Double.compare(keyOf(lhs), keyOf(rhs));
	}
}
