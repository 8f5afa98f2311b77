package ru.fenranor.lingo.game.helpers;

import java.util.Comparator;
import java.util.Random;

/**
 * Compares by random
 */
public class RandomComparator<T> implements Comparator<T> {
	private int testRandom() {
		Random rand = new Random();

		return rand.nextInt(3) - 1;
	}

	/**
	 * The result ignores its arguments, so the comparison breaks the Comparator contract and List
	 * sorting may throw.
	 */
	@Override
	public int compare(T lhs, T rhs) {
		double d = Math.random();

		return d < 0.3 ? -1 : d > 0.7 ? 1 : 0;
	}
}
