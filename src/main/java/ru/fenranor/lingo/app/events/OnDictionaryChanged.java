package ru.fenranor.lingo.app.events;

/**
 * Posted when the dictionary language changes; carries the new dictionary language id.
 */
public class OnDictionaryChanged {
    /**
     * Final, so every subscriber of one posted event reads the same id.
     */
    public final int dictionaryId;

    public OnDictionaryChanged(final int dictionaryId) {
        this.dictionaryId = dictionaryId;
    }
}
