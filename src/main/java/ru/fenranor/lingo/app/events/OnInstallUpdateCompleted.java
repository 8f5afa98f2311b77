/*
 * Has no fields; the class itself is the whole signal.
 */
package ru.fenranor.lingo.app.events;

public class OnInstallUpdateCompleted {
}
