/*
 * Shows the pre-game matchup screen: player profiles, playlist title, rule label and a centre
 * timer. buildUI inflates the layout once and binds every field, and the other methods only change
 * those views. setGame fills the data, resets the timer to "VS", hides the view and calls show.
 * show slides the top and bottom panels in and fades in the middle, tickTimer replaces the centre
 * text with a countdown value and pulses its circle, and hide slides the panels out.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.sliders.SlideOutDownAnimator;
import com.daimajia.androidanimations.library.sliders.SlideOutUpAnimator;
import com.nineoldandroids.animation.Animator;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.yoyo.PulseAnimator;
import ru.fenranor.lingo.game.yoyo.SlideInDownAnimator;
import ru.fenranor.lingo.game.yoyo.SlideInUpAnimator;

public class VersusView extends FrameLayout {
    /**
     * toString on a Class gives the "class " prefix plus the full name, so log lines are tagged
     * with that whole string.
     */
    private static final String TAG = VersusView.class.toString();

    private TextView textViewPlaylist;
    private ProfileView profileView1;
    private ProfileView profileView2;

    private FrameLayout frameCircle;
    private FrameLayout frameMiddle;
    private TextView textViewTimer;

    private RelativeLayout layoutTop;
    private RelativeLayout layoutBottom;
    private TextView tvRuleMemorize;
    private TextView tvRule;




    public VersusView(Context context) {
        this(context, null);
    }

    public VersusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VersusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        buildUI();
    }


    private void buildUI() {
        // Inflating with this as root attaches the layout's views under this FrameLayout, so the
        // findViewById lookups below search inside it.
        FrameLayout.inflate(getContext(), R.layout.view_versus, this);

        textViewPlaylist = (TextView) findViewById(R.id.textViewPlaylist);
        profileView1 = (ProfileView) findViewById(R.id.profileView1);
        profileView2 = (ProfileView) findViewById(R.id.profileView2);
        frameCircle = (FrameLayout) findViewById(R.id.frameCircle);
        frameMiddle = (FrameLayout) findViewById(R.id.frameMiddle);
        textViewTimer = (TextView) findViewById(R.id.textViewTimer);
        layoutTop = (RelativeLayout) findViewById(R.id.layoutTop);
        layoutBottom = (RelativeLayout) findViewById(R.id.layoutBottom);
        tvRule = (TextView) findViewById(R.id.tvRule);
        tvRuleMemorize = (TextView) findViewById(R.id.tvRuleMemorize);

        // The layout editor keeps the layout's sample text. At runtime the title stays empty until
        // setGame fills it.
        if (!isInEditMode()) {
            textViewPlaylist.setText("");
        }
    }

    private void resetTimer() {
        textViewTimer.setText("VS");
    }

    public void hide() {
        // One listener is shared by all three exit animations, so onAnimationEnd runs up to three
        // times. Setting INVISIBLE again has no further effect, so the view hides as soon as the
        // first animation ends.
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                VersusView.this.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };

        YoYo.with(new SlideOutUpAnimator()).interpolate(new AccelerateInterpolator(0.5f)).duration(500).withListener(listener).playOn(layoutTop);
        YoYo.with(new SlideOutDownAnimator()).interpolate(new AccelerateInterpolator(0.5f)).duration(500).withListener(listener).playOn(layoutBottom);
        YoYo.with(Techniques.FadeOut).duration(500).withListener(listener).playOn(frameMiddle);
    }

    public void setGame(Game game) {
        Log.d(TAG, "setGame");

        // The size checks let a one-player game fill only the first profile. The second profile is
        // then made invisible below.
        if (game.users.size() > 0) {
            profileView1.setUser(game.users.get(0));
        }
        if (game.users.size() > 1) {
            profileView2.setUser(game.users.get(1));
        }

        profileView2.setVisibility(game.users.size() > 1 ? VISIBLE : INVISIBLE);

        resetTimer();

        // The view is hidden first so nothing shows before show's slide-in listener makes it
        // visible at animation start.
        setVisibility(INVISIBLE);

        textViewPlaylist.setText(game.getPlaylistTitle(game.users.get(0).dict_language));

        // A sprint game with a single user gets the separate memorize label. Any other combination
        // writes the rule's name into tvRule.
        if (game.getRules().equals(Game.Rules.SPRINT) && game.users.size() == 1) {
            tvRuleMemorize.setText("Memorizer");
            tvRuleMemorize.setVisibility(VISIBLE);
        } else {
            tvRule.setText(game.getRules().getName());
        }

        show();
    }

    public void show() {
        Animator.AnimatorListener listener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Both slide-ins call this at start, so the view appears when the panels begin
                // moving in from off-screen.
                VersusView.this.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        };

        YoYo.with(new SlideInDownAnimator()).interpolate(new AccelerateInterpolator(0.5f)).duration(1000).withListener(listener).playOn(layoutTop);
        YoYo.with(new SlideInUpAnimator()).interpolate(new AccelerateInterpolator(0.5f)).duration(1000).withListener(listener).playOn(layoutBottom);
        // Alpha is zeroed right away so the middle stays hidden during the 500 ms delay. It then
        // fades in over the second half of the 1000 ms panel slide.
        frameMiddle.setAlpha(0.0f);
        frameMiddle.postDelayed(new Runnable() {
            @Override
            public void run() {
                YoYo.with(Techniques.FadeIn).duration(500).playOn(frameMiddle);
            }
        }, 500);
    }

    public void tickTimer(Game.Small game) {
        Log.d(TAG, "tickTimer");
        textViewTimer.setText(Integer.toString(game.timer));
        // The pulse is posted to frameCircle's message queue, so it starts after this call returns
        // and after the new timer text is set.
        frameCircle.post(new Runnable() {
            @Override
            public void run() {
                YoYo.with(new PulseAnimator(1.2f)).duration(500).playOn(frameCircle);
            }
        });
    }

}
