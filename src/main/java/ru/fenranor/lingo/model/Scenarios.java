/*
 * Scenarios with integer codes. getI returns the code as declared, and ios returns the same code
 * except for TEST, whose result depends on the content type.
 */
package ru.fenranor.lingo.model;

public enum Scenarios {
    FLASHCARDS(0),
    CLOSED_FLASHCARDS(1),
    WRITING(2),
    SELECT_CARD_4_OTHER_LANG(3),
    LISTENING_WRITE_THE_WORD(4),
    TRUE_FALSE(5),
    LISTENING_CHOOSE(6),
    SELECT_TRANSLATION_YOU_LANG(7),

    BRAINSTORM(-2),
    MEMORIZE(-3),
    TEST(-1),
    ;

    public final int i;

    /**
     * No constant uses this constructor; it would give the code -1.
     */
    private Scenarios() {
        this.i = -1;
    }
    private Scenarios(int value) {
        this.i = value;
    }

    public int getI() {
        return i;
    }

    /**
     * Only TEST is remapped: CARDS gives 6, WORDS 15 and PHRASES 24. Any other content, and every
     * other scenario, falls through to getI, so TEST with other content returns -1.
     */
    public int ios(LearnContent content) {
        if(this.equals(TEST))
            switch (content) {
                case CARDS:
                    return 6;
                case WORDS:
                    return 15;
                case PHRASES:
                    return 24;
            }

        return getI();
    }
}
