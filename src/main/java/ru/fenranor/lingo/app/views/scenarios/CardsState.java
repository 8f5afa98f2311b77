/*
 * Drives the lesson card screen, showing and wiring one slide at a time according to its scenario.
 * The constructor looks up the views once and binds the handlers that never change: the arrows
 * call actions.prev and actions.next, and the keyboard result calls actions.truth or
 * actions.wrong. forward(model) must run for each slide. It first calls super.forward, then
 * rebinds the listeners that depend on this slide. After that it sets the visibility of every view
 * in a switch on model.scenario. TestGridAdapter fills the grid for the card-choice scenario and
 * reports whether a tapped card matches the truth slide.
 */
package ru.fenranor.lingo.app.views.scenarios;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ru.fenranor.lingo.model.Consts;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.views.Keyboard;
import ru.fenranor.lingo.app.views.LessonScenarioView;
import ru.fenranor.lingo.common.adapter.RandomSlideAdapter;
import ru.fenranor.lingo.game.helpers.ICommand;

public class CardsState extends LessonScenarioView.HideAllState {
    /**
     * Class.toString yields "class " followed by the fully qualified name, so log lines use that
     * whole string as their tag.
     */
    private final static String TAG = ru.fenranor.lingo.app.views.scenarios.CardsState.class.toString();

    /**
     * When true, the left and right arrows are GONE in every scenario the switch handles, so free
     * navigation is turned off.
     */
    private boolean game;

    /**
     * Created once and reused for every slide, but only SELECT_CARD_4_OTHER_LANG gives it data
     * through setData.
     */
    private TestGridAdapter adapter;

    /**
     * Each of these ids must exist under parent, since findViewById returns null otherwise and the
     * later visibility calls would throw NullPointerException.
     */
    private FrameLayout frameCenter2, frameCenter, frameEye, frameEar;
    private ImageView ivArrowBottom, ivArrowUp, ivArrowRight, ivArrowLeft, ivEye, ivEye2, ivSlide, ivSound;
    private TextView tvWord, tvWord2, tvWord3, tvTranscription;
    private GridView gridView;

    public CardsState(final LessonScenarioView lessonScenarioView, ViewGroup parent, boolean game) {
        super(lessonScenarioView, parent);
        this.game = game;

        ivArrowBottom = (ImageView) parent.findViewById(R.id.ivArrowBottom);
        ivArrowUp = (ImageView) parent.findViewById(R.id.ivArrowUp);
        ivArrowRight = (ImageView) parent.findViewById(R.id.ivArrowRight);
        ivArrowLeft = (ImageView) parent.findViewById(R.id.ivArrowLeft);
        ivSlide = (ImageView) parent.findViewById(R.id.ivSlide);
        ivSound = (ImageView) parent.findViewById(R.id.ivSound);
        ivEye = (ImageView) parent.findViewById(R.id.ivEye);
        ivEye2 = (ImageView) parent.findViewById(R.id.ivEye2);

        frameCenter = (FrameLayout) parent.findViewById(R.id.frameCenter);
        frameCenter2 = (FrameLayout) parent.findViewById(R.id.frameCenter2);
        frameEar = (FrameLayout) parent.findViewById(R.id.frameEar);
        frameEye = (FrameLayout) parent.findViewById(R.id.frameEye);

        gridView = (GridView) parent.findViewById(R.id.gridView);

        tvWord = (TextView) parent.findViewById(R.id.tvWord);
        tvWord2 = (TextView) parent.findViewById(R.id.tvWord2);
        tvWord3 = (TextView) parent.findViewById(R.id.tvWord3);

        tvTranscription = (TextView) parent.findViewById(R.id.tvTranscription);


        adapter = new TestGridAdapter();
        gridView.setAdapter(adapter);

        // The arrow listeners are bound once here and never rebound, because they do not depend on
        // the current slide.
        ivArrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.prev();
            }
        });

        ivArrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.next();
            }
        });

        // One keyboard listener is shared by the WRITING and LISTENING_WRITE_THE_WORD scenarios,
        // both of which show viewKeyboard. It turns the boolean result into actions.truth or
        // actions.wrong.
        viewKeyboard.setListener(new Keyboard.OnResultListener() {
            @Override
            public void onResult(boolean truth) {
                if (truth) {
                    actions.truth();
                } else {
                    actions.wrong();
                }
            }

        });

    }

    @Override
    public void forward(final DBIO.SlideData model) {
        // super.forward runs before any view here is set, so the scenario-specific visibility
        // below is applied on top of it.
        super.forward(model);

        // The sound button and ivEye2 appear only for LISTENING_WRITE_THE_WORD, and frameCenter2
        // only for SELECT_CARD_4_OTHER_LANG. These are set outside the switch, so they are correct
        // even for the default case.
        ivSound.setVisibility(model.scenario.equals(Scenarios.LISTENING_WRITE_THE_WORD) ? View.VISIBLE : View.GONE);
        ivEye.setVisibility(View.GONE);
        ivEye2.setVisibility(model.scenario.equals(Scenarios.LISTENING_WRITE_THE_WORD) ? View.VISIBLE : View.GONE);
        frameCenter2.setVisibility(model.scenario.equals(Scenarios.SELECT_CARD_4_OTHER_LANG) ? View.VISIBLE : View.GONE);

        // This listener and those below are created again on each call because they capture this
        // slide's model, and each new one replaces the previous slide's listener.
        frameEar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speech uses the playlist's dictionary language code, and the callback only logs
                // whether playback finished without error.
                actions.tts(model, model.playlist.dict_language.getCode(), new ICommand<Boolean>() {
                    @Override
                    public void execute(Boolean b) {

                        Log.v(TAG, "sound finish with no error? " + b);
                    }
                });
            }
        });

        ivSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actions.tts(model, model.playlist.dict_language.getCode(), new ICommand<Boolean>() {
                    @Override
                    public void execute(Boolean b) {

                        Log.v(TAG, "sound finish with no error? " + b);
                    }
                });
            }
        });

        // Tapping ivEye2 reveals tvWord3, which the listening case fills with ui_name. INVISIBLE
        // keeps the eye's space, so the layout does not shift.
        ivEye2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivEye2.setVisibility(View.INVISIBLE);
                tvWord3.setVisibility(View.VISIBLE);
            }
        });

        // Only CLOSED_FLASHCARDS binds a click on tvWord, so it is cleared here to keep that
        // reveal toggle from carrying over to other scenarios.
        tvWord.setOnClickListener(null);
        // Cleared for every slide, so a slide without an image does not show the previous one.
        Picasso.with(parent.getContext()).cancelRequest(ivSlide);
        ivSlide.setImageDrawable(null);

        // Each handled case sets the arrows, texts and frames itself, so a view's state from the
        // previous slide does not leak into this one.
        switch (model.scenario) {

            // Plain card: word, transcription, image and ear are all shown, and so is tvNext,
            // which no other case sets.
            case FLASHCARDS:
                ivArrowRight.setVisibility(game ? View.GONE : View.VISIBLE);
                ivArrowLeft.setVisibility(game ? View.GONE : View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                ivArrowBottom.setVisibility(View.VISIBLE);
                tvWord.setVisibility(View.VISIBLE);
                tvWord2.setVisibility(View.GONE);
                tvWord3.setVisibility(View.GONE);
                tvTranscription.setVisibility(View.VISIBLE);
                frameCenter.setVisibility(View.VISIBLE);
                frameEar.setVisibility(View.VISIBLE);
                frameEye.setVisibility(View.GONE);
                tvNext.setVisibility(View.VISIBLE);

                tvWord.setText(model.dict_name);
                tvTranscription.setText(model.transcription);
                // Loads an image only when one is set.
                if (model.image != null && !model.image.equals("")) {
                    // Picasso's centerCrop needs a target size, so the image is scaled to 400x400
                    // and cropped to fill that square.
                    Picasso
                            .with(parent.getContext())
                            .load(Consts.Secure.TYPE.getUri(model.image))
                            .resize(400, 400)
                            .centerCrop()
                            .into(ivSlide);
                }

                break;


            // Listening: all card text is hidden, and frameCenter is INVISIBLE so it still takes
            // up its space. The keyboard gets dict_name, while tvWord2 and tvWord3 get ui_name,
            // and tvWord3 stays hidden until ivEye2 is tapped.
            case LISTENING_WRITE_THE_WORD:
                ivArrowRight.setVisibility(game ? View.GONE : View.VISIBLE);
                ivArrowLeft.setVisibility(game ? View.GONE : View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                ivArrowBottom.setVisibility(View.GONE);
                tvWord.setVisibility(View.GONE);
                tvWord2.setVisibility(View.GONE);
                tvWord3.setVisibility(View.GONE);
                tvTranscription.setVisibility(View.GONE);
                frameCenter.setVisibility(View.INVISIBLE);
                frameEar.setVisibility(View.GONE);
                frameEye.setVisibility(View.GONE);

                viewKeyboard.setVisibility(View.VISIBLE);
                viewKeyboard.setText(model.dict_name);
                tvWord2.setText(model.ui_name);
                tvWord3.setText(model.ui_name);

                // Speech starts at once when the slide is shown. ivSound can replay it.
                actions.tts(model, model.playlist.dict_language.getCode(), new ICommand<Boolean>() {
                    @Override
                    public void execute(Boolean b) {

                        Log.v(TAG, "sound finish with no error? " + b);
                    }
                });

                break;


            // Hidden card: word and transcription start INVISIBLE, so revealing them does not move
            // the layout. The up arrow and the eye frame start visible.
            case CLOSED_FLASHCARDS:
                ivArrowRight.setVisibility(game ? View.GONE : View.VISIBLE);
                ivArrowLeft.setVisibility(game ? View.GONE : View.VISIBLE);
                ivArrowUp.setVisibility(View.VISIBLE);
                ivArrowBottom.setVisibility(View.VISIBLE);
                tvWord.setVisibility(View.INVISIBLE);
                tvWord2.setVisibility(View.GONE);
                tvWord3.setVisibility(View.GONE);
                tvTranscription.setVisibility(View.INVISIBLE);
                frameCenter.setVisibility(View.VISIBLE);
                frameEar.setVisibility(View.VISIBLE);
                frameEye.setVisibility(View.VISIBLE);

                tvWord.setText(model.dict_name);
                tvTranscription.setText(model.transcription);
                if (model.image != null && !model.image.equals("")) {
                    Picasso
                            .with(parent.getContext())
                            .load(Consts.Secure.TYPE.getUri(model.image))
                            .resize(400, 400)
                            .centerCrop()
                            .into(ivSlide);
                }

                // The eye frame and tvWord flip the same four views. Starting from up arrow
                // VISIBLE, eye VISIBLE, word INVISIBLE and transcription INVISIBLE, one tap gives
                // GONE, GONE, VISIBLE, VISIBLE. The eye is then gone, so a tap on the now visible
                // word flips everything back.
                frameEye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivArrowUp.setVisibility((ivArrowUp.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
                        frameEye.setVisibility(frameEye.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        tvWord.setVisibility(tvWord.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
                        tvTranscription.setVisibility(tvTranscription.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
                    }
                });

                tvWord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivArrowUp.setVisibility((ivArrowUp.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
                        frameEye.setVisibility(frameEye.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        tvWord.setVisibility(tvWord.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
                        tvTranscription.setVisibility(tvTranscription.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
                    }
                });

                // The know/repeat controls are shown only in this scenario.
                layoutKnowRepeat.setVisibility(View.VISIBLE);
                break;

            // True/false: the word and transcription come from the slide that
            // getRandomSlideAndSetButtons returns, while the image always comes from model, so the
            // shown word and picture may belong to different slides.
            case TRUE_FALSE:
                ivArrowRight.setVisibility(game ? View.GONE : View.VISIBLE);
                ivArrowLeft.setVisibility(game ? View.GONE : View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                ivArrowBottom.setVisibility(View.VISIBLE);
                tvWord.setVisibility(View.VISIBLE);
                tvWord2.setVisibility(View.GONE);
                tvWord3.setVisibility(View.GONE);
                tvTranscription.setVisibility(View.VISIBLE);
                frameCenter.setVisibility(View.VISIBLE);
                frameEar.setVisibility(View.VISIBLE);
                frameEye.setVisibility(View.GONE);

                DBIO.SlideData trueFalseModel = getRandomSlideAndSetButtons(model);

                tvWord.setText(trueFalseModel.dict_name);
                tvTranscription.setText(trueFalseModel.transcription);
                if (model.image != null && !model.image.equals("")) {
                    Picasso
                            .with(parent.getContext())
                            .load(Consts.Secure.TYPE.getUri(model.image))
                            .resize(400, 400)
                            .centerCrop()
                            .into(ivSlide);
                }

                layoutTrueFalse.setVisibility(View.VISIBLE);


                break;

            // Writing: only the image and the keyboard are visible. tvWord is given ui_name but
            // stays GONE in this case, and the keyboard receives dict_name.
            case WRITING:
                ivArrowRight.setVisibility(game ? View.GONE : View.VISIBLE);
                ivArrowLeft.setVisibility(game ? View.GONE : View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                ivArrowBottom.setVisibility(View.GONE);
                tvWord.setVisibility(View.GONE);
                tvWord2.setVisibility(View.GONE);
                tvWord3.setVisibility(View.GONE);
                tvTranscription.setVisibility(View.GONE);
                frameCenter.setVisibility(View.VISIBLE);
                frameEar.setVisibility(View.GONE);
                frameEye.setVisibility(View.GONE);

                tvWord.setText(model.ui_name);

                if (model.image != null && !model.image.equals("")) {
                    Picasso
                            .with(parent.getContext())
                            .load(Consts.Secure.TYPE.getUri(model.image))
                            .resize(400, 400)
                            .centerCrop()
                            .into(ivSlide);
                }

                viewKeyboard.setVisibility(View.VISIBLE);
                viewKeyboard.setText(model.dict_name);

                break;

            // Card choice: tvWord shows dict_name, frameCenter is INVISIBLE and frameCenter2 is
            // shown, as set above. The grid gets its cards from adapter.setData(model).
            case SELECT_CARD_4_OTHER_LANG:
                ivArrowRight.setVisibility(game ? View.GONE : View.VISIBLE);
                ivArrowLeft.setVisibility(game ? View.GONE : View.VISIBLE);
                ivArrowUp.setVisibility(View.GONE);
                ivArrowBottom.setVisibility(View.GONE);
                tvWord.setVisibility(View.VISIBLE);
                tvWord2.setVisibility(View.INVISIBLE);
                tvWord3.setVisibility(View.GONE);
                tvTranscription.setVisibility(View.INVISIBLE);
                frameCenter.setVisibility(View.INVISIBLE);
                frameEar.setVisibility(View.GONE);
                frameEye.setVisibility(View.GONE);

                tvWord.setText(model.dict_name);

                adapter.setData(model);

                break;

            // Other scenarios get no setup here beyond super.forward and the common lines before
            // the switch.
            default:
                break;
        }
    }

    private class TestGridAdapter extends RandomSlideAdapter {

        @Override
        protected View inflateView(View convertView, ViewGroup parent) {
            // convertView is not reused, so each call inflates a fresh item_slide. A card without
            // an image therefore never shows a recycled picture.
            return FrameLayout.inflate(parent.getContext(), R.layout.item_slide, null);
        }

        @Override
        protected void updateView(final DBIO.SlideData model, View view, ViewGroup parent) {
            ImageView ivSlide = (ImageView) view.findViewById(R.id.ivSlide);
            if (model.image != null && !model.image.equals("")) {
                Picasso
                        .with(parent.getContext())
                        .load(Consts.Secure.TYPE.getUri(model.image))
                        .resize(400, 400)
                        .centerCrop()
                        .into(ivSlide);
            }


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is correct only when this card's slide equals the truth slide under
                    // ==. Every other card reports actions.wrong.
                    if (model.slide == truth.slide) {
                        actions.truth();
                    } else {
                        actions.wrong();
                    }

                }
            });

        }

    }
}
