package ru.fenranor.lingo.game.helpers;

/**
 * This is a one-argument callback that returns no result.
 */
public interface ICommand<T> {
	/**
	 * Used as a listener; TranslateView passes its new opened state.
	 */
	void execute(T t);
}
