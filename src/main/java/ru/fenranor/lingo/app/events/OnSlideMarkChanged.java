package ru.fenranor.lingo.app.events;

/**
 * Marker event with no payload: a slide's mark changed, so marked-slide lists must be reloaded.
 */
public class OnSlideMarkChanged {
}
