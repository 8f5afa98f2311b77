/*
 * Callback that takes two arguments, of types T and V, and returns nothing.
 */
package ru.fenranor.lingo.game.helpers;

public interface ICommand2<T,V> {
	void execute(T t,V v);
}
