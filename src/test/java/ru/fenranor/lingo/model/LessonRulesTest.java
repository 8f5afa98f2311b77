/*
 * Checks the fixed lesson tables kept by Hardcode and GradesEnum, running under Robolectric so
 * LingoApp's context and shared preferences exist. One test compares the test and brainstorm
 * scenario arrays for each content type. Another follows the next-scenario map from FLASHCARDS
 * until a lookup gives null and checks the order it finds. A third maps percentages to grades and
 * icons, and the last changes the stored dictionary id to see the no-sound rule follow it.
 */
package ru.fenranor.lingo.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.SharedPreferencesSettings;

/** The fixed lesson rules lessons rest on: scenario sequences, the learn order and grades. */
@RunWith(RobolectricTestRunner.class)
public class LessonRulesTest {

    @Test
    public void testAndBrainstormLeaveOutTheCardlessScenariosForCards() {
        // For cards the test sequence is exactly these four scenarios; for words and phrases only
        // the length is checked, six each.
        assertArrayEquals(new Scenarios[]{Scenarios.TRUE_FALSE, Scenarios.WRITING, Scenarios.SELECT_CARD_4_OTHER_LANG,
                        Scenarios.LISTENING_WRITE_THE_WORD},
                Hardcode.getTestScenariosSequence(LearnContent.CARDS));
        assertEquals(6, Hardcode.getTestScenariosSequence(LearnContent.WORDS).length);
        assertEquals(6, Hardcode.getTestScenariosSequence(LearnContent.PHRASES).length);

        Scenarios[] cards = Hardcode.getBrainstormScenariosSequence(LearnContent.CARDS);
        Scenarios[] phrases = Hardcode.getBrainstormScenariosSequence(LearnContent.PHRASES);
        // The cards brainstorm opens with flashcards and has five steps, against seven for
        // phrases.
        assertEquals(Scenarios.FLASHCARDS, cards[0]);
        assertEquals(5, cards.length);
        assertEquals(7, phrases.length);
        // The two scenarios checked here are left out of the cards brainstorm.
        assertFalse(Arrays.asList(cards).contains(Scenarios.LISTENING_CHOOSE));
        assertFalse(Arrays.asList(cards).contains(Scenarios.SELECT_TRANSLATION_YOU_LANG));
        // a caller may reorder its copy without changing the rule
        cards[0] = Scenarios.TEST;
        // A second call must still start with FLASHCARDS; if the getter handed out its stored
        // array, the write just above would show up here.
        assertEquals(Scenarios.FLASHCARDS, Hardcode.getBrainstormScenariosSequence(LearnContent.CARDS)[0]);
    }

    @Test
    public void learnLessonsLeadOneAfterAnotherToTheTest() {
        assertEquals(Arrays.asList(Scenarios.FLASHCARDS, Scenarios.CLOSED_FLASHCARDS, Scenarios.TRUE_FALSE,
                        Scenarios.SELECT_CARD_4_OTHER_LANG, Scenarios.WRITING, Scenarios.LISTENING_WRITE_THE_WORD, Scenarios.TEST),
                walk(LearnContent.CARDS));
        assertEquals(Arrays.asList(Scenarios.FLASHCARDS, Scenarios.CLOSED_FLASHCARDS, Scenarios.TRUE_FALSE,
                        Scenarios.SELECT_CARD_4_OTHER_LANG, Scenarios.WRITING, Scenarios.LISTENING_CHOOSE,
                        Scenarios.LISTENING_WRITE_THE_WORD, Scenarios.TEST),
                walk(LearnContent.WORDS));
        assertEquals(Arrays.asList(Scenarios.FLASHCARDS, Scenarios.CLOSED_FLASHCARDS, Scenarios.TRUE_FALSE,
                        Scenarios.SELECT_CARD_4_OTHER_LANG, Scenarios.SELECT_TRANSLATION_YOU_LANG, Scenarios.WRITING,
                        Scenarios.LISTENING_CHOOSE, Scenarios.LISTENING_WRITE_THE_WORD, Scenarios.TEST),
                walk(LearnContent.PHRASES));
        // For WORDS, TEST has no successor, and that null is what ends walk's loop.
        assertNull(Hardcode.getNextLearnScenario(LearnContent.WORDS).get(Scenarios.TEST));
        for (LearnContent content : LearnContent.values()) {
            // A walk holds one entry per lesson plus the closing TEST; for cards the walk above
            // lists 7 entries, so the lesson count must be 6.
            assertEquals(content.getLessonsCount() + 1, walk(content).size());
        }
    }

    /**
     * Starts at FLASHCARDS and adds each scenario, then looks up the next one, until the map gives
     * null; a cycle in the map would keep this loop from ending.
     */
    private static List<Scenarios> walk(LearnContent content) {
        Map<Scenarios, Scenarios> next = Hardcode.getNextLearnScenario(content);
        List<Scenarios> order = new ArrayList<>();
        for (Scenarios s = Scenarios.FLASHCARDS; s != null; s = next.get(s)) order.add(s);
        return order;
    }

    @Test
    public void gradesFollowThePercentage() {
        // -1 gives NO; from 0 through 60 the grade is F.
        assertEquals(GradesEnum.NO, GradesEnum.fromInt(-1));
        assertEquals(GradesEnum.F, GradesEnum.fromInt(0));
        assertEquals(GradesEnum.F, GradesEnum.fromInt(60));
        // The boundaries traced here: 61 is D, 80 is C, 81 is B, 90 is B_PLUS, 99 is A and only
        // 100 is A_PLUS.
        assertEquals(GradesEnum.D, GradesEnum.fromInt(61));
        assertEquals(GradesEnum.C, GradesEnum.fromInt(80));
        assertEquals(GradesEnum.B, GradesEnum.fromInt(81));
        assertEquals(GradesEnum.B_PLUS, GradesEnum.fromInt(90));
        assertEquals(GradesEnum.A, GradesEnum.fromInt(99));
        assertEquals(GradesEnum.A_PLUS, GradesEnum.fromInt(100));
        for (GradesEnum grade : GradesEnum.values()) {
            // For every grade, fromInt applied to its toIntFloor must give back the same grade,
            // which ties the two conversions together.
            assertEquals(grade, GradesEnum.fromInt(grade.toIntFloor()));
        }
        // getImage picks the icon by a dictionary number: 1 gives the Russian icon, 4 the German
        // and 2 the American.
        assertEquals(GradesEnum.A.icon_russian, GradesEnum.A.getImage(1));
        assertEquals(GradesEnum.A.icon_german, GradesEnum.A.getImage(4));
        assertEquals(GradesEnum.A.icon_american, GradesEnum.A.getImage(2));
    }

    @Test
    public void soundFollowsTheChosenDictionary() {
        // Stores the first id in newNoSoundLangs as the chosen dictionary; commit writes
        // synchronously, so isNoSoundByDictLang reads the new value at once.
        SharedPreferencesSettings.preferences(LingoApp.getContext()).edit()
                .putInt(SharedPreferencesSettings.PREF_DICTIONARY_ID, Hardcode.newNoSoundLangs.get(0)).commit();
        assertTrue(Hardcode.isNoSoundByDictLang());
        SharedPreferencesSettings.preferences(LingoApp.getContext()).edit()
                .putInt(SharedPreferencesSettings.PREF_DICTIONARY_ID, 2).commit();
        assertFalse(Hardcode.isNoSoundByDictLang());
    }
}
