/*
 * Carries no data; each time one is built, a line is printed to standard output.
 */
package ru.fenranor.lingo.app.events;

public class OnLifesCountChanged {
    public OnLifesCountChanged() {
        System.out.println("lifes ccount changed");
    }
}
