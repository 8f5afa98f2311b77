package ru.fenranor.lingo.game.game.model;

import java.util.List;

import ru.fenranor.lingo.game.LessonType;

/**
 * A slide of the game's content, by its id in the content data set.
 */
public class Slide {
    public long _id;
    /** picture file name in the image store */
    public String filename;
    /** how a lesson shows this slide */
    public LessonType uiType;
    /** the slide's text, one entry per language */
    public List<Translation> translations;

    /**
     * The slide's text in the given language, or null when the slide has none in it.
     */
    public Translation getTranslation(int languageId) {
        // A slide with no translations list gives null, the same as no match.
        if (translations == null) {
            return null;
        }
        // If the list holds the language twice, the first entry wins.
        for (Translation translation : translations) {
            // languageId is widened to long for the comparison, so the match is exact.
            if (translation._language == languageId) {
                return translation;
            }
        }
        return null;
    }

    /** The slide's text in one language (as in the content's slides_translations). */
    public static class Translation {
        public long _language;
        public String name;
    }
}
