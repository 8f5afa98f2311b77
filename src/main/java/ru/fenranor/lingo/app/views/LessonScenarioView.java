/*
 * Shows one lesson slide at a time and turns the learner's answers into Callback events. After the
 * layout is inflated, initMap binds each LearnContent kind to a State that draws slides into that
 * kind's include container. setData rebuilds or tags the playlist's slides for the chosen
 * scenario, then resets position and calls next(). From then on next, prev and goTo move the
 * shared position and hand the slide at that index to the State for its content. truth and wrong
 * are rate-limited by one shared timestamp; in MEMORIZE mode a wrong answer swaps the slide to
 * FLASHCARDS until next() restores it.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.app.activity.LessonActivity;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.media.TTS;
import ru.fenranor.lingo.app.views.scenarios.Actions;
import ru.fenranor.lingo.app.views.scenarios.CardsState;
import ru.fenranor.lingo.app.views.scenarios.PhrasesState;
import ru.fenranor.lingo.app.views.scenarios.WordsState;
import ru.fenranor.lingo.game.helpers.Helper;
import ru.fenranor.lingo.game.helpers.ICommand;

/**
 * maps any model into own view for any available scenario
 */
public class LessonScenarioView extends FrameLayout implements Actions {
    /**
     * Receives lesson progress from this view; each int argument is the slide index within the
     * current data.slides list.
     */
    public interface Callback {
        void wrong (int position);
        void truth (int position);
        void next (int position);
        void start ();
        void finish ();
    }

    private static final String TAG = LessonActivity.class.toString();

    private Keyboard viewKeyboard;
    private PhraseKeyboard viewPhraseKeyboard;
    private ViewGroup include1, include2, include3;
    private LinearLayout layoutTrueFalse, layoutKnowRepeat;
    private TextView tvNext, tvTrue, tvFalse, tvIKnow, tvNeedToRepeat;
    private RelativeLayout rootScenario;
    private ListView listView;

    private DBIO.PlaylistData data;
    private Callback callback;

    /**
     * Index into data.slides of the slide on screen; it is -1 only briefly inside setData, and
     * equals the slide count once next() has run past the end.
     */
    private int position = 0;

    public LessonScenarioView (Context context) {
        this (context, null);
    }

    public LessonScenarioView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonScenarioView (Context context, AttributeSet attrs, int defStyle) {
        super (context, attrs, defStyle);
        buildUI ();
        // Field initializers, including map, run before this constructor body, so map exists here;
        // buildUI must come first because the states take the include containers it looks up.
        initMap (false);
    }

    /**
     * Replaces all three entries, since put overwrites, so calling it again rebuilds the states;
     * back reaches only the CARDS state.
     */
    public void initMap (boolean back) {
        map .put (LearnContent.CARDS, new CardsState(LessonScenarioView.this, include1, back));
        map .put (LearnContent.WORDS, new WordsState(LessonScenarioView.this, include2));
        map .put (LearnContent.PHRASES, new PhrasesState(LessonScenarioView.this, include3));
    }

    private void hideHelpButtons () {
        viewPhraseKeyboard.getHelpButton().hide();
        viewKeyboard.getHelpButton().hide();
    }

    private boolean showFlashCardOnError = false;
    private Scenarios oldScenario = null;

    /**
     * Rewrites pData.slides for the chosen scenario, stores pData as data and shows the first
     * slide. pData.slides must be non-empty for BRAINSTORM.
     */
    public void setData (final LearnContent learnContent, @Nullable Scenarios scenarios, final DBIO.PlaylistData pData, int repeat) {
        //set content
        if (scenarios != null && scenarios.equals(Scenarios.TEST)) {
            hideHelpButtons();
            // For CARDS the two checks below skip two of these six kinds. With 10 slides, WORDS
            // gives 60 copies and the shuffle keeps 50, while CARDS gives 40 and keeps them all.
            final Scenarios[] allScenarious = new Scenarios[] { Scenarios.TRUE_FALSE, Scenarios.WRITING, Scenarios.SELECT_CARD_4_OTHER_LANG, Scenarios.LISTENING_WRITE_THE_WORD, Scenarios.LISTENING_CHOOSE, Scenarios.SELECT_TRANSLATION_YOU_LANG };
            List<DBIO.SlideData> testDatas = new ArrayList<>();
            for (Scenarios scenario : allScenarious) {
                if (learnContent.equals(LearnContent.CARDS) && scenario.equals(Scenarios.LISTENING_CHOOSE))    continue;
                if (learnContent.equals(LearnContent.CARDS) && scenario.equals(Scenarios.SELECT_TRANSLATION_YOU_LANG))    continue;
                for (DBIO.SlideData data : pData.slides) {
                    // Copies are made so that one source slide can appear under several scenarios
                    // without the copies sharing scenario or content.
                    DBIO.SlideData copy = new DBIO.SlideData(data);
                    copy .setContent(learnContent);
                    copy .setScenario(scenario);
                    testDatas.add(copy);
                }
            }
            Collections.shuffle(testDatas);
            pData .slides = testDatas.size() > 50 ? testDatas.subList(0, 50) : testDatas;
            data = pData;
        } else if (scenarios != null && scenarios.equals(Scenarios.BRAINSTORM)) {
            // Records the playlist size before the slide list is replaced by the brainstorm
            // copies.
            slidesInLesson = pData.slides.size();
            hideHelpButtons();
            final List<DBIO.SlideData> listForBS = new ArrayList<>(4);
            // Takes a window of 4 slides starting at repeat*4 and wrapping around. With 6 slides
            // and repeat 1 this picks indices 4, 5, 0 and 1; with 3 slides and repeat 0 it picks
            // 0, 1, 2 and 0 again. An empty list throws ArithmeticException from the modulo.
            for (int i = 0; i < 4; i ++)   listForBS.add(pData.slides.get(((repeat * 4) + i) % pData.slides.size()));
            List<DBIO.SlideData> brainStormData = new ArrayList<>();
            // Unlike TEST, these copies are not shuffled, so they stay grouped by scenario in this
            // order. That gives 4 slides times 7 kinds, 28 in all, or 4 times 5, 20 in all, for
            // CARDS.
            for (Scenarios scenario : new Scenarios[] { Scenarios.FLASHCARDS, Scenarios.TRUE_FALSE, Scenarios.WRITING, Scenarios.SELECT_CARD_4_OTHER_LANG, Scenarios.LISTENING_WRITE_THE_WORD, Scenarios.LISTENING_CHOOSE, Scenarios.SELECT_TRANSLATION_YOU_LANG }) {
                if (learnContent.equals(LearnContent.CARDS) && scenario.equals(Scenarios.LISTENING_CHOOSE))    continue;
                if (learnContent.equals(LearnContent.CARDS) && scenario.equals(Scenarios.SELECT_TRANSLATION_YOU_LANG))    continue;
                for (DBIO.SlideData data : listForBS) {
                    DBIO.SlideData copy = new DBIO.SlideData(data);
                    copy .setContent(learnContent);
                    copy .setScenario(scenario);
                    brainStormData.add(copy);
                }
            }
            pData.slides = brainStormData;
            data = pData;
        } else {
            // Slides are tagged in place. MEMORIZE and null keep each slide's own scenario, while
            // MEMORIZE also turns on the flashcard fallback used by wrong() and next().
            for (DBIO.SlideData data : pData.slides) {
                data .setContent(learnContent);
                if (scenarios != null && !scenarios.equals(Scenarios.MEMORIZE))  data .setScenario(scenarios);
            }
            data = pData;
            if (scenarios != null && scenarios.equals(Scenarios.MEMORIZE))   showFlashCardOnError = true;
        }
        // Starting from -1 lets next() step to index 0 and fire callback.next(0).
        position = -1;
        next ();
    }

    public DBIO.SlideData current () {
        // Throws if position is out of range, for example after next() has reported finish.
        return data .slides .get(position);
    }

    public int getCount () {
        return data .slides .size();
    }

    @Nullable
    public DBIO.SlideData getSlide (int position) {
        // Only indexes past the end give null; a negative index still throws.
        if (position >= data .slides .size())    return null;
        return data .slides .get(position);
    }

    @Override
    public void next () {
        // A flashcard shown after a wrong answer is pending: put back the saved scenario and show
        // the same slide again instead of advancing, so the learner retries it.
        if (showFlashCardOnError && oldScenario != null) {
            current().scenario = oldScenario;
            oldScenario = null;
            map .get(current().content) .forward(current());
        } else {
            position ++;
            // Past the last slide only finish() fires; position is left equal to the slide count.
            if (position >= data .slides .size()) {
                Log.d(TAG, "no more slides");
                if (callback != null)   callback .finish();
            } else {
                DBIO.SlideData nextData = data .slides .get(position);
                map .get(nextData .content) .forward(nextData);
                if (callback != null)   callback .next(position);
            }
        }
    }

    @Override
    public void prev () {
        position --;
        // Stepping back before index 0 calls start() and stays on slide 0. Any other index is
        // shown again.
        if (position < 0) {
            Log.d(TAG, "we on start");
            position = 0;
            if (callback != null)   callback .start();
        } else {
            // Unlike next(), stepping back does not call callback.next.
            DBIO.SlideData nextData = data .slides .get(position);
            map .get(nextData .content) .forward(nextData);
        }
    }

    /**
     * Keyed by slide content; a slide whose content has no entry makes map.get return null and
     * forward throw.
     */
    private Map<LearnContent, State> map = new HashMap<>();

    @Override
    public void tts (DBIO.SlideData slideData, String translation, ICommand<Boolean> listener) {
        Log.d(TAG, "tts " + translation + ":" + slideData .dict_name);
        // Each content kind uses its own TTS call; any other content value speaks nothing and
        // never invokes listener.
        switch (slideData .content) {
            case CARDS:
                TTS.getInstance().ttsCard(getContext(), slideData .slide, translation, listener);
                break;
            case WORDS:
                TTS.getInstance().ttsWord(getContext(), slideData .slide, translation, listener);
                break;
            case PHRASES:
                TTS.getInstance().tts(getContext(), slideData .slide, translation, listener);
                break;
        }
    }

    // answers given within ttl of the previous one are ignored
    private int time = 0;
    private int ttl = 1;

    @Override
    public synchronized void truth () {
        // One timestamp is shared with wrong(), so a truth and a wrong in quick succession count
        // only the first. With ttl 1, an answer at time 100 is accepted and sets time to 100;
        // another at 100 is dropped, and one at 101 is accepted.
        if (time + ttl <= Helper.timestamp()) {
            time = Helper.timestamp();
            if (callback != null)   callback .truth(position);
        }
    }

    @Override
    public synchronized void wrong () {
        if (time + ttl <= Helper.timestamp()) {
            time = Helper.timestamp();
            if (callback != null)   callback .wrong(position);
            if (showFlashCardOnError) {
                // Saves the original scenario only on the first wrong answer, so repeated mistakes
                // do not overwrite it with FLASHCARDS.
                if (oldScenario == null)   oldScenario = current().scenario;
                current().scenario = Scenarios.FLASHCARDS;
                map .get(current().content) .forward(current());
            }
        }
    }

    public void setCallback (Callback callback) {
        this .callback = callback;
    }

    private void buildUI () {
        inflate(getContext(), R.layout.view_lesson_scenario, this);
        rootScenario = (RelativeLayout) findViewById(R.id.rootScenario);
        include1 = (ViewGroup) findViewById(R.id.include1);
        include2 = (ViewGroup) findViewById(R.id.include2);
        include3 = (ViewGroup) findViewById(R.id.include3);
        viewKeyboard = (Keyboard) findViewById(R.id.viewKeyboard);
        viewPhraseKeyboard = (PhraseKeyboard) findViewById(R.id.viewPhraseKeyboard);
        layoutTrueFalse = (LinearLayout) findViewById(R.id.layoutTrueFalse);
        tvTrue = (TextView) findViewById(R.id.tvTrue);
        tvFalse = (TextView) findViewById(R.id.tvFalse);
        layoutKnowRepeat = (LinearLayout) findViewById(R.id.layoutKnowRepeat);
        tvIKnow = (TextView) findViewById(R.id.tvIKnow);
        tvNeedToRepeat = (TextView) findViewById(R.id.tvNeedToRepeat);
        tvNext = (TextView) findViewById(R.id.tvNext);
        listView = (ListView) findViewById(R.id.listView);
        // The true and false handlers set here can be replaced per slide by
        // HideAllState.getRandomSlideAndSetButtons.
        tvNext .setOnClickListener(new OnClickListener() {
            @Override
            public void onClick (View view) {
                next();
            }
        });
        tvTrue .setOnClickListener(new OnClickListener() {
            @Override
            public void onClick (View view) {
                truth ();
            }
        });
        tvFalse .setOnClickListener(new OnClickListener() {
            @Override
            public void onClick (View view) {
                wrong ();
            }
        });
        // The know and repeat buttons reuse the answer path, so they are counted and rate-limited
        // like true and false.
        tvIKnow .setOnClickListener(new OnClickListener() {
            @Override
            public void onClick (View view) {
                truth ();
            }
        });
        tvNeedToRepeat .setOnClickListener(new OnClickListener() {
            @Override
            public void onClick (View view) {
                wrong ();
            }
        });
    }

    private int slidesInLesson = 
    0
    ;

    public int getSlidesInLesson () {
        return slidesInLesson;
    }

    /**
     * Jumps straight to an index and reports it through callback.next. An index past the end only
     * calls finish and leaves position unchanged; a negative index throws.
     */
    public void goTo (int position) {
        if (position >= data .slides .size()) {
            Log.d(TAG, "no more slides");
            if (callback != null)   callback .finish();
        } else {
            this .position = position;
            DBIO.SlideData nextData = data .slides .get(position);
            map .get(nextData .content) .forward(nextData);
            if (callback != null)   callback .next(position);
        }
    }

    /**
     * parent is the LessonScenarioView that owns the state; layout is the content container the
     * state draws into.
     */
    private abstract static class State {
        protected ViewGroup parent, layout;

        public State (ViewGroup parent, ViewGroup layout) {
            this.parent = parent;
            this .layout = layout;
        }

        public abstract void forward (DBIO.SlideData data);
    }

    /**
     * Gives a state every shared control, looked up again from the scenario view, and resets them
     * before a slide is drawn.
     */
    public static class HideAllState extends State {
        protected RelativeLayout root;
        protected ViewGroup include1, include2, include3;
        protected Keyboard viewKeyboard;
        protected PhraseKeyboard viewPhraseKeyboard;
        protected LinearLayout layoutTrueFalse, layoutKnowRepeat;
        protected TextView tvNext, tvTrue, tvFalse;
        protected ListView listView;
        protected Actions actions;

        public HideAllState (LessonScenarioView actions, ViewGroup layout) {
            super(actions, layout);
            this .actions = actions;
            include1 = (ViewGroup) actions .findViewById(R.id.include1);
            include2 = (ViewGroup) actions .findViewById(R.id.include2);
            include3 = (ViewGroup) actions .findViewById(R.id.include3);
            viewKeyboard = (Keyboard) actions .findViewById(R.id.viewKeyboard);
            viewPhraseKeyboard = (PhraseKeyboard) actions .findViewById(R.id.viewPhraseKeyboard);
            layoutTrueFalse = (LinearLayout) actions .findViewById(R.id.layoutTrueFalse);
            layoutKnowRepeat = (LinearLayout) actions .findViewById(R.id.layoutKnowRepeat);
            root = (RelativeLayout) actions .findViewById(R.id.rootScenario);
            tvNext = (TextView) actions .findViewById(R.id.tvNext);
            listView = (ListView) actions .findViewById(R.id.listView);
            tvTrue = (TextView) actions .findViewById(R.id.tvTrue);
            tvFalse = (TextView) actions .findViewById(R.id.tvFalse);
        }

        protected void fixHtmlSymbols (DBIO.SlideData slide) {
            // Decodes in place, so the stored slide object is changed for every later use.
            slide .dict_name = Helper.htmlDecode(slide .dict_name);
            slide .ui_name = Helper.htmlDecode(slide .ui_name);
        }

        @Override
        public void forward (DBIO.SlideData slide) {
            root .setVisibility(VISIBLE);
            // Exactly one of the three include containers is visible, the one matching the slide's
            // content; every input control below is hidden.
            include1 .setVisibility(slide .content.equals(LearnContent.CARDS) ? VISIBLE : GONE);
            include2 .setVisibility(slide .content.equals(LearnContent.WORDS) ? VISIBLE : GONE);
            include3 .setVisibility(slide .content.equals(LearnContent.PHRASES) ? VISIBLE : GONE);
            viewKeyboard .setVisibility(GONE);
            viewPhraseKeyboard .setVisibility(GONE);
            layoutTrueFalse .setVisibility(GONE);
            layoutKnowRepeat .setVisibility(GONE);
            tvNext .setVisibility(GONE);
            listView .setVisibility(GONE);
            fixHtmlSymbols(slide);
        }

        /**
         * Chooses the slide to pair with slide for a true/false question and wires the buttons to
         * grade that pairing.
         */
        protected DBIO.SlideData getRandomSlideAndSetButtons (final DBIO.SlideData slide) {
            double p = Helper.getPercentForRandom(slide .playlist.slides.size());
            // With probability p the slide is paired with itself; otherwise a random playlist
            // slide is used, which may also turn out to be the same slide.
            final DBIO.SlideData randomData = (Math.random() < p) ? slide : slide .playlist.slides .get(Helper.getRandom(slide .playlist.slides.size()));
            tvTrue .setOnClickListener(new OnClickListener() {
                @Override
                public void onClick (View view) {
                    // The pair counts as matching when the two slide fields compare equal with ==,
                    // so True is correct for a match and False for a mismatch.
                    if (slide .slide == randomData .slide)    actions .truth();
                    else    actions .wrong();
                }
            });
            tvFalse .setOnClickListener(new OnClickListener() {
                @Override
                public void onClick (View view) {
                    if (slide .slide == randomData .slide)    actions .wrong();
                    else    actions .truth();
                }
            });
            return randomData;
        }
    }
}
