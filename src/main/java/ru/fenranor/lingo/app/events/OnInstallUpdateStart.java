/*
 * Carries no data; receivers tell it apart by type alone.
 */
package ru.fenranor.lingo.app.events;

public class OnInstallUpdateStart {
}
