/*
 * Has no payload; its constructor prints a line to standard output.
 */
package ru.fenranor.lingo.app.events;

public class OnLifesCreatedEvent {
    public OnLifesCreatedEvent() {
        System.out.println("lifes created");
    }
}
