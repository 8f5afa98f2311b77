/*
 * Runs a card-style lesson over a playlist's slides in a ViewPager, with lesson types 0 to 5 from
 * the LESSON_TYPE extra deciding which zones, buttons and page fragments appear. onCreate reads
 * the intent extras, sets the layout and hooks the keyboard. onResume subscribes to
 * playlistSlideObservable, and the first delivery, or one after an EventBus event has set
 * contentChanged, rebuilds the adapter and moves the pager to curSlide. Page changes, taps and
 * vertical flings then drive the zone refresh in updateTranslation, marking through setMark and
 * nextSlide, and text-to-speech, which PlayTTSTask downloads before MediaPlayer plays it, guarded
 * by isPlaying. For type 5 the adapter records per page in isTrue whether the shown slide matches,
 * and the True/False buttons are checked against it.
 */
package ru.fenranor.lingo.app.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.IOUtils;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.dao.LessonsStats;
import ru.fenranor.lingo.app.dao.PlaylistSlides;
import ru.fenranor.lingo.app.events.OnDictionaryChanged;
import ru.fenranor.lingo.app.events.OnLevelChanged;
import ru.fenranor.lingo.app.events.OnSlideFilterChanged;
import ru.fenranor.lingo.app.events.OnSlideMarkChanged;
import ru.fenranor.lingo.app.events.OnSlideOrderChanged;
import ru.fenranor.lingo.app.fragment.SlidePhoto;
import ru.fenranor.lingo.app.fragment.SlidePhotoChoose;
import ru.fenranor.lingo.app.fragment.SlidePhotoSound;
import ru.fenranor.lingo.app.helpers.FileSystem;
import ru.fenranor.lingo.app.views.Keyboard;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class LessionActivityOld extends ToolbarActivity implements ViewPager.OnPageChangeListener {

    /**
     * Class.toString includes the "class " prefix and the full package name, so log lines carry
     * that whole string as their tag.
     */
    private static final String TAG = LessionActivityOld.class.toString();

    @InjectView(R.id.busyIndicator)
    public ViewGroup busyIndicator;
    @InjectView(R.id.progressBar)
    public ProgressBar progressBar;
    @InjectView(R.id.pager)
    public ViewPager pager;
    @InjectView(R.id.btnEye)
    public ImageView btnEye;
    @InjectView(R.id.i_know)
    public Button iknow;
    @InjectView(R.id.need_to_repeat)
    public Button needToRepeat;
    @InjectView(R.id.translation)
    public TextView translation;
    @InjectView(R.id.wait)
    public ProgressBar wait;
    @InjectView(R.id.up)
    public ImageView upImage;
    @InjectView(R.id.btnUp)
    public ImageView btnUp;
    @InjectView(R.id.btnDown)
    public ImageView btnDown;
    @InjectView(R.id.btnEar)
    public ImageView btnEar;
    @InjectView(R.id.dots)
    public ImageView dots;
    @InjectView(R.id.pagerParent)
    public FrameLayout pagerParent;
    @InjectView(R.id.translate)
    public ImageView translate;
    @InjectView(R.id.layoutButtons)
    protected LinearLayout layoutButtons;
    @InjectView(R.id.dividerButtons)
    protected View dividerButtons;
    @InjectView(R.id.layoutKeyboard)
    protected LinearLayout layoutKeyboard;
    @InjectView(R.id.keyboard)
    protected Keyboard keyboard;
    @InjectView(R.id.imageTrue)
    protected ImageView imageTrue;
    @InjectView(R.id.imageFalse)
    protected ImageView imageFalse;
    @InjectView(R.id.downzone)
    protected RelativeLayout downzone;

    /**
     * btnLeft and btnRight are only click-bound by the injector, so onCreate looks them up with
     * findViewById for the visibility changes.
     */
    private ImageView btnRight;
    private ImageView btnLeft;
    /**
     * Taken from the LESSON_TYPE extra; the switches below handle 0 to 5, and any other value
     * leaves their views as they are.
     */
    private int lessonType;
    private int playlist;
    private List<PlaylistSlides> slides;
    /**
     * True from the moment playTTS creates a player until stopSound releases it; while it is set,
     * a new playback request is ignored.
     */
    private boolean isPlaying = false;
    private boolean startFromNotification = false;
    private MediaPlayer mediaPlayer;
    private String theme;
    /**
     * An ordering expression; onCreate picks RANDOM() or Slide.PRIORITY from the settings, and
     * OnSlideOrderChanged replaces it.
     */
    private String order = "Slide.PRIORITY";
    private String filter = null;
    /**
     * The page to restore when the slides are reloaded; it is saved before opening the slide order
     * screen and reset to 0 when the order or filter changes.
     */
    private int curSlide = 0;
    /**
     * Starts true so the first delivery builds the pager; onNext rebuilds only while it is true
     * and then clears it.
     */
    private boolean contentChanged = true;
    private GestureDetector mDetector;
    /**
     * Selects the TTS language in playSound2: false uses the dictionary code and true the UI
     * language code. Most navigation resets it to false, and updateUpZone sets it true only for
     * lesson type 5.
     */
    private boolean isTranslate = false;
    String wordToSpeech = "";
    private PagerAdapter pagerAdapter;
    /**
     * Indexed by page position and filled by the adapter in type 5; an entry is true when that
     * page shows its own slide.
     */
    private List<Boolean> isTrue = new ArrayList<>();
    private Observable<List<PlaylistSlides>> playlistSlideObservable;
    private LessonsStats lessonStat;
    private Date startTime = new Date();

    /**
     * Two-phase fade: the image fades in over 400 ms, and on end the method calls itself with
     * inAnimation false to fade out over another 400 ms. Only then does it hide the image and mark
     * the slide, 1 for correct and 2 otherwise, which advances the pager, so the next card appears
     * about 800 ms after the answer.
     */
    private void animateResult(final ImageView image, final boolean inAnimation, final boolean isTrue){
        if (inAnimation){
            image.setVisibility(View.VISIBLE);
            image.setAlpha(0);
        }
        image.animate().alpha(inAnimation ? 1 : 0).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (inAnimation) {
                    animateResult(image, false, isTrue);
                } else {
                    image.setVisibility(View.INVISIBLE);
                    setMark(isTrue ? 1 : 2);
                }
            }
        });
    }

    private void checkPurchase(View view) {
        doDefaultAction(view);
    }

    /**
     * For i_know outside type 5, the slide is marked known (mark 1) and the pager advances. In
     * type 5 the button means "true", so the answer is right when isTrue holds true for the
     * current page. downzone speaks the current word.
     */
    private void doDefaultAction(View view) {
        switch (view.getId()) {
            case R.id.i_know:
                isTranslate = false;
                if (lessonType != 5) {
                    setMark(1);
                } else {
                    // Relies on getItem having filled isTrue for the current page.
                    if (isTrue.get(pager.getCurrentItem())) {
                        showHideResult(true);
                    } else {
                        showHideResult(false);
                    }

                }
                break;
            case R.id.downzone:
                playSound2();
                break;

            default:
                break;
        }
    }

    private void finishLesson() {
    }

    private void gestureInit() {
        mDetector = new GestureDetector(this, new GestureListener());
    }

    /**
     * Draws uniformly until the index differs from num, recursing on a repeat; with a single slide
     * no other index exists, so num itself is returned.
     */
    private int getRandomPos(int num) {
        if (slides.size() == 1) return num;
        int newNum = (int) (Math.random() * slides.size());
        if (newNum == num) return getRandomPos(num);
        return newNum;
    }

    /**
     * Returns count slide ids taken from a shuffled copy of slides with position num removed. With
     * 5 slides and num 2 the copy holds 4, and count 3 takes the first three after shuffling. When
     * fewer remain than count, the modulo wraps so ids repeat: with 2 slides the one other id is
     * returned three times. With a single slide nothing is removed, so the slide itself is
     * returned.
     */
    private List<Integer> getRandomSlides(int count, int num) {
        final List<Integer> result;
        final List<PlaylistSlides> playlistSlides;

        playlistSlides = new ArrayList<>(slides);
        if (playlistSlides.size() > 1) {
            playlistSlides.remove(num);
        }
        // Shuffles the copy so the variants are drawn in random order.
        Collections.shuffle(playlistSlides);

        result = new ArrayList<>(count);
        for (int i = 0; i < count; i += 1) {
            result.add((int) playlistSlides.get(i % playlistSlides.size()).get_slide());
        }

        return result;

    }

    /**
     * Clears the translate state and stops any sound, then moves one page right with animation and
     * refreshes the buttons and zones for the new position. On the last page it instead sets the
     * lesson stat finished to 1 and calls finishLesson.
     */
    private void nextSlide() {
        isTranslate = false;
        translate.setImageDrawable(getResources().getDrawable(R.drawable.btn_card_translate));
        stopSound(mediaPlayer);
        final int position = pager.getCurrentItem();
        if (position < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(position + 1, true);
            updateButtons((int) slides.get(position + 1).get_slide());
            updateTranslation(position + 1);
        } else {
            if (lessonStat != null) lessonStat.setFinished(1);

            finishLesson();
        }
    }

    /**
     * Swaps the ear button for the spinner until stopSound restores them. It builds a TTS query
     * from wordToSpeech and a language code chosen by isTranslate, then runs PlayTTSTask on the
     * serial executor so requests go one at a time and in order.
     */
    private void playSound2(){
        btnEar.setVisibility(View.INVISIBLE);
        wait.setVisibility(View.VISIBLE);
        wait.invalidate();

        final String baseUrl = "https://api.wordvoice.example/tts/voice/";

        String ttsUrl;
        if (!isTranslate)
            ttsUrl = String.format("%s?word=%s&lang=%s", baseUrl, wordToSpeech, settings.getDictionaryCode());
        else
            ttsUrl = String.format("%s?word=%s&lang=%s", baseUrl, wordToSpeech, settings.getUILangCode());

        // Only spaces are percent-encoded; other characters in the word are put into the query
        // unchanged.
        ttsUrl = ttsUrl.replace(" ", "%20");
        new PlayTTSTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, ttsUrl);
    }

    /**
     * Does nothing while isPlaying is set. It saves the music-stream volume and restores it on
     * completion, and prepares asynchronously, starting playback in onPrepared so the UI thread is
     * not held up. isPlaying is set before prepare, so stopSound on error or completion releases
     * the player.
     */
    private void playTTS(String ttsUrl){
        if (!isPlaying) {

            final AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            final int originalVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setLooping(false);
            isPlaying = true;

            try {
                mediaPlayer.setDataSource(ttsUrl);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(final MediaPlayer mediaPlayer) {
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
                        stopSound(mediaPlayer);
                    }
                });
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(final MediaPlayer mediaPlayer, final int i, final int i2) {
                        Log.w("Lingo", "error");
                        Toast.makeText(getApplicationContext(), LessionActivityOld.this.getString(R.string.cant_connect), Toast.LENGTH_LONG).show();
                        stopSound(mediaPlayer);
                        // Returning false makes MediaPlayer call the completion listener as well,
                        // per its listener contract.
                        return false;
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void prepareObservable() {
    }

    /**
     * Acts only once slides are loaded; it clears isTranslate and advances with nextSlide.
     */
    private void setMark(int mark) {
        if (slides != null) {
            isTranslate = false;
            int slideId = (int) slides.get(pager.getCurrentItem()).get_slide();
            nextSlide();
        }
    }

    /**
     * Picks the check image or the cross image; show doubles as the correctness flag, so the mark
     * set after the animation is 1 or 2 to match.
     */
    private void showHideResult(final boolean show){
        ImageView image = show ? imageTrue : imageFalse;
        animateResult(image, true, show);
    }

    /**
     * Always hides the spinner and restores the ear button, even with a null or idle player;
     * PlayTTSTask relies on this after a failed download by passing null. The player is released
     * only while isPlaying is set, so a second call releases nothing.
     */
    private void stopSound(final MediaPlayer mp) {
        wait.setVisibility(View.INVISIBLE);
        btnEar.setVisibility(View.VISIBLE);

        if (isPlaying && mp != null) {
            isPlaying = false;
            mp.stop();
            mp.reset();
            mp.release();
        }
    }

    /**
     * Shows the pager and the navigation controls; this runs on every translation refresh,
     * whatever the lesson type.
     */
    private void updateCentralZone() {
        pagerParent.setVisibility(View.VISIBLE);
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        btnUp.setVisibility(View.VISIBLE);
        upImage.setVisibility(View.VISIBLE);
        btnEye.setVisibility(View.VISIBLE);
    }

    /**
     * Types 0 and 5 show the two-button row with different labels (know/repeat or true/false).
     * Types 2 and 4 show the keyboard instead, and types 1 and 3 show neither.
     */
    private void updateControlZone() {
        switch (lessonType) {
            case 0: {
                layoutButtons.setVisibility(View.VISIBLE);
                iknow.setText(R.string.iknow);
                needToRepeat.setText(R.string.need_to_repeat);
                dividerButtons.setVisibility(View.VISIBLE);
                layoutKeyboard.setVisibility(View.GONE);
                break;
            }
            case 1: {
                layoutButtons.setVisibility(View.GONE);
                dividerButtons.setVisibility(View.GONE);
                layoutKeyboard.setVisibility(View.GONE);
                break;
            }
            case 2: {
                layoutButtons.setVisibility(View.GONE);
                dividerButtons.setVisibility(View.VISIBLE);
                layoutKeyboard.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                layoutButtons.setVisibility(View.GONE);
                dividerButtons.setVisibility(View.GONE);
                layoutKeyboard.setVisibility(View.GONE);
                break;
            }
            case 4: {
                layoutButtons.setVisibility(View.GONE);
                dividerButtons.setVisibility(View.VISIBLE);
                layoutKeyboard.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                layoutButtons.setVisibility(View.VISIBLE);
                iknow.setText(R.string.btn_true);
                needToRepeat.setText(R.string.btn_false);
                dividerButtons.setVisibility(View.VISIBLE);
                layoutKeyboard.setVisibility(View.GONE);
                break;
            }
        }
    }

    private void updateUpZone(){
        updateUpZone(false);
    }

    /**
     * isClick is true only for an upzone tap or a qualifying fling. In type 0 it then toggles
     * between the picture side and the translation side and flips the arrow icon. Types 1 to 5
     * show the translation at all times. At the end isTranslate is set true only for type 5, so
     * speech in that type uses the UI language.
     */
    private void updateUpZone(boolean isClick) {
        switch (lessonType) {
            case 0: {
                if (!isClick) {
                    btnEye.setVisibility(View.VISIBLE);
                    translation.setVisibility(View.INVISIBLE);
                    translate.setVisibility(View.INVISIBLE);

                    upImage.setVisibility(View.VISIBLE);
                    translate.setImageDrawable(getResources().getDrawable(R.drawable.btn_card_translate));
                } else {
                    if (translation.getVisibility() == View.INVISIBLE) {
                        btnUp.setImageResource(R.drawable.down);
                        upImage.setVisibility(View.INVISIBLE);
                        btnEye.setVisibility(View.INVISIBLE);
                        translation.setVisibility(View.VISIBLE);
                        translate.setVisibility(View.VISIBLE);
                    } else {
                        btnUp.setImageResource(R.drawable.up);
                        upImage.setVisibility(View.VISIBLE);
                        btnEye.setVisibility(View.VISIBLE);
                        translation.setVisibility(View.INVISIBLE);
                        translate.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            }
            case 1: {
                btnUp.setVisibility(View.GONE);
                upImage.setVisibility(View.GONE);
                btnEye.setVisibility(View.GONE);
                translation.setVisibility(View.VISIBLE);
                translate.setVisibility(View.GONE);

                break;
            }
            case 2:
            case 3:
            case 4:
            case 5: {
                btnUp.setVisibility(View.GONE);
                upImage.setVisibility(View.GONE);
                btnEye.setVisibility(View.GONE);
                translation.setVisibility(View.VISIBLE);
                translate.setVisibility(View.VISIBLE);
                break;
            }
        }

        isTranslate = lessonType == 5;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        super.dispatchTouchEvent(event);
        // Передаем объект MotionEvent в детектор жестов
        return mDetector.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        if (startFromNotification) {
            startActivity(new Intent(this, GameProfileActivity.class));
            finish();
        }
        if (lessonStat != null) lessonStat.setFinished(0);
        finishLesson();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG, "onCreate: ");

        lessonType = getIntent().getIntExtra("LESSON_TYPE", 0);

        gestureInit();
        setContentView(R.layout.activity_lession_4);

        btnRight = (ImageView) findViewById(R.id.btnRight);
        btnLeft = (ImageView) findViewById(R.id.btnLeft);

        playlist = getIntent().getIntExtra("SELECTED_PLAYLIST", -1);

        Log.v(TAG, "playlist: " + playlist);
        Log.v(TAG, "lessonType: " + lessonType);

        // Types 3 and 4 show the cards on a transparent background.
        if (lessonType == 3 || lessonType == 4) {
            pagerParent.setBackgroundResource(android.R.color.transparent);
        }
        startFromNotification = getIntent().getBooleanExtra("START_FROM_NOTIFICATION", false);

        if (startFromNotification) {
            theme = "From notification";
        } else {
            theme = getIntent().getStringExtra("THEME");
        }

        dots.setVisibility(View.VISIBLE);
        // A slide order id of 0 selects RANDOM(); the saved slide filter is reset to 0 on every
        // start.
        order = settings.getSlideOrderId() == 0 ? "RANDOM()" : "Slide.PRIORITY";
        settings.setSlideFilterId(0);

        keyboard.setListener(new Keyboard.OnResultListener() {
            @Override
            public void onResult(final boolean result) {
                Log.d("LessonActivity", "keyboard result is: " + result);
                showHideResult(result);
            }
        });

        prepareObservable();
    }

    /**
     * Every handler removes its sticky event so it is not delivered again. This one refreshes only
     * the current page and leaves contentChanged alone, so the pager is not rebuilt.
     */
    public void onEventMainThread(final OnDictionaryChanged e) {
        EventBus.getDefault().removeStickyEvent(e);
        playlistSlideObservable.replay();

        int position = pager.getCurrentItem();
        if (slides == null || slides.size() < position) return;
        updateButtons((int) slides.get(position).get_slide());
        updateTranslation(pager.getCurrentItem());
    }

    /**
     * Setting contentChanged makes the next delivery in onNext rebuild the pager while keeping
     * curSlide.
     */
    public void onEventMainThread(final OnLevelChanged e) {
        contentChanged = true;
        EventBus.getDefault().removeStickyEvent(e);
        prepareObservable();
        playlistSlideObservable.replay();
    }

    /**
     * The filter and order handlers also rewind curSlide to 0, so the rebuilt pager starts at the
     * first card.
     */
    public void onEventMainThread(final OnSlideFilterChanged e) {
        filter = e.slideFilter;
        EventBus.getDefault().removeStickyEvent(e);
        curSlide = 0;
        contentChanged = true;
        prepareObservable();
        playlistSlideObservable.replay();
    }

    public void onEventMainThread(final OnSlideMarkChanged e) {
        contentChanged = true;
        EventBus.getDefault().removeStickyEvent(e);
        prepareObservable();
        playlistSlideObservable.replay();
    }

    public void onEventMainThread(final OnSlideOrderChanged e) {
        order = e.order;
        EventBus.getDefault().removeStickyEvent(e);
        curSlide = 0;
        contentChanged = true;
        prepareObservable();
        playlistSlideObservable.replay();
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        translate.setImageDrawable(getResources().getDrawable(R.drawable.btn_card_translate));
    }

    @Override
    public void onPageSelected(final int position) {
        isTranslate = false;
        updateTranslation(position);
        updateButtons((int) slides.get(position).get_slide());
        progressBar.setProgress(pager.getCurrentItem());
        btnUp.setImageResource(R.drawable.up);

        stopSound(mediaPlayer);
        startTime = new Date();
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText(getString(R.string.quit));

        addSubscription(playlistSlideObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DBIO.DBSubscriber<List<PlaylistSlides>>("playlistSlideObservable") {
                    @Override
                    public void onNext(List<PlaylistSlides> data) {
                        // On rebuild the old adapter is detached before the new one is set, so the
                        // pager drops the previous fragments; the page listener is added again on
                        // each rebuild.
                        if (contentChanged) {
                            slides = data;

                            pager.setAdapter(null);
                            pager.invalidate();
                            pagerAdapter = new SlidePhotoPagerAdapter(getSupportFragmentManager());
                            pager.setAdapter(pagerAdapter);
                            pager.addOnPageChangeListener(LessionActivityOld.this);

                            if (!slides.isEmpty()) {
                                // Pulls curSlide back by one when it equals the count: with 5
                                // slides a saved curSlide of 5 becomes 4, the last page.
                                if (curSlide == pagerAdapter.getCount()) curSlide--;
                                pager.setCurrentItem(curSlide, false);
                                updateButtons((int) slides.get(pager.getCurrentItem()).get_slide());
                                updateTranslation(pager.getCurrentItem());
                            } else {
                                if (playlist > 0) {
                                    showToast(getString(R.string.nothing_to_show_in_this_playlist));
                                } else {
                                    showToast(getString(R.string.nothing_to_show));
                                }
                                // With no slides the activity shows a toast, worded for the
                                // playlist when playlist > 0, and finishes.
                                finish();
                            }

                            busyIndicator.setVisibility(View.GONE);
                            // The maximum is size - 1 because progress is a zero-based page index:
                            // with 10 slides the max is 9, and the last page fills the bar.
                            progressBar.setMax(slides.size() - 1);
                            progressBar.setProgress(pager.getCurrentItem());
                        } else {
                            updateButtons((int) slides.get(pager.getCurrentItem()).get_slide());
                        }
                        contentChanged = false;
                    }
                }));
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams) pagerParent.getLayoutParams();
        lParam.height = pagerParent.getWidth();
        pagerParent.setLayoutParams(lParam);

    }

    @OnClick({R.id.i_know, R.id.downzone,  R.id.upzone,  R.id.need_to_repeat, R.id.dots, R.id.translate, R.id.btnLeft, R.id.btnRight})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.i_know:
            case R.id.downzone:
                checkPurchase(view);
                break;
            case R.id.need_to_repeat:
                isTranslate = false;
                if (lessonType != 5) {
                    setMark(2);
                } else {
                    if (!isTrue.get(pager.getCurrentItem())) {
                        showHideResult(true);
                    } else {
                        showHideResult(false);
                    }
                }
                break;
            case R.id.upzone:
                updateUpZone(true);
                break;
            case R.id.translate:
                if (!isTranslate) {
                }
                break;
            case R.id.dots:
                if (slides != null) {
                    // Saving the page here lets the rebuild after returning from the order screen
                    // restore it.
                    curSlide = pager.getCurrentItem();
                    Intent intent = new Intent(this, LessonSlidesOrderActivity.class);
                    intent.putExtra("SELECTED_SLIDE", (int) slides.get(pager.getCurrentItem()).get_slide());
                    startActivity(intent);
                }
                break;
            case R.id.btnLeft:
                isTranslate = false;
                // ViewPager clamps the index into range, so left on the first page or right on the
                // last page stays put.
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                break;
            case R.id.btnRight:
                isTranslate = false;
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                break;
        }
    }

    @Override
    protected void sendAnalytics() {
        Log.d("LINGO_GA", theme);
        Tracker tracker = ((LingoApp) getApplication()).getTracker(LingoApp.TrackerName.APP_TRACKER);
        tracker.setScreenName(String.format("%s : %s", getClass().getSimpleName(), theme));
        tracker.send(new HitBuilders.AppViewBuilder().build());
        tracker.setScreenName(null);
    }

    public void showAdvert() {
    }

    /**
     * Mark 1 presses i_know, and mark 2 presses needToRepeat and turns its text white; any other
     * value releases both.
     */
    public void updateButton(int mark) {
        isTranslate = false;
        if (mark == 1) {
            iknow.setPressed(true);
        } else {
            iknow.setPressed(false);
        }

        if (mark == 2) {
            needToRepeat.setTextColor(getResources().getColor(R.color.white));
            needToRepeat.setPressed(true);

        } else {
            needToRepeat.setTextColor(getResources().getColor(R.color.need_to_repeat_enabled_text));
            needToRepeat.setPressed(false);
        }
    }

    public void updateButtons(int slide) {
    }

    /**
     * Types 0 and 1 show the down zone and its arrow; types 2 to 5 hide both.
     */
    public void updateDownZone() {
        switch (lessonType) {

            case 0:
            case 1:
            {
                downzone.setVisibility(View.VISIBLE);
                btnDown.setVisibility(View.VISIBLE);
                break;
            }

            case 2:
            case 3:
            case 4:
            case 5: {
                downzone.setVisibility(View.GONE);
                btnDown.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * Clears the translation text and applies all four zone layouts for lessonType; the position
     * must index into slides.
     */
    public void updateTranslation(int position) {
        int slide = (int) slides.get(position).get_slide();

        isTranslate = false;
        translation.setText("");

        updateCentralZone();
        updateUpZone();
        updateControlZone();
        updateDownZone();

    }

    private class PlayTTSTask extends AsyncTask<String, Void, String> {

        OkHttpClient client = new OkHttpClient();

        private String run(String url) throws IOException {
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            Response response = client.newCall(request).execute();
            File file = new File(FileSystem.getExternalCacheDir(), "tts");
            FileOutputStream os = new FileOutputStream(file);

            // Copies the whole response body into the file before the URI is returned, so playback
            // only starts once the download is complete.
            IOUtils.copy(response.body().byteStream(), os);
            os.close();

            return "file://" + file.getAbsolutePath();
        }

        @Override
        protected String doInBackground(final String... params) {

            String url = params[0];
            String result = null;
            Log.d(TAG, "ttsUrl: " + url);


            try {
                result = run(url);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected void onPostExecute(final String aVoid) {
            if (aVoid != null) {
                playTTS(aVoid);
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.cant_connect), Toast.LENGTH_LONG).show();
                stopSound(null);
            }
        }

        @Override
        protected void onPreExecute() {
            // Sets 5-second connect and read timeouts before the background work; a timeout raises
            // IOException, which ends in a null result and the error toast.
            client.setConnectTimeout(5, TimeUnit.SECONDS);
            client.setReadTimeout(5, TimeUnit.SECONDS);
        }
    }

    /**
     * The page count follows slides. FragmentStatePagerAdapter can destroy and recreate fragments,
     * so getItem may run again for the same page and, in types 3 and 5, draw new random content,
     * overwriting that page's isTrue entry.
     */
    private class SlidePhotoPagerAdapter extends FragmentStatePagerAdapter {
        private SlidePhotoPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public Fragment getItem(final int i) {
            SlidePhoto fragment;

            // Type 3 offers the real slide together with three other slide ids, and the choose
            // callback reports whether the pick was right.
            if (lessonType == 3) {
                int realSlideId = (int) slides.get(i).get_slide();

                List<Integer> variants = getRandomSlides(3, i);
                SlidePhotoChoose slidePhotoChoose = (SlidePhotoChoose)SlidePhotoChoose.newInstance(realSlideId, variants.get(0), variants.get(1), variants.get(2));

                slidePhotoChoose.setListener(new SlidePhotoChoose.OnChoose() {
                    @Override
                    public void choose(boolean isTrue) {
                        showHideResult(isTrue);
                    }
                });

                fragment = slidePhotoChoose;
            } else if (lessonType == 4) {
                // In type 4, tapping the card speaks the word.
                fragment = SlidePhotoSound.newInstance((int) slides.get(i).get_slide());

                fragment.setListener(new SlidePhoto.ClickListener() {
                    @Override
                    public void onClick() {
                        playSound2();
                    }
                });
            } else if (lessonType == 5) {
                // Shows either the current slide or a random one; isTrue records which
                boolean needCorrect = Math.random() < 0.5;
                // With 10 slides and i = 4, half the time page 4 shows slide 4; otherwise it shows
                // a random index from 0 to 9, and landing on 4 still counts as correct.
                int slideId = !needCorrect ? (int) (Math.random() * slides.size()) : i;

                if (slideId == i) needCorrect = true;
                Log.d("LessonActivity", "slide is " + needCorrect);
                // The list is grown as needed and the entry at index i is replaced, so pages can
                // be created in any order.
                while (isTrue.size() <= i) isTrue.add(false);
                isTrue.set(i, needCorrect);
                fragment = SlidePhoto.newInstance((int) slides.get(slideId).get_slide());
            } else
                fragment = SlidePhoto.newInstance((int) slides.get(i).get_slide());

            return fragment;
        }
    }

    /**
     * Returns -1 when Math.random() is below 0.5 and 0 otherwise.
     */
    private class RandomComparator implements Comparator<PlaylistSlides> {
        @Override
        public int compare(final PlaylistSlides o1, final PlaylistSlides o2) {
            return (int) Math.floor(Math.random() - .5d);
        }
    }

    /**
     * Tracks one gesture at a time; onDown clears the state and returns true, which the detector
     * needs in order to report the later fling.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {

        private float distance = 0;
        private boolean direction = false;
        private boolean dispatched = false;

        @Override
        public boolean onDown(MotionEvent event) {
            distance = 0;
            dispatched = false;
            return true;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2,
                               float velocityX, float velocityY) {
            Log.d(TAG, "onScroll");
            direction = velocityY > 0;

            // Counts only a mainly vertical fling: |vy| must exceed twice |vx| and 200 px/s. For
            // example vy = 600 with vx = 250 passes (600 > 500), while vx = 350 fails. Positive
            // velocityY (finger moving down the screen) toggles the up zone, negative speaks the
            // word, and dispatched allows one action per gesture.
            if (Math.abs(velocityY) > Math.abs(2 * velocityX) && Math.abs(velocityY) > 200 && !dispatched) {
                dispatched = true;
                System.out.println("dispatch " + (direction ? "UP" : "DOWN"));

                if (direction) {
                    updateUpZone(true);
                }  else {
                    playSound2();
                }
            }

            return super.onFling(event1, event2, velocityX, velocityY);
        }
    }
}
