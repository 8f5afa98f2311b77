/*
 * Holds a fixed message, "lifes already created", which getMessage returns unchanged.
 */
package ru.fenranor.lingo.app.events;

public class OnLifesAlreadyExists {
    private String message = "lifes already created";

    public String getMessage() {
        return message;
    }
}
