package ru.fenranor.lingo.model;

import ru.fenranor.lingo.R;

/**
 * A lesson grade. Stored grades are percentages (GRADES.GRADE, 0..100) and map to a grade by the
 * lowest percentage each grade needs: 100 gives A_PLUS, 91 A, 86 B_PLUS, 81 B, 71 C, 61 D and
 * anything from 0 up F. A negative value means no grade yet (NO).
 * Each grade has an icon in three grading systems: Russian (language 1), German (language 4) and
 * American (every other language).
 */
public enum GradesEnum {
    /**
     * Constants must stay in ascending floor order, because fromInt keeps the last one whose floor
     * is reached.
     */
    NO(-1, 0, 0, 0),
    F(0, R.drawable.grade_f, R.drawable.grade_ru_f, R.drawable.grade_de_f),
    D(61, R.drawable.grade_d, R.drawable.grade_ru_d, R.drawable.grade_de_d),
    C(71, R.drawable.grade_c, R.drawable.grade_ru_c, R.drawable.grade_de_c),
    B(81, R.drawable.grade_b, R.drawable.grade_ru_b, R.drawable.grade_de_b),
    B_PLUS(86, R.drawable.grade_b_plus, R.drawable.grade_ru_b_plus, R.drawable.grade_de_b_plus),
    A(91, R.drawable.grade_a, R.drawable.grade_ru_a, R.drawable.grade_de_a),
    A_PLUS(100, R.drawable.grade_a_plus, R.drawable.grade_ru_a_plus, R.drawable.grade_de_a_plus);

    private static final int LANGUAGE_RUSSIAN = 1;
    private static final int LANGUAGE_GERMAN = 4;

    private final int floor;
    public final int icon_american;
    public final int icon_russian;
    public final int icon_german;

    GradesEnum(int floor, int iconAmerican, int iconRussian, int iconGerman) {
        this.floor = floor;
        this.icon_american = iconAmerican;
        this.icon_russian = iconRussian;
        this.icon_german = iconGerman;
    }

    /**
     * The grade of a percentage: the highest grade whose lowest percentage it reaches.
     */
    public static GradesEnum fromInt(int grade) {
        // Starting at NO means a value below -1 still yields NO; -1 itself reaches NO's floor.
        GradesEnum result = NO;
        for (GradesEnum value : values()) {
            // Example: 85 passes F, D, C and B but not B_PLUS (86), so it gives B. Any value over
            // 100 gives A_PLUS.
            if (grade >= value.floor) result = value;
        }
        return result;
    }

    /**
     * The lowest percentage that still gives this grade (-1 for NO).
     */
    public int toIntFloor() {
        return floor;
    }

    /**
     * The icon of this grade in the grading system of the given language.
     */
    public int getImage(long languageId) {
        // Any id other than 1 and 4, unknown ones included, gets the American icon. NO holds 0 in
        // all three.
        if (languageId == LANGUAGE_RUSSIAN) return icon_russian;
        if (languageId == LANGUAGE_GERMAN) return icon_german;
        return icon_american;
    }
}
