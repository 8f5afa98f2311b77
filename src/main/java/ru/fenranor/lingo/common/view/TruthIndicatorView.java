/*
 * Plays a right-or-wrong feedback animation. The true or false image fades in over half of
 * animTime and fades out over the other half, while the content fragment's view runs a FadeOutIn
 * for the whole time. A lock frame is shown while the indicator plays and hidden when it ends or
 * is canceled. That frame is either the one inflated here or one supplied through setFrameLock.
 * The command set with setAfter receives isTrue when the fade-in ends.
 */
package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.yoyo.FadeOutIn;
import ru.fenranor.lingo.game.helpers.ICommand;

public class TruthIndicatorView extends FrameLayout {


    private ImageView imageFalse;
    private ImageView imageTrue;
    private FrameLayout frameLock;
    private Fragment contentFragment;
    /**
     * When set, this frame replaces the inflated frameLock in every show and hide step.
     */
    private FrameLayout fLock;
    private ICommand<Boolean> after;

    public TruthIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public TruthIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TruthIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {
        inflate(getContext(), R.layout.view_truth_indicator, this);
        imageFalse = findViewById(R.id.imageFalse2);
        imageTrue = findViewById(R.id.imageTrue2);
        frameLock = findViewById(R.id.frameLock2);
    }


    /**
     * setContentFragment must be called first, because getView() is called on it every time. The
     * halves use integer division: animTime 801 gives 400ms each.
     */
    public void animate(boolean isTrue, int animTime) {
        YoYo.with(Techniques.FadeIn)
                .duration(animTime / 2)
                .withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A canceled fade-in hides the lock at once and skips both the callback
                        // and the fade-out.
                        if (fLock == null) {
                            frameLock.setVisibility(View.GONE);
                        } else {
                            fLock.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        if (after != null) {
                            // The callback runs before the fade-out starts, while the image is
                            // still fully shown.
                            after.execute(isTrue);
                        }

                        YoYo.with(Techniques.FadeOut)
                                .duration(animTime / 2)
                                .playOn(isTrue ? imageTrue : imageFalse);

                        // Hides the lock after the same half duration as the fade-out, so it stays
                        // up until that fade should end.
                        postDelayed(() -> {
                            if (fLock == null) {
                                frameLock.setVisibility(View.GONE);
                            } else {
                                fLock.setVisibility(View.GONE);
                            }
                        }, animTime / 2);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The lock goes up as soon as the fade-in starts.
                        if (fLock == null) {
                            frameLock.setVisibility(View.VISIBLE);
                        } else {
                            fLock.setVisibility(View.VISIBLE);
                        }
                    }
                })
                .playOn(isTrue ? imageTrue : imageFalse);

                // Starts at once, running alongside the indicator's fade-in rather than after it.
                YoYo.with(new FadeOutIn())
                        .duration(animTime)
                        .playOn(contentFragment.getView());
    }

    public void setAfter(ICommand<Boolean> after) {
        this.after = after;
    }

    public void setContentFragment(Fragment contentFragment) {
        this.contentFragment = contentFragment;
    }

    public void setFrameLock(FrameLayout frameLock) {
        this.fLock = frameLock;
    }
}
