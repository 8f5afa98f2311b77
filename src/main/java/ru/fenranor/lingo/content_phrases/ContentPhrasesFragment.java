/*
 * Shows one phrase slide and sets its widgets to fit the slide's exercise scenario. The host
 * passes slide data in through show(), and the fragment reports answers and navigation back
 * through its Listener. The two injected adapters call onCorrect and onWrong on this fragment,
 * which forwards them to the host, and the arrow buttons map to onNext and onPrev. Dependencies
 * come from a Dagger component built in inject(). onViewCreated attaches the text-to-speech
 * presenter and both adapters and binds the views, and onDestroyView detaches them again. show()
 * uses those bound views, so it only works between the two callbacks.
 */
package ru.fenranor.lingo.content_phrases;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter;
import ru.fenranor.lingo.content_phrases.injection.ContentPhrasesModule;
import ru.fenranor.lingo.content_phrases.injection.DaggerContentPhrasesComponent;
import ru.fenranor.lingo.lesson_content.BaseAnswerListener;
import ru.fenranor.lingo.lesson_content.UtilsKt;
import ru.fenranor.lingo.model.Hardcode;
import ru.fenranor.lingo.model.LearnContent;

public class ContentPhrasesFragment extends BaseFragment<ContentPhrasesFragment.Listener> implements ContentPhrasesAdapter.Listener, TTSPresenter.View {

    public static final String TAG = ContentPhrasesFragment.class.toString();
    private static final String GAME_KEY = "GAME_KEY";

    /**
     * Set from the arguments in onViewCreated; when it is true, show() makes both arrows
     * invisible, so the user can't step between slides by hand.
     */
    private boolean game;
    private TextView textViewTranslation;
    private TextView textViewWord;
    private ImageView ivSound;
    private ImageView ivEar;
    private ImageView ivEye;
    private ImageView ivArrowLeft;
    private ImageView ivArrowRight;

    @Inject
    @Named("simple_adapter")
    ContentPhrasesAdapter simpleAdapter;

    @Inject
    @Named("reverse_adapter")
    ContentPhrasesAdapter reverseAdapter;

    @Inject
    TTSPresenter presenter;

    /**
     * Passed to UtilsKt.removePunctuationEtc in show() to build the stripped copy of each slide.
     */
    @Inject
    List<String> punctuation;

    /**
     * The game flag travels in the arguments Bundle, so it is there again when the system
     * recreates the fragment; onViewCreated reads it back.
     */
    public static ContentPhrasesFragment newInstance(boolean game) {
        Bundle args = new Bundle();
        args.putBoolean(GAME_KEY, game);
        ContentPhrasesFragment fragment = new ContentPhrasesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean contextListener() {
        return false;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_content_phrases;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent component) {
        DaggerContentPhrasesComponent.builder()
                .appComponent(component)
                .contentPhrasesModule(new ContentPhrasesModule(getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onCorrect() {
        getListener().onCorrect();
    }

    /**
     * Detaches the presenter and both adapters, mirroring the attach calls in onViewCreated,
     * before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        presenter.detach(this);
        simpleAdapter.detach();
        reverseAdapter.detach();
        super.onDestroyView();
    }

    @Override
    public void onNetworkIOError(int requestCode) {

    }

    @Override
    public void onNetworkServerError(int requestCode, String errorMessage) {

    }

    @Override
    public void onUnknownError(int requestCode) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attach(this);

        // Read again on every view creation; show() depends on it for arrow visibility.
        game = getArguments().getBoolean(GAME_KEY);
        ivArrowRight = view.findViewById(R.id.ivArrowRight);
        ivArrowLeft = view.findViewById(R.id.ivArrowLeft);
        textViewTranslation = view.findViewById(R.id.textViewTranslation);
        textViewWord = view.findViewById(R.id.textViewWord);
        ivEye = view.findViewById(R.id.ivEye);
        // Tapping the eye reveals the translation once; the next show() sets the eye and
        // translation visibility again for the new scenario.
        ivEye.setOnClickListener((v) -> {
            ivEye.setVisibility(View.GONE);
            textViewTranslation.setVisibility(View.VISIBLE);
        });
        ivEar = view.findViewById(R.id.ivEar);
        ivSound = view.findViewById(R.id.ivSound);
        // From here on, the adapters report answers through onCorrect and onWrong on this
        // fragment.
        simpleAdapter.attach(this);
        reverseAdapter.attach(this);
        // Arrow taps go to the host; show() hides the arrows when game is true.
        ivArrowLeft.setOnClickListener((v) -> getListener().onPrev());
        ivArrowRight.setOnClickListener((v) -> getListener().onNext());
    }

    @Override
    public void onWrong() {
        getListener().onWrong();
    }

    /**
     * Two copies of the slide are used. slideDataFull keeps the text as given and feeds the
     * visible labels. slideData, with punctuation stripped using the injected list, is what audio
     * playback, the keyboard target and the reverse adapter receive.
     */
    public void show(DBIO.SlideData slideDataFull) {
        final DBIO.SlideData slideData = UtilsKt.removePunctuationEtc(slideDataFull, punctuation);
        textViewWord.setText(slideDataFull.dict_name);
        textViewTranslation.setText(slideDataFull.ui_name);
        // Both audio buttons play the same stripped slide in the dictionary language; the scenario
        // decides which of the two is visible.
        ivEar.setOnClickListener((v) -> {
            presenter.play(slideData.slide, slideDataFull.playlist.dict_language.getCode(), LearnContent.PHRASES);
        });
        ivSound.setOnClickListener((v) -> {
            presenter.play(slideData.slide, slideDataFull.playlist.dict_language.getCode(), LearnContent.PHRASES);
        });
        // INVISIBLE rather than GONE keeps the arrows' space in the layout.
        ivArrowRight.setVisibility(game ? View.INVISIBLE : View.VISIBLE);
        ivArrowLeft.setVisibility(game ? View.INVISIBLE : View.VISIBLE);
        // Each case sets the visibility of all five widgets and ends by telling the host which
        // answer control to show. A scenario not listed here changes only the texts and arrows,
        // and leaves the other widgets as the previous slide set them.
        switch (slideData.scenario) {
            case FLASHCARDS:
                textViewTranslation.setVisibility(View.VISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                getListener().showNextBtn();
                break;
            case CLOSED_FLASHCARDS:
                // The translation starts hidden with the eye shown, so the user can reveal it
                // before using the host's know/repeat container.
                textViewTranslation.setVisibility(View.INVISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                getListener().showKnowRepeatContainer();
                break;
            case TRUE_FALSE:
                textViewTranslation.setVisibility(View.VISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                // The helper also receives the listener. The word label is overwritten with the
                // returned slide's dict_name, while the translation still shows this slide's
                // ui_name.
                final DBIO.SlideData randomSlideAndSetButtons =
                        UtilsKt.getRandomSlideAndSetButtons(slideDataFull, getListener());
                textViewWord.setText(randomSlideAndSetButtons.dict_name);
                getListener().showTrueFalseContainer();
                break;
            case SELECT_CARD_4_OTHER_LANG:
                textViewTranslation.setVisibility(View.GONE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                // Unlike the listening case, this adapter gets the full, unstripped slide.
                simpleAdapter.setData(slideDataFull);
                getListener().setAdapter(simpleAdapter);
                break;
            case SELECT_TRANSLATION_YOU_LANG:
                textViewTranslation.setVisibility(View.GONE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                // The direction is swapped: the word label shows ui_name, and the hidden
                // translation label holds the stripped dict_name.
                textViewWord.setText(slideDataFull.ui_name);
                textViewTranslation.setText(slideData.dict_name);
                reverseAdapter.setData(slideData);
                getListener().setAdapter(reverseAdapter);
                break;
            case WRITING:
                textViewTranslation.setVisibility(View.GONE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                textViewWord.setText(slideDataFull.ui_name);
                // The keyboard receives the stripped dict_name, so the target text carries no
                // punctuation from the injected list.
                getListener().showPhraseKeyboard(slideData.dict_name);
                break;
            case LISTENING_CHOOSE:
                textViewTranslation.setVisibility(View.INVISIBLE);
                textViewWord.setVisibility(View.INVISIBLE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.GONE);
                ivSound.setVisibility(View.VISIBLE);
                // The label is filled while it is invisible so the eye button can reveal the
                // phrase after listening; playback starts at once without a tap.
                textViewTranslation.setText(slideDataFull.dict_name);
                simpleAdapter.setData(slideData);
                getListener().setAdapter(simpleAdapter);
                presenter.play(slideData.slide, slideDataFull.playlist.dict_language.getCode(), LearnContent.PHRASES);
                break;
            case LISTENING_WRITE_THE_WORD:
                textViewTranslation.setVisibility(View.INVISIBLE);
                textViewWord.setVisibility(View.INVISIBLE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.GONE);
                ivSound.setVisibility(View.VISIBLE);
                // No text is set here, so the eye reveals textViewTranslation holding this slide's
                // ui_name, set near the top of show().
                getListener().showPhraseKeyboard(slideData.dict_name);
                presenter.play(slideData.slide, slideDataFull.playlist.dict_language.getCode(), LearnContent.PHRASES);
                break;
        }

        // Runs after the switch, so it overrides the ear visibility set by any scenario; the sound
        // button used by the listening scenarios is left as set.
        if (Hardcode.isNoSoundByDictLang()) ivEar.setVisibility(View.INVISIBLE);
    }

    /**
     * Host-side callbacks: each scenario in show() ends with one of the show* methods or
     * setAdapter to pick the answer UI. onCorrect and onWrong from BaseAnswerListener, plus onNext
     * and onPrev, drive the answers and navigation.
     */
    public interface Listener extends BaseAnswerListener {
        void showKnowRepeatContainer();

        void showTrueFalseContainer();

        void setAdapter(ContentPhrasesAdapter adapter);

        void showNextBtn();

        /**
         * Receives the punctuation-stripped dict_name of the current slide.
         */
        void showPhraseKeyboard(String dict_name);

        void onNext();

        void onPrev();
    }
}
