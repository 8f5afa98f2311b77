/*
 * Empty class whose only meaning is its type, with no payload.
 */
package ru.fenranor.lingo.app.events;

public class OnInstallUpdateError {
}
