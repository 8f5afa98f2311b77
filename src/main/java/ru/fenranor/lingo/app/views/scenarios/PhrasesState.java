package ru.fenranor.lingo.app.views.scenarios;

import android.view.View;
import android.view.ViewGroup;

import ru.fenranor.lingo.app.views.LessonScenarioView;
import ru.fenranor.lingo.app.views.PhraseKeyboard;

/**
 * Shows one phrase slide like a word slide, but writing scenarios build the phrase from its words
 * on the phrase keyboard.
 */
public class PhrasesState extends WordsState {

    public PhrasesState(LessonScenarioView lessonScenarioView, ViewGroup parent) {
        super(lessonScenarioView, parent);
        // This listener scores phrase answers; the letter keyboard's listener from WordsState
        // stays set.
        viewPhraseKeyboard.setListener(new PhraseKeyboard.OnResultListener() {
            @Override
            public void onResult(boolean result) {
                if (result) actions.truth();
                else actions.wrong();
            }
        });
    }

    @Override
    protected void showKeyboard(String answer) {
        // Phrase slides use viewPhraseKeyboard instead of the letter keyboard, and the answer is
        // passed as both text and hint.
        viewPhraseKeyboard.setVisibility(View.VISIBLE);
        viewPhraseKeyboard.setText(answer);
        viewPhraseKeyboard.setHint(answer);
    }
}
