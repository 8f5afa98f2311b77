/*
 * Shows a lesson as a series of slides, one at a time, in a single inflated layout. Each slide's
 * uiType selects a single image, a four-image grid, a translation panel or a listen button.
 * setSlides stores the list and calls start, which shows slide 0; next advances position and runs
 * the same steps: setSlide, createAnswer, auto-speech for LISTEN slides and the onNext callback.
 * setSlide, through getRandomSlide or setImage, also stores trueAnswer, which the two answer
 * methods compare against. Vertical flings and clicks on child views drive the translation panel,
 * speech and the onSelect callback.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import androidx.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.LessonType;
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Slide;
import ru.fenranor.lingo.game.helpers.ICommand;
import ru.fenranor.lingo.game.helpers.TTS;

@Deprecated
public class LessonView extends FrameLayout {

    private static final String TAG = LessonView.class.toString();

    /**
     * Icon shown on btnUp while the translation panel is open; btnUpUp is shown while it is
     * closed.
     */
    @DrawableRes
    private static final int btnUpDown = R.drawable.down;
    @DrawableRes
    private static final int btnUpUp = R.drawable.up;

    private ImageView btnUp, btnLeft, btnRight, btnDown;
    private ImageView imageView, imageView1, imageView2, imageView3, imageView4;


    private TranslateView translateView;
    private HearView hearView;
    private GridLayout gridChoose;

    /**
     * Called with the new slide each time start or next shows one; may be null.
     */
    private ICommand<Slide> onNext;
    /**
     * Receives the grid index 0 to 3 of a clicked image; may be null.
     */
    private ICommand<Integer> onSelect;
    private List<Slide> slides = new ArrayList<>();
    /**
     * Index into slides of the slide on screen; after next runs past the last slide it equals
     * slides.size(), where getSlide returns null.
     */
    private int position = 0;
    /**
     * Correct choice for the current slide. On CHECK slides it is 1 when the shown word belongs to
     * this slide and 0 when it belongs to another. On CHOOSE slides it is the grid index 0 to 3 of
     * the correct image.
     */
    private int trueAnswer = 0;

    /**
     * Answer record for the current slide; createAnswer replaces it on every slide change.
     */
    private Answer answer = new Answer();

    private TTS tts;

    public LessonView(Context context) {
        this(context, null);
    }

    public LessonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        tts = new TTS(getContext());
        // The listener reads hearView only when speech starts or stops, so it can be registered
        // before buildUI assigns that field. hearView shows progress while speaking and closes
        // afterwards.
        tts.setListener(new TTS.Listener() {
            @Override
            public void onStart() {
                hearView.progress();
            }

            @Override
            public void onStop() {
                hearView.close();
            }
        });

        buildUI();
    }

    private GestureDetector mDetector;

    private void buildUI() {
        Log.v(TAG, "buildUI");
        // Inflates view_lesson into this FrameLayout; every findViewById below depends on it.
        inflate(getContext(), R.layout.view_lesson, this);
        btnUp = findViewById(R.id.btnUp);
        translateView = findViewById(R.id.translateView);
        btnLeft = findViewById(R.id.btnLeft);
        btnRight = findViewById(R.id.btnRight);
        hearView = findViewById(R.id.hearView);
        btnDown = findViewById(R.id.btnDown);
        imageView = findViewById(R.id.imageView);
        gridChoose = findViewById(R.id.gridChoose);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        imageView3 = findViewById(R.id.imageView3);
        imageView4 = findViewById(R.id.imageView4);

        // Initial text only; setSlide replaces it once setSlides loads a slide.
        translateView.setText("original", "оригинальный");
        // Swaps the arrow icon on btnUp to match whether the translation panel is open.
        translateView.setOpenChangedListener(new ICommand<Boolean>() {
            @Override
            public void execute(Boolean var) {
                if (var) {
                    btnUp.setImageResource(btnUpDown);
                } else {
                    btnUp.setImageResource(btnUpUp);
                }
            }
        });

        GestureListener listener = new GestureListener();
        mDetector = new GestureDetector(getContext(), listener);
        // A fling up (false) toggles the translation panel; a fling down (true) speaks the panel's
        // current word.
        listener.setFlingListener(new ICommand<Boolean>() {
            @Override
            public void execute(Boolean var) {
                if (!var) translateView.toggle();
                if (var) tts();
            }
        });

        // Indices 0 to 3 match the order in which setImage loads itemsCount into imageView1 to
        // imageView4, so answer(int) can compare them with trueAnswer.
        imageView1.setOnClickListener(new SelectImageListener(0));
        imageView2.setOnClickListener(new SelectImageListener(1));
        imageView3.setOnClickListener(new SelectImageListener(2));
        imageView4.setOnClickListener(new SelectImageListener(3));
        hearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LessonView.this.tts();
            }
        });

        // Only LISTEN slides react: the slide's word is spoken again in the study language.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (getSlide().uiType) {
                    case LISTEN:
                        tts(false);
                }
            }
        });

    }

    private class SelectImageListener implements OnClickListener {

        private int pos;

        SelectImageListener(int i) {
            pos = i;
        }

        @Override
        public void onClick(View v) {
            if (onSelect != null) onSelect.execute(pos);
        }

    }

    /**
     * Children get the event first, so clicks still work. The gesture detector then sees every
     * event, and its result is returned as whether the event was handled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        return this.mDetector.onTouchEvent(event);
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * false - up
         * true - down
         */
        private boolean direction = false;

        private boolean dispatched = false;

        private ICommand<Boolean> flingListener;

        @Override
        public boolean onDown(MotionEvent e) {
            // Each new touch clears dispatched, so at most one fling per gesture fires. Returning
            // true keeps the detector receiving the rest of the gesture.
            dispatched = false;
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d(TAG, "onScroll");

            direction = velocityY > 0;

            // A fling counts only when it is mostly vertical: vertical speed must exceed twice the
            // horizontal speed and exceed 200. Example: velocityY -900 and velocityX 300 give
            // a=900 and b=600, so UP (false) is dispatched; with velocityX 500, b=1000 and nothing
            // fires.
            float a = Math.abs(velocityY);
            float b = Math.abs(2 * velocityX);
            float c = 200;
            if (a > b && a > c && !dispatched) {
                dispatched = true;
                Log.d(TAG, "dispatch " + (direction ? "DOWN" : "UP"));
                if (flingListener != null) flingListener.execute(direction);
            }
            return super.onFling(e1, e2, velocityX, velocityY);

        }

        void setFlingListener(ICommand<Boolean> listener) {
            flingListener = listener;
        }
    }

    /**
     * Needs a non-empty slide list, since the following calls dereference getSlide.
     */
    private void start() {
        Log.v(TAG, "start");
        position = 0;
        setSlide(getSlide());
        createAnswer(getSlide());
        if (getSlide().uiType.equals(LessonType.LISTEN)) tts(false);
        if (onNext != null) onNext.execute(getSlide());
    }

    private void createAnswer(Slide slide) {
        answer = new Answer();
        answer.setSlide_id(slide._id);
        answer.mode = slide.uiType.getMode();
    }

    private void setSlide(Slide slide) {
        Log.v(TAG, "setSlide " + slide._id + ", mode: " + slide.uiType.toString());

        // Restores visible arrows and a closed, untranslated panel before each case applies its
        // own layout.
        reset();

        switch (slide.uiType) {
            // LISTEN and TYPE share one layout. It shows a single image, a sound icon for LISTEN.
            // All arrows are hidden, with left and right keeping their space. The slide's word
            // goes in the second text slot with the panel open.
            case LISTEN:
                //UI
                hideArrows(View.GONE);
                setImage(slide, false);
                translateView.setText("", slide.getTranslation(GameController.getInstance().getLanguageId()).name);
                translateView.open(true);
                translateView.translate(false);
                translateView.hideTranslate(false);
                hearView.setVisibility(View.GONE);
                break;
            case TYPE:
                hideArrows(View.GONE);
                setImage(slide, false);
                translateView.setText("", slide.getTranslation(GameController.getInstance().getLanguageId()).name);
                translateView.open(true);
                translateView.translate(false);
                translateView.hideTranslate(false);
                hearView.setVisibility(View.GONE);
                break;
            // Shows the word in the first slot above a grid of four images; setImage sets
            // trueAnswer to the grid index of this slide.
            case CHOOSE:
                //UI
                hideArrows(View.GONE);
                setImage(slide, true);
                translateView.setText(slide.getTranslation(GameController.getInstance().getLanguageId()).name, "");
                translateView.open(true);
                translateView.translate(false);
                translateView.hideTranslate(true);
                hearView.setVisibility(View.GONE);
                break;
            // Shows a word that getRandomSlide picks from this slide or another one, which also
            // sets trueAnswer. Only the down arrow and the hear button are visible.
            case CHECK:
                hideArrows(View.INVISIBLE, View.GONE, View.INVISIBLE, View.VISIBLE);
                setImage(slide, false);
                translateView.setText(getRandomSlide(slide).getTranslation(GameController.getInstance().getLanguageId()).name, "");
                translateView.open(true);
                translateView.translate(false);
                translateView.hideTranslate(true);
                hearView.setVisibility(View.VISIBLE);


                break;
        }
    }

    private void reset() {
        Log.v(TAG, "reset");
        hideArrows(View.VISIBLE);
        translateView.setVisibility(View.VISIBLE);
        translateView.close();
        translateView.translate(false);
        translateView.hideTranslate(false);
    }

    public boolean next() {
        Log.v(TAG, "next");
        // position advances before the bounds check, so after the last slide it stays at
        // slides.size() and later getSlide calls return null.
        position++;
        if (position >= slides.size() || getSlide() == null) return false;
        setSlide(getSlide());
        createAnswer(getSlide());
        if (getSlide().uiType.equals(LessonType.LISTEN)) tts(false);
        if (onNext != null) onNext.execute(getSlide());
        return true;
    }

    public boolean answer(boolean trueOrFalse) {
        boolean true_answer = trueOrFalse;
        boolean selected = trueOrFalse;
        // On TYPE slides the caller's verdict is returned as is. Otherwise trueOrFalse is the
        // user's yes or no on whether the shown word matches: with trueAnswer 1 a yes is right,
        // and with trueAnswer 0 a no is right. Example: trueAnswer 0 and trueOrFalse false returns
        // true.
        if (!getSlide().uiType.equals(LessonType.TYPE)) {

            if (trueAnswer == 0 && !selected) {
                true_answer = true;
            } else if (trueAnswer == 1 && selected) {
                true_answer = true;
            } else {
                true_answer = false;
            }


        }
        return true_answer;
    }

    /**
     * Compares a grid index from onSelect with the index setImage chose for the correct image.
     */
    public boolean answer(int pos) {
        return pos == trueAnswer;
    }

    public void translate(boolean translate) {
        translateView.translate(translate);
    }

    /**
     * Speaks whatever word the panel shows: in the UI language when the panel is translated, in
     * the study language otherwise.
     */
    private void tts() {
        tts.play(
                translateView.isTranslated() ? GameController.getInstance().getUiLanguageCode() : GameController.getInstance().getLanguageCode(),
                translateView.getWord());
    }

    /**
     * Speaks the current slide's own word, in the UI language if translate is true and in the
     * study language if not.
     */
    private void tts(boolean translate) {
        Slide slide = getSlide();
        String word = slide.getTranslation(translate ? GameController.getInstance().getUiLanguageId() : GameController.getInstance().getLanguageId()).name;
        tts.play(
                translate ? GameController.getInstance().getUiLanguageCode() : GameController.getInstance().getLanguageCode(),
                word);
    }

    /**
     * GONE collapses only up and down, while left and right turn INVISIBLE so they keep their
     * space. hideArrows(GONE) gives INVISIBLE, GONE, INVISIBLE, GONE; VISIBLE or INVISIBLE is
     * applied to all four.
     */
    private void hideArrows(int visible) {
        hideArrows(
                visible == View.GONE ? View.INVISIBLE : visible,
                visible,
                visible != View.GONE ? visible : View.INVISIBLE,
                visible
        );
    }

    private void hideArrows(int left, int up, int right, int down) {
        btnLeft.setVisibility(left);
        btnUp.setVisibility(up);
        btnRight.setVisibility(right);
        btnDown.setVisibility(down);
    }

    public Answer getAnswer() {
        return answer;
    }

    public Slide getSlide() {
        return position < slides.size() ? slides.get(position) : null;
    }

    /**
     * Half the time returns slide itself and sets trueAnswer to 1. Otherwise it returns a random
     * other entry from slides and sets trueAnswer to 0; that branch needs at least one other slide
     * in the list.
     */
    private Slide getRandomSlide(Slide slide) {
        if (Math.random() < 0.5) {
            trueAnswer = 1;
            return slide;
        } else {
            trueAnswer = 0;
            // Works on a copy, so shuffling leaves slides in lesson order.
            List<Slide> items = new ArrayList<>(slides);
            items.remove(slide);
            Collections.shuffle(items);
            return items.get(0);
        }
    }

    private void setImage(Slide slide, boolean many) {
        Log.d(TAG, "setImage, many=" + many);

        imageView.setVisibility(many ? View.GONE : View.VISIBLE);
        gridChoose.setVisibility(many ? View.VISIBLE : View.GONE);

        if (many) {
            // Candidates are the other slides with distinct ids, shuffled. The correct slide plus
            // the first three of them make up to four tiles.
            List<Slide> items = new ArrayList<>(getSlidesSet(slide));
            Collections.shuffle(items);

            List<Slide> itemsCount = new ArrayList<>();
            itemsCount.add(slide);
            if (items.size() > 0) itemsCount.add(items.get(0));
            if (items.size() > 1) itemsCount.add(items.get(1));
            if (items.size() > 2) itemsCount.add(items.get(2));
            // Shuffling after adding puts the correct image on a random tile, whose index the loop
            // below finds.
            Collections.shuffle(itemsCount);


            for (Slide i : itemsCount) {
                Log.d(TAG, "for: " + slide.filename + " slide: " + i.filename);
            }

            // Matches by _id rather than by reference.
            for (int i = 0; i < itemsCount.size(); i++) {
                if (itemsCount.get(i)._id == slide._id) {
                    trueAnswer = i;
                    break;
                }
            }

            Collections.shuffle(items);


            // Placeholders go in first, so a tile never shows the previous slide's image while
            // loading.
            imageView1.setImageResource(R.drawable.placeholder);
            imageView2.setImageResource(R.drawable.placeholder);
            imageView3.setImageResource(R.drawable.placeholder);
            imageView4.setImageResource(R.drawable.placeholder);

            // Tiles are filled in itemsCount order, so tile i holds itemsCount.get(i). These four
            // reads need at least three other distinct ids in slides.
            Picasso.with(getContext()).load(imagePath(itemsCount.get(0).filename)).fit().centerInside().placeholder(R.drawable.placeholder).noFade().into(imageView1);
            Picasso.with(getContext()).load(imagePath(itemsCount.get(1).filename)).fit().centerInside().placeholder(R.drawable.placeholder).noFade().into(imageView2);
            Picasso.with(getContext()).load(imagePath(itemsCount.get(2).filename)).fit().centerInside().placeholder(R.drawable.placeholder).noFade().into(imageView3);
            Picasso.with(getContext()).load(imagePath(itemsCount.get(3).filename)).fit().centerInside().placeholder(R.drawable.placeholder).noFade().into(imageView4);
        } else {
            // LISTEN shows a sound icon instead of the picture, so the word has to be heard.
            if (slide.uiType == LessonType.LISTEN) {
                imageView.setImageResource(R.drawable.sound);
            } else {
                Picasso.with(getContext()).load(imagePath(slide.filename)).fit().centerInside().placeholder(R.drawable.placeholder).noFade().into(imageView);
            }
        }
    }

    /**
     * Keys by _id, so the current slide's id is left out and slides sharing an id count once.
     */
    private Collection<Slide> getSlidesSet(Slide slide) {
        Map<Object, Slide> set = new HashMap<>();
        for (Slide i : slides) {
            if (slide._id != i._id) set.put(i._id, i);
        }

        return set.values();
    }

    private String imagePath(String path) {
        return String.format("%s//%s/%s", "zip:", "simages.zip", path);
    }

    public void setOnNext(ICommand<Slide> command) {
        onNext = command;
    }

    public void setOnSelect(ICommand<Integer> command) {
        onSelect = command;
    }

    /**
     * Keeps the given list itself, not a copy, and restarts the lesson at slide 0.
     */
    public void setSlides(List<Slide> slideList) {
        Log.v(TAG, "setSlides");

        slides = slideList;
        start();
    }
}
