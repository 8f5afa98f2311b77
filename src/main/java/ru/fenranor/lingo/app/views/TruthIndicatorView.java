/*
 * Plays the right-or-wrong feedback after an answer. The matching image fades in over half of
 * animTime and, when that ends, the after callback gets the result and the image fades out over
 * the other half. Alongside, lessonView runs FadeOutIn over the full animTime. A lock frame is
 * visible during the feedback and hidden when it ends or is cancelled. The frame is the one passed
 * to setFrameLock if one was given, otherwise the internal frame. setLessonView must be called
 * before animate.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.helpers.ICommand;
import ru.fenranor.lingo.game.yoyo.FadeOutIn;

public class TruthIndicatorView extends FrameLayout {

    private ImageView imageTrue;
    private ImageView imageFalse;
    private FrameLayout frameLock;
    /**
     * External lock frame; when non-null it replaces frameLock in every visibility toggle.
     */
    private FrameLayout fLock;
    /**
     * Optional callback; when null, the end of the fade-in triggers nothing.
     */
    private ICommand<Boolean> after;
    /**
     * Target of the full-length FadeOutIn, played unconditionally by animate.
     */
    private View lessonView;

    public TruthIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public TruthIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TruthIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {
        FrameLayout.inflate(getContext(), R.layout.view_truth_indicator, this);
        imageFalse = (ImageView) findViewById(R.id.imageFalse2);
        imageTrue = (ImageView) findViewById(R.id.imageTrue2);
        frameLock = (FrameLayout) findViewById(R.id.frameLock2);
    }

    /**
     * With animTime 600, the fade-in takes 300 ms, then the callback runs and the fade-out takes
     * 300 ms, with the lock hidden when that delay ends, about 600 ms after the start. Integer
     * halving means 601 also gives 300 ms phases.
     */
    public void animate(final boolean isTrue, final int animTime) {
        YoYo.with(Techniques.FadeIn)
                .duration(animTime / 2)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Cancel hides the lock at once, without the callback or the fade-out.
                        if (fLock == null) {
                            frameLock.setVisibility(View.GONE);
                        } else {
                            fLock.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The callback runs before the fade-out starts and receives the answer
                        // result.
                        if (after != null)
                            after.execute(isTrue);
                        YoYo.with(Techniques.FadeOut)
                                .duration(animTime / 2)
                                .playOn(isTrue ? imageTrue : imageFalse);
                        // Posted on this view with the same half duration, so the lock is released
                        // as the fade-out finishes.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (fLock == null) {
                                    frameLock.setVisibility(View.GONE);
                                } else {
                                    fLock.setVisibility(View.GONE);
                                }
                            }
                        }, animTime / 2);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Shown as the fade-in begins, so the lock stays up for the whole
                        // feedback.
                        if (fLock == null) {
                            frameLock.setVisibility(View.VISIBLE);
                        } else {
                            fLock.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .playOn(isTrue ? imageTrue : imageFalse);


        // Starts together with the fade-in rather than after it, and lasts the full animTime.
        YoYo.with(new FadeOutIn())
                .duration(animTime)
                .playOn(lessonView);
    }

    public void setAfter(ICommand<Boolean> after) {
        this.after = after;
    }

    public void setFrameLock(FrameLayout frameLock) {
        fLock = frameLock;
    }

    public void setLessonView(View lessonView) {
        this.lessonView = lessonView;
    }
}
