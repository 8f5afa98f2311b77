/*
 * Empty marker type with no fields; its class is the whole message.
 */
package ru.fenranor.lingo.app.events;

public class OnUpdateAvailable {
}
