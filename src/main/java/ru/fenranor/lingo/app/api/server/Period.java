package ru.fenranor.lingo.app.api.server;

/**
 * Rating period, sent by name as the "period" query parameter.
 */
public enum Period {
    /**
     * Retrofit sends the constant's name, so renaming a constant changes the query value.
     */
    TODAY, WEEK, MONTH, ALL
}
