/*
 * Menu card kinds, each carrying a fixed number that differs from its ordinal, for example GAME.
 */
package ru.fenranor.lingo.app.views.model;

public enum InfinityState {
    RATING(0),
    TOURNAMENT(1),
    LESSONS(3),
    INVITE(8),
    CERTIFICATE(4),
    RADIO(5),
    TV(6),
    PROFILE(7),
    GAME(2);

    private int value;

    InfinityState(int i) {
        this.value = i;
    }

    public int getI() {
        return value;
    }
}
