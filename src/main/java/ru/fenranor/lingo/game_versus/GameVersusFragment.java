/*
 * Runs the versus screen shown before a game: two player profiles, the playlist title, the rule
 * label and a countdown, each animated in and out. inject() builds a component from the app
 * component and a module given this fragment and its context, and that fills every @Inject field.
 * onViewCreated() then caches the views. Callers use setGame(), which fills the texts and ends by
 * calling show(), then tickTimer() for each countdown step and hide() to clear the screen. The
 * view fields are null until onViewCreated() has run, so these calls must come after it.
 */
package ru.fenranor.lingo.game_versus;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

import javax.inject.Inject;
import javax.inject.Named;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.CountryView;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.common.view.behaviors.ProfileBehavior;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game_versus.anim.PulseAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideBottomDownAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideBottomUpAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideTopDownAnimator;
import ru.fenranor.lingo.game_versus.anim.SlideTopUpAnimator;
import ru.fenranor.lingo.game_versus.injection.DaggerGameVersusComponent;
import ru.fenranor.lingo.game_versus.injection.GameVersusModule;
import ru.fenranor.lingo.game_versus.injection.RootListener;

/**
 * getRoot() meets the RootListener contract, and inject() passes this fragment into
 * GameVersusModule.
 */
public class GameVersusFragment extends BaseFragment<BaseFragment.Listener> implements RootListener {
    private static final String TAG = GameVersusFragment.class.toString();

    @Inject
    SlideTopUpAnimator topUpAnimator;
    @Inject
    SlideTopDownAnimator topDownAnimator;
    @Inject
    SlideBottomUpAnimator bottomUpAnimator;
    @Inject
    SlideBottomDownAnimator bottomDowAnimator;
    /**
     * Attached only to the middle fade-out in hide(), so it hears that 500 ms animation and
     * neither of the slides.
     */
    @Inject
    @Named("hide_animator_listener")
    Animator.AnimatorListener hideListener;
    /**
     * Attached only to the top slide-down in show(). The bottom slide uses the same 1000 ms
     * duration with no listener, so this one's end also marks the end of the bottom slide.
     */
    @Inject
    @Named("show_animator_listener")
    Animator.AnimatorListener showListener;

    @Inject
    PulseAnimator pulseAnimator;
    @Inject
    AccelerateInterpolator interpolator;

    /**
     * Fields from here to tvRuleMemorize are found in onViewCreated() and stay null before it.
     */
    private View layoutTop;
    private View layoutBottom;
    private TextView textViewPlaylist;
    private FrameLayout frameMiddle;
    private FrameLayout frameCircle;
    private TextView textViewTimer;
    private ViewGroup profileContainer0;
    private ViewGroup profileContainer1;
    private TextView tvRule;
    private TextView tvRuleMemorize;
    @Inject
    ProfileBehavior profileBehavior;

    public GameVersusFragment() {
    }

    /**
     * The Bundle is empty, so the fragment reads no arguments. All of its data arrives later
     * through setGame().
     */
    public static GameVersusFragment newInstance() {
        Bundle args = new Bundle();
        GameVersusFragment fragment = new GameVersusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_game_versus;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    /**
     * getView() is null while the fragment has no view, so getRoot() is null then too.
     */
    @Override
    public View getRoot() {
        return getView();
    }

    /**
     * The three 500 ms animations start together: the top panel slides up, the bottom panel slides
     * down and the middle fades out. hideListener observes only the fade.
     */
    public void hide() {
        YoYo.with(topUpAnimator)
                .interpolate(interpolator)
                .duration(500)
                .playOn(layoutTop);

        YoYo.with(bottomDowAnimator)
                .interpolate(interpolator)
                .duration(500)
                .playOn(layoutBottom);

        YoYo.with(Techniques.FadeOut)
                .duration(500)
                .withListener(hideListener)
                .playOn(frameMiddle);
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerGameVersusComponent.builder()
                .appComponent(appComponent)
                .gameVersusModule(new GameVersusModule(this, getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass runs first, and only then are the views looked up.
        super.onViewCreated(view, savedInstanceState);
        textViewPlaylist = (TextView) view.findViewById(R.id.textViewPlaylist);
        frameCircle = (FrameLayout) view.findViewById(R.id.frameCircle);
        frameMiddle = (FrameLayout) view.findViewById(R.id.frameMiddle);
        textViewTimer = (TextView) view.findViewById(R.id.textViewTimer);
        layoutTop = view.findViewById(R.id.layoutTop);
        layoutBottom = view.findViewById(R.id.layoutBottom);
        tvRule = (TextView) view.findViewById(R.id.tvRule);
        tvRuleMemorize = (TextView) view.findViewById(R.id.tvRuleMemorize);
        profileContainer0 = (ViewGroup) view.findViewById(R.id.game_versus_profile_container_0);
        profileContainer1 = (ViewGroup) view.findViewById(R.id.game_versus_profile_container_1);
    }

    /**
     * Expects injection and onViewCreated() to have happened. When users is null, neither profile
     * is filled and the second container is hidden.
     */
    public void setGame(Game game) {
        if(game.users != null && game.users.size() > 0) {
            User user = game.users.get(0);
            profileBehavior.setUser(user,
                    (TextView) profileContainer0.findViewById(R.id.dialog_game_invite_profile_name_0),
                    (ImageView) profileContainer0.findViewById(R.id.dialog_game_invite_profile_avatar_0),
                    (CountryView) profileContainer0.findViewById(R.id.dialog_game_invite_profile_country_0),
                    (TextView) profileContainer0.findViewById(R.id.dialog_game_invite_profile_level_0),
                    null);
        }
        // With a single user, size() is 1, so the else branch hides container 1. Container 0 still
        // shows that user.
        if(game.users != null && game.users.size() > 1) {
            User user = game.users.get(1);
            profileContainer1.setVisibility(View.VISIBLE);
            profileBehavior.setUser(user,
                    (TextView) profileContainer1.findViewById(R.id.dialog_game_invite_profile_name_1),
                    (ImageView) profileContainer1.findViewById(R.id.dialog_game_invite_profile_avatar_1),
                    (CountryView) profileContainer1.findViewById(R.id.dialog_game_invite_profile_country_1),
                    (TextView) profileContainer1.findViewById(R.id.dialog_game_invite_profile_level_1),
                    null);
        }else{
            // INVISIBLE keeps the container's space in the layout, so the first profile does not
            // move.
            profileContainer1.setVisibility(View.INVISIBLE);
        }
        // The timer field shows the versus text until the first tickTimer() call replaces it.
        textViewTimer.setText(R.string.vs_upper);
        if(game.users != null && game.users.size() > 0) {
            // The playlist title is looked up in the first user's language.
            textViewPlaylist.setText(game.getPlaylistTitle(game.users.get(0).user_language));
        }
        // Only a sprint with exactly one player shows the memorize label. In that case tvRule
        // keeps whatever text it already had.
        if(game.getRules().equals(Game.Rules.SPRINT) && game.users != null && game.users.size() == 1){
            tvRuleMemorize.setText(R.string.memorizer);
            tvRuleMemorize.setVisibility(View.VISIBLE);
        }else{
            // Any other case lands here. For example, a sprint with two players shows the sprint
            // rule's name.
            tvRule.setText(game.getRules().getName());
        }
        show();
    }

    /**
     * Timeline: the middle becomes transparent at once. At 100 ms the panels start a 1000 ms slide
     * in, ending near 1100 ms. At 500 ms the middle starts a 500 ms fade in, ending near 1000 ms.
     */
    public void show() {
        // Both runnables go through frameMiddle's message queue, so they run on the UI thread
        // after the delay.
        frameMiddle.postDelayed(() -> {
            YoYo.with(topDownAnimator)
                    .interpolate(interpolator)
                    .duration(1000)
                    .withListener(showListener)
                    .playOn(layoutTop);

            YoYo.with(bottomUpAnimator)
                    .interpolate(interpolator)
                    .duration(1000)
                    .playOn(layoutBottom);
        }, 100);

        // Alpha is set right away rather than in the delayed block, so the middle stays hidden
        // during the first 500 ms.
        frameMiddle.setAlpha(0f);
        frameMiddle.postDelayed(() -> YoYo.with(Techniques.FadeIn)
                .duration(500)
                .playOn(frameMiddle), 500);
    }

    /**
     * For example, small.timer = 3 shows "3" and queues a 500 ms pulse on the circle. Each call
     * starts a new pulse.
     */
    public void tickTimer(Game.Small small) {
        textViewTimer.setText(String.valueOf(small.timer));
        frameCircle.post(() -> YoYo.with(pulseAnimator)
                .duration(500)
                .playOn(frameCircle));
    }
}
