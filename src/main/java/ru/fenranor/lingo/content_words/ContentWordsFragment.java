/*
 * Shows one word slide of a lesson and sets up the screen for that slide's exercise scenario.
 * Dagger first injects a TTS presenter and two answer adapters. onViewCreated then binds the
 * views, attaches the presenter and both adapters, and routes the arrow taps to the host Listener.
 * Each show(slideData) call fills the word and translation texts, points both sound buttons at the
 * slide's audio, picks visibilities per scenario, and tells the host which answer UI to present.
 * show depends on the views bound in onViewCreated, and onDestroyView undoes each attach.
 */
package ru.fenranor.lingo.content_words;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;
import javax.inject.Named;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.content_words.adapter.ContentWordsAdapter;
import ru.fenranor.lingo.content_words.injection.ContentWordsModule;
import ru.fenranor.lingo.content_words.injection.DaggerContentWordsComponent;
import ru.fenranor.lingo.lesson_content.BaseAnswerListener;
import ru.fenranor.lingo.lesson_content.UtilsKt;
import ru.fenranor.lingo.model.Hardcode;
import ru.fenranor.lingo.model.LearnContent;

public class ContentWordsFragment extends BaseFragment<ContentWordsFragment.Listener> implements ContentWordsAdapter.Listener, TTSPresenter.View {

    /**
     * Class.toString() adds a "class " prefix to the fully qualified name, so the tag is that
     * whole string, not the simple class name.
     */
    public static final String TAG = ContentWordsFragment.class.toString();
    private static final String GAME_KEY = "GAME_KEY";

    @Inject TTSPresenter presenter;
    @Inject @Named("simple_adapter") ContentWordsAdapter simpleAdapter;
    @Inject @Named("reverse_adapter") ContentWordsAdapter reverseAdapter;

    private ImageView ivEye;
    private ImageView ivEar;
    private ImageView ivSound;
    private TextView textViewTranslation;
    private TextView textViewWord;

    private ImageView ivArrowLeft;
    private ImageView ivArrowRight;

    /**
     * Read from the arguments in onViewCreated. When true, show makes both arrows INVISIBLE so the
     * user cannot step between slides during a game, while their layout space is kept.
     */
    private boolean game;

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    /**
     * The flag is stored in the arguments Bundle so that it is restored with the fragment and read
     * back in onViewCreated.
     */
    public static ContentWordsFragment newInstance(boolean game) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(GAME_KEY, game);
        final ContentWordsFragment fragment = new ContentWordsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean contextListener() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds a per-fragment component on top of the app component, with a module made from the
        // current context, and fills the presenter and both named adapters.
        DaggerContentWordsComponent.builder()
                .appComponent(appComponent)
                .contentWordsModule(new ContentWordsModule(getContext()))
                .build().inject(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_content_words;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with presenter.detach in onDestroyView.
        presenter.attach(this);
        // Assumes the fragment came from newInstance. Without arguments, getArguments() returns
        // null and this line throws.
        game = getArguments().getBoolean(GAME_KEY);

        ivArrowRight = view.findViewById(R.id.ivArrowRight);
        ivArrowLeft = view.findViewById(R.id.ivArrowLeft);
        textViewTranslation = view.findViewById(R.id.textViewTranslation);
        textViewWord = view.findViewById(R.id.textViewWord);
        ivEye = view.findViewById(R.id.ivEye);
        ivEar = view.findViewById(R.id.ivEar);
        ivSound = view.findViewById(R.id.ivSound);
        // The reveal lasts only for the current slide, because every show call sets the eye and
        // translation visibility again.
        ivEye.setOnClickListener(v -> {
            ivEye.setVisibility(View.GONE);
            textViewTranslation.setVisibility(View.VISIBLE);
        });
        // Both adapters receive this fragment as their listener, so their answers arrive at
        // onCorrect or onWrong and are forwarded to the host.
        simpleAdapter.attach(this);
        reverseAdapter.attach(this);
        // getListener() is called at tap time, not captured here.
        ivArrowLeft.setOnClickListener(v -> getListener().onPrev());
        ivArrowRight.setOnClickListener(v -> getListener().onNext());
    }

    @Override
    public void onDestroyView() {
        // Mirrors the attach calls in onViewCreated and runs before super.onDestroyView.
        presenter.detach(this);
        simpleAdapter.detach();
        reverseAdapter.detach();
        super.onDestroyView();
    }

    @Override
    public void onCorrect() {
        getListener().onCorrect();
    }

    @Override
    public void onWrong() {
        getListener().onWrong();
    }

    /**
     * Text and sound setup happens first for every scenario. Some branches then overwrite the
     * texts; for example, SELECT_TRANSLATION_YOU_LANG replaces the word line with ui_name. A
     * scenario with no case here leaves the visibilities from the previous slide.
     */
    public void show(DBIO.SlideData slideData) {
        textViewWord.setText(slideData.dict_name);
        textViewTranslation.setText(slideData.ui_name);
        // Both click listeners capture this slideData, replacing the ones set for the previous
        // slide. They play the slide in the code of the playlist's dict_language.
        ivEar.setOnClickListener(v -> presenter.play(slideData.slide, slideData.playlist.dict_language.getCode(), LearnContent.WORDS));
        ivSound.setOnClickListener(v-> presenter.play(slideData.slide, slideData.playlist.dict_language.getCode(), LearnContent.WORDS));
        ivArrowRight.setVisibility(game ? View.INVISIBLE : View.VISIBLE);
        ivArrowLeft.setVisibility(game ? View.INVISIBLE : View.VISIBLE);

        switch (slideData.scenario) {
            case SELECT_CARD_4_OTHER_LANG:
                textViewTranslation.setVisibility(View.GONE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                // The prompt is dict_name, and the simple adapter is filled with this slide and
                // handed to the host as the answer list.
                simpleAdapter.setData(slideData);
                getListener().setAdapter(simpleAdapter);
                break;
            case SELECT_TRANSLATION_YOU_LANG:
                textViewTranslation.setVisibility(View.GONE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                // The word line shows ui_name instead of dict_name, and the reverse adapter
                // supplies the answers.
                textViewWord.setText(slideData.ui_name);
                reverseAdapter.setData(slideData);
                getListener().setAdapter(reverseAdapter);
                break;
            case TRUE_FALSE:
                textViewTranslation.setVisibility(View.VISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                // The helper returns a slide and sets the host's buttons. The translation line
                // then shows that returned slide's ui_name rather than slideData's. Unlike the
                // choice scenarios, the adapter is filled but never passed to setAdapter.
                final DBIO.SlideData randomSlide = UtilsKt.getRandomSlideAndSetButtons(slideData, getListener());
                simpleAdapter.setData(randomSlide);
                textViewTranslation.setText(randomSlide.ui_name);
                getListener().showTrueFalseContainer();
                break;
            case WRITING:
                textViewTranslation.setVisibility(View.GONE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);

                // The prompt is ui_name, and the keyboard is given dict_name as the expected
                // answer.
                textViewWord.setText(slideData.ui_name);
                getListener().showKeyboard(slideData.dict_name);
                break;
            case FLASHCARDS:
                textViewTranslation.setVisibility(View.VISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                // Word and translation are both visible, so the host only needs a next button.
                getListener().showNextBtn();
                break;
            case CLOSED_FLASHCARDS:
                // INVISIBLE rather than GONE keeps the translation's space, and the eye click
                // switches it to VISIBLE.
                textViewTranslation.setVisibility(View.INVISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                getListener().showKnowRepeatContainer();
                break;
            case LISTENING_CHOOSE:
                // Both texts are hidden but set to dict_name, so tapping the eye reveals the
                // spoken word. Playback starts at once without a tap.
                textViewTranslation.setVisibility(View.INVISIBLE);
                textViewWord.setVisibility(View.INVISIBLE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.GONE);
                ivSound.setVisibility(View.VISIBLE);

                simpleAdapter.setData(slideData);
                getListener().setAdapter(simpleAdapter);
                textViewWord.setText(slideData.dict_name);
                textViewTranslation.setText(slideData.dict_name);

                presenter.play(slideData.slide, slideData.playlist.dict_language.getCode(), LearnContent.WORDS);
                break;
            case LISTENING_WRITE_THE_WORD:
                textViewTranslation.setVisibility(View.INVISIBLE);
                textViewWord.setVisibility(View.INVISIBLE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.GONE);
                ivSound.setVisibility(View.VISIBLE);

                // Nothing is shown as a prompt. The audio plays immediately, and the keyboard
                // expects dict_name.
                getListener().showKeyboard(slideData.dict_name);

                presenter.play(slideData.slide, slideData.playlist.dict_language.getCode(), LearnContent.WORDS);
                break;
        }
        // Runs after the switch, so when Hardcode.isNoSoundByDictLang() is true it hides the ear
        // button in every scenario. ivSound is not affected.
        ivEar.setVisibility(Hardcode.isNoSoundByDictLang() ? View.INVISIBLE : ivEar.getVisibility());
    }

    /**
     * Contract the host must fulfil. show calls these methods to choose the answer UI, and the
     * arrows call onNext and onPrev.
     */
    public interface Listener extends BaseAnswerListener {
        void onNext();
        void onPrev();
        void showNextBtn();
        void showKnowRepeatContainer();
        void showKeyboard(String answer);
        void setAdapter(ContentWordsAdapter answersAdapter);
        void showTrueFalseContainer();
    }

    @Override
    public void onNetworkIOError(int eCode) {

    }

    @Override
    public void onNetworkServerError(int eCode, String err) {

    }

    @Override
    public void onUnknownError(int eCode) {

    }
}
