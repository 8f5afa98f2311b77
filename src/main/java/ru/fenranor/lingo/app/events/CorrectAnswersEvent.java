/*
 * Holds one correct-answers value as a float, set once and read through its getter.
 */
package ru.fenranor.lingo.app.events;

public class CorrectAnswersEvent {
    private float correctAnswers;

    public CorrectAnswersEvent(float correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public float getCorrectAnswers() {
        return correctAnswers;
    }
}
