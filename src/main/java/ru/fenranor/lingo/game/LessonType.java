package ru.fenranor.lingo.game;

/**
 * How a lesson slide is shown and answered. The mode is the scenario number the server uses for
 * the same kind of card (Consts.Lessons index, Scenarios.i): type the word 2, choose the picture 3,
 * listen 4, true/false check 5.
 */
public enum LessonType {
    TYPE(2),
    CHOOSE(3),
    LISTEN(4),
    CHECK(5);

    /**
     * Fixed per constant. The numbers start at 2, so ordinal() cannot stand in for them.
     */
    private final int mode;

    LessonType(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
