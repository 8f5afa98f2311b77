/*
 * Renders one lesson card and sets up its answer controls for the card's scenario. inject fills
 * the presenter and the grid adapter. onViewCreated attaches both, binds the views and wires the
 * eye and arrow taps, and onDestroyView detaches them. The host then calls show once per card: it
 * fills the texts, sets each view's visibility and tells the host through Listener which of its
 * controls to display. Picks in the grid come back from the adapter as onCorrect or onWrong and
 * are passed on to the host.
 */
package ru.fenranor.lingo.content_cards;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.content_cards.adapter.ContentCardsAdapter;
import ru.fenranor.lingo.content_cards.injection.ContentCardsModule;
import ru.fenranor.lingo.content_cards.injection.DaggerContentCardsComponent;
import ru.fenranor.lingo.lesson_content.BaseAnswerListener;
import ru.fenranor.lingo.lesson_content.UtilsKt;
import ru.fenranor.lingo.model.Consts;
import ru.fenranor.lingo.model.Hardcode;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Scenarios;

/**
 * Shows one picture card and sets up its answer widgets according to the card's scenario; picks
 * among four cards go through the card grid, the rest through the host's buttons and keyboard.
 */
public class ContentCardsFragment extends BaseFragment<ContentCardsFragment.Listener> implements ContentCardsAdapter.Listener, TTSPresenter.View {

    public static final String TAG = ContentCardsFragment.class.toString();
    private static final String GAME_KEY = "GAME_KEY";

    /**
     * Speaks the card's word for ear and sound taps and for listening cards; it is attached in
     * onViewCreated and detached in onDestroyView.
     */
    @Inject TTSPresenter presenter;
    /**
     * Supplies the card grid used by SELECT_CARD_4_OTHER_LANG and reports picks back through this
     * fragment's onCorrect and onWrong.
     */
    @Inject ContentCardsAdapter adapter;

    private ImageView ivSlide;
    private ImageView ivEye;
    private ImageView ivEar;
    private ImageView ivSound;
    private ImageView ivArrowLeft;
    private ImageView ivArrowRight;
    private TextView textViewWord;
    private TextView textViewTranscription;
    private TextView textViewTranslation;
    private GridView gridCards;

    private boolean game;

    /**
     * The flag goes into the arguments bundle because Android restores arguments when it recreates
     * a fragment, while plain fields would be lost.
     */
    public static ContentCardsFragment newInstance(boolean game) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(GAME_KEY, game);
        final ContentCardsFragment fragment = new ContentCardsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    public boolean contextListener() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerContentCardsComponent.builder()
                .appComponent(appComponent)
                .contentCardsModule(new ContentCardsModule(getContext()))
                .build().inject(this);
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_content_cards;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before any show call, since show and the ear and sound taps
        // call presenter.play.
        presenter.attach(this);
        // Requires the arguments set by newInstance; a bundle without the key reads as false.
        game = getArguments().getBoolean(GAME_KEY);

        ivSlide = view.findViewById(R.id.ivSlide);
        ivEye = view.findViewById(R.id.ivEye);
        ivEar = view.findViewById(R.id.ivEar);
        ivSound = view.findViewById(R.id.ivSound);
        ivArrowLeft = view.findViewById(R.id.ivArrowLeft);
        ivArrowRight = view.findViewById(R.id.ivArrowRight);
        textViewWord = view.findViewById(R.id.textViewWord);
        textViewTranscription = view.findViewById(R.id.textViewTranscription);
        textViewTranslation = view.findViewById(R.id.textViewTranslation);
        gridCards = view.findViewById(R.id.gridCards);
        gridCards.setAdapter(adapter);

        // The eye reveals whatever text the scenario keeps hidden in place.
        ivEye.setOnClickListener(v -> {
            // The eye disappears after one tap, and the next show call decides again whether it is
            // visible.
            ivEye.setVisibility(View.GONE);
            // Only INVISIBLE texts are revealed, while GONE ones stay hidden. A CLOSED_FLASHCARDS
            // card reveals word and transcription; a LISTENING_WRITE_THE_WORD card reveals only
            // the translation.
            for (TextView text : new TextView[]{textViewWord, textViewTranscription, textViewTranslation}) {
                if (text.getVisibility() == View.INVISIBLE) text.setVisibility(View.VISIBLE);
            }
        });
        adapter.attach(this);
        // Arrow taps are only forwarded; this fragment never changes the card itself.
        ivArrowLeft.setOnClickListener(v -> getListener().onPrev());
        ivArrowRight.setOnClickListener(v -> getListener().onNext());
    }

    @Override
    public void onDestroyView() {
        // Teardown mirrors onViewCreated and runs before super.onDestroyView, so neither presenter
        // nor adapter keeps this fragment once its views go.
        presenter.detach(this);
        adapter.detach();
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

    private void showImage(DBIO.SlideData slideData) {
        // Null or empty image names load nothing. Otherwise Picasso resolves the name to a URI
        // through Consts.Secure.TYPE, scales the picture to fill 400 by 400 pixels and crops the
        // overflow around the centre.
        if (slideData.image != null && !slideData.image.equals("")) {
            Picasso.with(getContext())
                    .load(Consts.Secure.TYPE.getUri(slideData.image))
                    .resize(400, 400)
                    .centerCrop()
                    .into(ivSlide);
        }
    }

    /**
     * Call only after onViewCreated. A test has no arrows, since stepping would skip questions.
     */
    public void show(DBIO.SlideData slideData, Scenarios lessonScenario) {
        textViewWord.setText(slideData.dict_name);
        textViewTranscription.setText(slideData.transcription);
        textViewTranslation.setText(slideData.ui_name);
        // Ear and sound taps both speak this card (slide id plus its playlist's dictionary
        // language code) as CARDS content.
        ivEar.setOnClickListener(v -> presenter.play(slideData.slide, slideData.playlist.dict_language.getCode(), LearnContent.CARDS));
        ivSound.setOnClickListener(v -> presenter.play(slideData.slide, slideData.playlist.dict_language.getCode(), LearnContent.CARDS));
        // Arrows show only for a card outside a game and outside a test. A game or scenario TEST
        // gives INVISIBLE, which keeps their space so the layout does not shift.
        boolean arrows = !game && lessonScenario != Scenarios.TEST;
        ivArrowRight.setVisibility(arrows ? View.VISIBLE : View.INVISIBLE);
        ivArrowLeft.setVisibility(arrows ? View.VISIBLE : View.INVISIBLE);

        // Every case sets all eight card views, so nothing carries over from the previous card; a
        // scenario with no case keeps the previous card's visibilities.
        switch (slideData.scenario) {
            // Plain study card with picture, word and transcription and no answer to give; the
            // host shows only its next button.
            case FLASHCARDS:
                ivSlide.setVisibility(View.VISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                textViewTranscription.setVisibility(View.VISIBLE);
                textViewTranslation.setVisibility(View.GONE);
                gridCards.setVisibility(View.GONE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                showImage(slideData);
                getListener().showNextBtn();
                break;
            // Word and transcription are INVISIBLE and keep their space, so the eye can reveal
            // them in place.
            case CLOSED_FLASHCARDS:
                ivSlide.setVisibility(View.VISIBLE);
                textViewWord.setVisibility(View.INVISIBLE);
                textViewTranscription.setVisibility(View.INVISIBLE);
                textViewTranslation.setVisibility(View.GONE);
                gridCards.setVisibility(View.GONE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                showImage(slideData);
                getListener().showKnowRepeatContainer();
                break;
            case TRUE_FALSE:
                ivSlide.setVisibility(View.VISIBLE);
                textViewWord.setVisibility(View.VISIBLE);
                textViewTranscription.setVisibility(View.VISIBLE);
                textViewTranslation.setVisibility(View.GONE);
                gridCards.setVisibility(View.GONE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                // The picture is the card's own; the word may belong to another card.
                final DBIO.SlideData randomSlide = UtilsKt.getRandomSlideAndSetButtons(slideData, getListener());
                textViewWord.setText(randomSlide.dict_name);
                textViewTranscription.setText(randomSlide.transcription);
                showImage(slideData);
                getListener().showTrueFalseContainer();
                break;
            // Only the picture is shown, and the card's word goes to the host's keyboard as the
            // answer.
            case WRITING:
                ivSlide.setVisibility(View.VISIBLE);
                textViewWord.setVisibility(View.GONE);
                textViewTranscription.setVisibility(View.GONE);
                textViewTranslation.setVisibility(View.GONE);
                gridCards.setVisibility(View.GONE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.GONE);
                ivSound.setVisibility(View.GONE);
                showImage(slideData);
                getListener().showKeyboard(slideData.dict_name);
                break;
            // No picture here: the word stays on screen above the grid, and no host control is
            // switched, because the adapter reports the answer.
            case SELECT_CARD_4_OTHER_LANG:
                ivSlide.setVisibility(View.GONE);
                textViewWord.setVisibility(View.VISIBLE);
                textViewTranscription.setVisibility(View.GONE);
                textViewTranslation.setVisibility(View.GONE);
                gridCards.setVisibility(View.VISIBLE);
                ivEye.setVisibility(View.GONE);
                ivEar.setVisibility(View.VISIBLE);
                ivSound.setVisibility(View.GONE);
                adapter.setData(slideData);
                break;
            // Nothing to read: the word is played at once and typed into the host's keyboard,
            // ivSound replays it, and the eye can reveal the translation.
            case LISTENING_WRITE_THE_WORD:
                ivSlide.setVisibility(View.GONE);
                textViewWord.setVisibility(View.GONE);
                textViewTranscription.setVisibility(View.GONE);
                textViewTranslation.setVisibility(View.INVISIBLE);
                gridCards.setVisibility(View.GONE);
                ivEye.setVisibility(View.VISIBLE);
                ivEar.setVisibility(View.GONE);
                ivSound.setVisibility(View.VISIBLE);
                getListener().showKeyboard(slideData.dict_name);
                presenter.play(slideData.slide, slideData.playlist.dict_language.getCode(), LearnContent.CARDS);
                break;
        }
        // Runs after the switch so it overrides every case. When isNoSoundByDictLang is true the
        // ear is INVISIBLE; otherwise it keeps the case's value. ivSound is left as set.
        ivEar.setVisibility(Hardcode.isNoSoundByDictLang() ? View.INVISIBLE : ivEar.getVisibility());
    }

    /**
     * Host callbacks: answers through the BaseAnswerListener methods, the rest switch the host's
     * controls per scenario.
     */
    public interface Listener extends BaseAnswerListener {
        void onNext();
        void onPrev();
        void showNextBtn();
        void showKnowRepeatContainer();
        void showKeyboard(String answer);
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
