package ru.fenranor.lingo.model;

/**
 * The kinds of content a lesson or a game is made of. {@link #i} is the value stored in the
 * database (CONTENT columns), sent to the servers and put into intents; it equals the declaration
 * order, so {@code values()[i]} gives the content back.
 */
public enum LearnContent {
    /**
     * i must stay equal to the declaration order, since values()[i] is used to read the content
     * back.
     */
    CARDS(0, 6),
    WORDS(1, 7),
    PHRASES(2, 8);

    public final int i;

    /**
     * How many learn scenarios a playlist of this content offers (cards have no
     * SELECT_TRANSLATION_YOU_LANG and LISTENING_CHOOSE, words no SELECT_TRANSLATION_YOU_LANG).
     */
    private final int lessonsCount;

    /**
     * lessonsCount equals the number of learn scenarios in Hardcode's order for this content
     * without TEST, for example 6 for cards.
     */
    LearnContent(int i, int lessonsCount) {
        this.i = i;
        this.lessonsCount = lessonsCount;
    }

    public int getI() {
        return i;
    }

    public int getLessonsCount() {
        return lessonsCount;
    }
}
