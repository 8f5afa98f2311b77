package ru.fenranor.lingo.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.SharedPreferencesSettings;

/**
 * The lesson flow rules that are fixed in the app rather than loaded: which scenarios a test and a
 * brainstorm module are built from, which learn scenario follows which, and which dictionary
 * languages have no sound.
 * Cards have neither SELECT_TRANSLATION_YOU_LANG nor LISTENING_CHOOSE.
 */
public final class Hardcode {

    /**
     * Dictionary language ids whose content has no recorded sound: their listening lessons are
     * hidden and the "ear" hint is not shown.
     */
    public static final List<Integer> newNoSoundLangs = Collections.unmodifiableList(Arrays.asList(7, 8));

    /**
     * The OTHER sets are the CARDS sets followed by LISTENING_CHOOSE and
     * SELECT_TRANSLATION_YOU_LANG.
     */
    private static final Scenarios[] TEST_CARDS = {
            Scenarios.TRUE_FALSE, Scenarios.WRITING, Scenarios.SELECT_CARD_4_OTHER_LANG,
            Scenarios.LISTENING_WRITE_THE_WORD};

    private static final Scenarios[] TEST_OTHER = {
            Scenarios.TRUE_FALSE, Scenarios.WRITING, Scenarios.SELECT_CARD_4_OTHER_LANG,
            Scenarios.LISTENING_WRITE_THE_WORD, Scenarios.LISTENING_CHOOSE, Scenarios.SELECT_TRANSLATION_YOU_LANG};

    /**
     * The same as the test sets, with FLASHCARDS placed first.
     */
    private static final Scenarios[] BRAINSTORM_CARDS = {
            Scenarios.FLASHCARDS, Scenarios.TRUE_FALSE, Scenarios.WRITING, Scenarios.SELECT_CARD_4_OTHER_LANG,
            Scenarios.LISTENING_WRITE_THE_WORD};

    private static final Scenarios[] BRAINSTORM_OTHER = {
            Scenarios.FLASHCARDS, Scenarios.TRUE_FALSE, Scenarios.WRITING, Scenarios.SELECT_CARD_4_OTHER_LANG,
            Scenarios.LISTENING_WRITE_THE_WORD, Scenarios.LISTENING_CHOOSE, Scenarios.SELECT_TRANSLATION_YOU_LANG};

    /**
     * Learn lessons in the order they are offered, ending with the test. Words add LISTENING_CHOOSE
     * between WRITING and LISTENING_WRITE_THE_WORD; phrases also add SELECT_TRANSLATION_YOU_LANG
     * between SELECT_CARD_4_OTHER_LANG and WRITING.
     */
    private static final Scenarios[] LEARN_CARDS = {
            Scenarios.FLASHCARDS, Scenarios.CLOSED_FLASHCARDS, Scenarios.TRUE_FALSE, Scenarios.SELECT_CARD_4_OTHER_LANG,
            Scenarios.WRITING, Scenarios.LISTENING_WRITE_THE_WORD, Scenarios.TEST};

    /**
     * Seven learn scenarios plus TEST, matching the lessonsCount of 7 for WORDS in LearnContent,
     * so the two must change together.
     */
    private static final Scenarios[] LEARN_WORDS = {
            Scenarios.FLASHCARDS, Scenarios.CLOSED_FLASHCARDS, Scenarios.TRUE_FALSE, Scenarios.SELECT_CARD_4_OTHER_LANG,
            Scenarios.WRITING, Scenarios.LISTENING_CHOOSE, Scenarios.LISTENING_WRITE_THE_WORD, Scenarios.TEST};

    private static final Scenarios[] LEARN_PHRASES = {
            Scenarios.FLASHCARDS, Scenarios.CLOSED_FLASHCARDS, Scenarios.TRUE_FALSE, Scenarios.SELECT_CARD_4_OTHER_LANG,
            Scenarios.SELECT_TRANSLATION_YOU_LANG, Scenarios.WRITING, Scenarios.LISTENING_CHOOSE,
            Scenarios.LISTENING_WRITE_THE_WORD, Scenarios.TEST};

    private Hardcode() {
    }

    /**
     * Each slide of a test is asked once per scenario of this sequence.
     */
    public static Scenarios[] getTestScenariosSequence(LearnContent content) {
        // Returns a copy, so a caller that changes the array cannot alter the shared one. Any
        // content but CARDS, null included, gets TEST_OTHER.
        return (content == LearnContent.CARDS ? TEST_CARDS : TEST_OTHER).clone();
    }

    /**
     * Each of the four slides of a brainstorm module is shown once per scenario of this sequence,
     * starting with the flashcard.
     */
    public static Scenarios[] getBrainstormScenariosSequence(LearnContent content) {
        // Returns a copy as well. Any content but CARDS gets the set with the two extra scenarios.
        return (content == LearnContent.CARDS ? BRAINSTORM_CARDS : BRAINSTORM_OTHER).clone();
    }

    /**
     * Maps each learn scenario to the one offered after it; the last learn scenario leads to
     * TEST, and TEST itself has no entry.
     */
    public static Map<Scenarios, Scenarios> getNextLearnScenario(LearnContent content) {
        // Switching on a null content throws NullPointerException. Any content other than CARDS
        // and WORDS gets the phrases order.
        Scenarios[] order;
        switch (content) {
            case CARDS:
                order = LEARN_CARDS;
                break;
            case WORDS:
                order = LEARN_WORDS;
                break;
            default:
                order = LEARN_PHRASES;
                break;
        }
        // A new map is built on every call, so callers may change it freely.
        Map<Scenarios, Scenarios> next = new EnumMap<>(Scenarios.class);
        // Pairs each entry with the one after it. For cards, the 7 entries give 6 mappings, ending
        // with LISTENING_WRITE_THE_WORD to TEST.
        for (int i = 0; i + 1 < order.length; i++) {
            next.put(order[i], order[i + 1]);
        }
        return next;
    }

    /**
     * Whether the dictionary language chosen in the settings has no sound.
     */
    public static boolean isNoSoundByDictLang() {
        // The settings are read on every call, so a changed dictionary takes effect at once.
        return newNoSoundLangs.contains(new SharedPreferencesSettings(LingoApp.getContext()).getDictionaryId());
    }
}
