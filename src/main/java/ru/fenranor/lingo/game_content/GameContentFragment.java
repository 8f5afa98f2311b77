/*
 * Shows one game round: a LessonContentFragment child presents the slides, two profile headers and
 * two progress bars show the players, and answer outcomes go to the host Listener. Calls must come
 * in order: onCreate adds or restores the child, onViewCreated binds the views and sets the
 * child's callback, and setGame has to run before answers arrive, because wrong() and setProgress
 * read the stored game. Each next() from the child starts a fresh Answer, which wrong() and
 * truth() then update. After the truth indicator animation reports true, the child moves to its
 * next slide.
 */
package ru.fenranor.lingo.game_content;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.GameProgressView;
import ru.fenranor.lingo.common.view.TruthIndicatorView;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game_content.injection.DaggerGameContentComponent;
import ru.fenranor.lingo.game_content.injection.GameContentModule;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.model.Scenarios;

public class GameContentFragment extends BaseFragment<GameContentFragment.Listener> {

    /**
     * Class.toString() puts "class " before the full name, so this tag is not the bare class name.
     */
    private static final String TAG = GameContentFragment.class.toString();
    @Inject
    ImageHandler imageHandler;

    /**
     * Stays null until setGame runs; setProgress returns early while it is null.
     */
    private Game game;
    private LessonContentFragment contentFragment;

    /**
     * Bar 1 tracks the first player and bar 2 the second; setProgress chooses between them with
     * its first flag.
     */
    private GameProgressView gameProgressView1;
    private GameProgressView gameProgressView2;

    /**
     * Hidden as INVISIBLE, not GONE, when only one player is present, so the layout keeps its
     * space.
     */
    private View profileContainer1;

    private TextView profileName0;
    private TextView profileLevel0;
    private ImageView profileAvatar0;

    private TextView profileName1;
    private TextView profileLevel1;
    private ImageView profileAvatar1;

    private TruthIndicatorView viewTruthIndicator;

    /**
     * onEnd receives true when the child calls finish() and false when it calls start().
     */
    public interface Listener extends BaseFragment.Listener {

        void onEnd(boolean finish);

        void onCorrect(Answer answer);

        void onWrong(Answer answer, Game.Rules rules);
    }

    public static GameContentFragment newInstance() {

        Bundle args = new Bundle();

        GameContentFragment fragment = new GameContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Falls back to the profile_no_name string when the user has no name, and fills the level_n
     * format string with user.getLevel().
     */
    private void setUserProfile(User user, TextView nameView, ImageView avatarView, TextView levelView) {
        if (user.user_name == null) {
            nameView.setText(R.string.profile_no_name);
        } else {
            nameView.setText(user.user_name);
        }

        imageHandler.loadUserAvatar(user.user_pick, user.user_id, avatarView);

        levelView.setText(String.format(getResources().getString(R.string.level_n), user.getLevel()));
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_game_content;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Fills imageHandler, which setUserProfile needs; the module is given the fragment's
        // current context.
        DaggerGameContentComponent.builder()
                .appComponent(appComponent)
                .gameContentModule(new GameContentModule(getContext()))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation the child is committed synchronously, so it exists before
        // onViewCreated sets its callback. On recreation the FragmentManager has already restored
        // it, so it is looked up by tag, and both branches must use the same tag string.
        if (savedInstanceState == null) {
            contentFragment = LessonContentFragment.newInstance(true);
            getChildFragmentManager().beginTransaction()
                    .add(R.id.game_content_container, contentFragment, "LessonContentFragment")
                    .commitNowAllowingStateLoss();
        } else {
            contentFragment = (LessonContentFragment) getChildFragmentManager().findFragmentByTag("LessonContentFragment");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new callback is made each time the view is created, so currentAnswer begins as null
        // again after the view is recreated.
        contentFragment.setCallback(new LessonContentFragment.Callback() {

            private Answer currentAnswer;

            @Override
            public void finish() {
                if (getListener() != null) {
                    getListener().onEnd(true);
                }
            }

            @Override
            public void next(int index) {
                // Starts a new answer for each slide: a null game token becomes "", and slide_id
                // is the current slide number as a string.
                currentAnswer = new Answer();
                currentAnswer.game_token = GameController.getInstance().getUser().game_token == null ? "" : GameController.getInstance().getUser().game_token;
                currentAnswer.language_id = GameController.getInstance().getLanguageId();
                currentAnswer.slide_id = String.valueOf(contentFragment.current().slide);
            }

            @Override
            public void truth(int index) {
                // Uses the config value slide_transfer_delay as the animation time, or 1400 when
                // the config lacks that key.
                viewTruthIndicator.animate(true, GameController.getInstance().getConfig().getInt("slide_transfer_delay", 1400));

                // currentAnswer is still null if truth() comes before any next(); otherwise this
                // marks it as answered.
                if (currentAnswer != null) {
                    currentAnswer.answer = 1;
                }

                if (getListener() != null) {
                    getListener().onCorrect(currentAnswer);
                }

                // Only the first bar is updated here, and its value depends on how many wrong()
                // calls came before on this slide.
                setProgress(true, currentAnswer);
            }

            @Override
            public void wrong(int index) {
                viewTruthIndicator.animate(false, GameController.getInstance().getConfig().getInt("slide_transfer_delay", 1400));

                // Counts repeated mistakes on the same slide, which lowers the progress that
                // truth() later adds.
                currentAnswer.wrongs++;

                if (getListener() != null) {
                    // Sends the stored game's rules with the answer, which relies on setGame
                    // having run first.
                    getListener().onWrong(currentAnswer, game.getRules());
                }
            }

            @Override
            public void start() {
                if (getListener() != null) {
                    getListener().onEnd(false);
                }
            }
        });

        gameProgressView1 = view.findViewById(R.id.gameProgressView1);
        gameProgressView2 = view.findViewById(R.id.gameProgressView2);

        profileName0 = view.findViewById(R.id.game_content_profile_name_0);
        profileLevel0 = view.findViewById(R.id.game_content_profile_level_0);
        profileAvatar0 = view.findViewById(R.id.game_content_profile_avatar_0);

        profileContainer1 = view.findViewById(R.id.game_content_profile_container_1);
        profileName1 = view.findViewById(R.id.game_content_profile_name_1);
        profileLevel1 = view.findViewById(R.id.game_content_profile_level_1);
        profileAvatar1 = view.findViewById(R.id.game_content_profile_avatar_1);

        viewTruthIndicator = view.findViewById(R.id.viewTruthIndicator);
        viewTruthIndicator.setContentFragment(contentFragment);
        viewTruthIndicator.setFrameLock((FrameLayout) view.findViewById(R.id.frameLock));
        // Advances only when the animation reports true; false leaves the child on its current
        // slide.
        viewTruthIndicator.setAfter(aBoolean -> {
            if (aBoolean) {
                contentFragment.onNext();
            }
        });
    }

    /**
     * Expects at least one user, since users.get(0) is read without a check; a second profile is
     * filled only when a second user exists.
     */
    public void setGame(Game game, final DBIO.PlaylistData playlistData, boolean voting) {
        List<User> users = game.users;

        setUserProfile(users.get(0), profileName0, profileAvatar0, profileLevel0);

        profileContainer1.setVisibility(game.users.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        if (game.users.size() > 1) {
            setUserProfile(game.users.get(1), profileName1, profileAvatar1, profileLevel1);
        }

        // The bar length is the number of card modes, less 4 in voting mode: 10 card modes with
        // voting gives 6 positions.
        int count = game.card_modes.length();
        if (voting) {
            count -= 4;
        }
        gameProgressView1.setCount(count);
        gameProgressView2.setCount(count);

        gameProgressView2.setVisibility(game.users.size() < 2 ? View.INVISIBLE : View.VISIBLE);

        this.game = game;

        // An offline game uses the MEMORIZE scenario, and an online game passes null.
        contentFragment.setData(game.getContent(), game.online ? null : Scenarios.MEMORIZE, playlistData, 0, 3);
    }

    public void setProgress(boolean first, Answer answer) {
        // Does nothing when there is no game, or when slides, words and phrases are all null.
        if (game == null || (game.slides == null && game.words == null && game.phrases == null)) {
            return;
        }
        GameProgressView view = first ? gameProgressView1 : gameProgressView2;
        float progress = 1;
        // A first-try answer counts as 1; otherwise 1/(wrongs+1), so 1 wrong gives 0.5 and 3
        // wrongs give 0.25.
        if (answer.wrongs != 0) {
            progress = 1f / (answer.wrongs + 1f);
        }
        view.addAnswer(progress);
    }
}
