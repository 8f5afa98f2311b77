/*
 * Fills the word, translation, eye, ear and sound views from a slide, then shows one of the lesson
 * view's answer controls, picked by the slide's scenario; every answer path ends in
 * actions.truth() or actions.wrong(). forward first runs the parent's forward, then sets the texts
 * and the ear and sound handlers for that slide, then applies the scenario's visibility pattern.
 * Listening scenarios also start text-to-speech in the dictionary language at once. Both answer
 * adapters live as long as the state and are refilled for each slide, one labelling rows in the UI
 * language and the other in the dictionary language.
 */
package ru.fenranor.lingo.app.views.scenarios;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.views.Keyboard;
import ru.fenranor.lingo.app.views.LessonScenarioView;
import ru.fenranor.lingo.common.adapter.RandomSlideAdapter;
import ru.fenranor.lingo.game.helpers.ICommand;

/**
 * Shows one word slide (the word, its translation, eye, ear and sound buttons) and switches the
 * shared answer controls of the lesson view for the slide's scenario: next button, know/repeat,
 * true/false, a list of answers to choose from, or the keyboard.
 */
public class WordsState extends LessonScenarioView.HideAllState {
    /**
     * Tag for the speech-completion log; a Class's toString gives "class " followed by the full
     * class name.
     */
    private final static String TAG = WordsState.class.toString();

    protected final TextView tvWord, tvTranslation;
    protected final ImageView ivEye, ivEar, ivSound;

    /** Answers in the UI language (ui_name), and the reverse: answers in the dictionary language. */
    private final AnswersAdapter simpleAdapter = new AnswersAdapter(false);
    private final AnswersAdapter reverseAdapter = new AnswersAdapter(true);

    /**
     * Views are looked up once in the shared parent. The eye handler and the keyboard listener do
     * not depend on the slide, so they are set here, while forward replaces the ear and sound
     * handlers for each slide.
     */
    public WordsState(LessonScenarioView lessonScenarioView, ViewGroup parent) {
        super(lessonScenarioView, parent);
        tvWord = (TextView) parent.findViewById(R.id.tvWord);
        tvTranslation = (TextView) parent.findViewById(R.id.tvTranslation);
        ivEye = (ImageView) parent.findViewById(R.id.ivEye);
        ivEar = (ImageView) parent.findViewById(R.id.ivEar);
        ivSound = (ImageView) parent.findViewById(R.id.ivSound);

        ivEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The eye hides itself and reveals the translation; each scenario case in forward
                // sets both views again for the next slide.
                ivEye.setVisibility(View.GONE);
                tvTranslation.setVisibility(View.VISIBLE);
            }
        });

        viewKeyboard.setListener(new Keyboard.OnResultListener() {
            @Override
            public void onResult(boolean truth) {
                if (truth) actions.truth();
                else actions.wrong();
            }
        });
    }

    /** Writing scenarios: the answer is typed on the letter keyboard. */
    protected void showKeyboard(String answer) {
        // The keyboard receives the expected answer and judges the typing against it; PhrasesState
        // overrides this method to use the phrase keyboard instead.
        viewKeyboard.setVisibility(View.VISIBLE);
        viewKeyboard.setText(answer);
    }

    /**
     * Speaks the slide in its playlist's dictionary language. The callback only logs whether
     * playback ended without error, so a failed sound leaves the lesson's state unchanged.
     */
    private void speak(DBIO.SlideData model) {
        actions.tts(model, model.playlist.dict_language.getCode(), new ICommand<Boolean>() {
            @Override
            public void execute(Boolean b) {
                Log.v(TAG, "sound finish with no error? " + b);
            }
        });
    }

    /**
     * Refills the adapter for this slide and sets it on the shared list again, which lets both
     * adapters take turns on one list view.
     */
    private void showAnswers(AnswersAdapter adapter, DBIO.SlideData model) {
        adapter.setData(model);
        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void forward(final DBIO.SlideData model) {
        super.forward(model);

        // Defaults: the word in the dictionary language and the translation in the UI language;
        // several cases below overwrite one or both.
        tvWord.setText(model.dict_name);
        tvTranslation.setText(model.ui_name);
        // The listener captures this slide, so ear and sound always speak the current word;
        // forward replaces it on every slide.
        View.OnClickListener speak = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speak(model);
            }
        };
        ivEar.setOnClickListener(speak);
        ivSound.setOnClickListener(speak);

        // setVisibility takes word, translation, eye, ear and sound in that order; for example,
        // FLASHCARDS shows the word, translation and ear and hides the eye and sound.
        switch (model.scenario) {
            case FLASHCARDS:
                setVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
                tvNext.setVisibility(View.VISIBLE);
                break;

            case CLOSED_FLASHCARDS:
                // INVISIBLE keeps the translation's place until the eye reveals it.
                setVisibility(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.GONE);
                // Know and repeat are the answer controls here, so the user rates themselves after
                // revealing the translation.
                layoutKnowRepeat.setVisibility(View.VISIBLE);
                break;

            case TRUE_FALSE:
                setVisibility(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
                // The translation may belong to another slide; the user judges whether they match.
                tvTranslation.setText(getRandomSlideAndSetButtons(model).ui_name);
                layoutTrueFalse.setVisibility(View.VISIBLE);
                break;

            // The prompt is in the dictionary language and the rows are in the UI language; the
            // translation is hidden because it is the answer.
            case SELECT_CARD_4_OTHER_LANG:
                setVisibility(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                showAnswers(simpleAdapter, model);
                break;

            // Reversed: the prompt shows the UI-language text and the rows show
            // dictionary-language text.
            case SELECT_TRANSLATION_YOU_LANG:
                setVisibility(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                tvWord.setText(model.ui_name);
                showAnswers(reverseAdapter, model);
                break;

            // The user sees the UI-language text and types the dictionary-language word on the
            // keyboard.
            case WRITING:
                setVisibility(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.GONE);
                tvWord.setText(model.ui_name);
                showKeyboard(model.dict_name);
                break;

            case LISTENING_CHOOSE:
                // The word stays hidden; the eye reveals it, the sound button replays it.
                setVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.GONE, View.VISIBLE);
                // The translation view holds the dictionary word, so the eye reveals the spoken
                // word itself rather than its meaning.
                tvTranslation.setText(model.dict_name);
                showAnswers(simpleAdapter, model);
                // Speech starts as soon as the slide appears; the sound button plays it again.
                speak(model);
                break;

            case LISTENING_WRITE_THE_WORD:
                setVisibility(View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.GONE, View.VISIBLE);
                showKeyboard(model.dict_name);
                speak(model);
                break;

            // Other scenarios get only the parent's forward plus the texts and handlers set above;
            // no visibility pattern is applied.
            default:
                break;
        }
    }

    private void setVisibility(int word, int translation, int eye, int ear, int sound) {
        tvWord.setVisibility(word);
        tvTranslation.setVisibility(translation);
        ivEye.setVisibility(eye);
        ivEar.setVisibility(ear);
        ivSound.setVisibility(sound);
    }

    /**
     * The slide and up to three other slides of its playlist as text answers; tapping the slide's
     * own row counts as truth.
     */
    private class AnswersAdapter extends RandomSlideAdapter {
        /**
         * false labels rows with ui_name, true labels them with dict_name.
         */
        private final boolean reverse;

        AnswersAdapter(boolean reverse) {
            this.reverse = reverse;
        }

        @Override
        protected View inflateView(View convertView, ViewGroup parent) {
            // Each row is inflated fresh; convertView is not reused.
            return FrameLayout.inflate(parent.getContext(), R.layout.item_lesson_content_word, null);
        }

        @Override
        protected void updateView(final DBIO.SlideData answer, View view, ViewGroup parent) {
            ((TextView) view.findViewById(R.id.tvAnswer)).setText(reverse ? answer.dict_name : answer.ui_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row's handler closes over its own answer, and the row counts as right
                    // only when its slide equals that of truth.
                    if (answer.slide == truth.slide) actions.truth();
                    else actions.wrong();
                }
            });
        }
    }
}
