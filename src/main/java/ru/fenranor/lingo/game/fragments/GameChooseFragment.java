/*
 * Lets the user pick a game mode with a radio group and a content category from a pager, then
 * passes both to OnFragmentInteractionListener. The chosen mode is saved to
 * SharedPreferencesSettings as soon as it changes, and update() restores it. update() also enables
 * online mode only while GameServer is connected and, when a user is logged in, fetches tournament
 * status. That status goes to the tournament progress view, the adapter and GameController. The
 * lives progress view is refreshed by EventBus events, which arrive only between onResume and
 * onPause. update() and loadData need onCreateView to have run, because they use the views and the
 * adapter it sets up.
 */
package ru.fenranor.lingo.game.fragments;

import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.common.eventbus.Subscribe;

import de.greenrobot.event.EventBus;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.events.OnLifesAlreadyExists;
import ru.fenranor.lingo.app.events.OnLifesCountChanged;
import ru.fenranor.lingo.app.events.OnLifesCreatedEvent;
import ru.fenranor.lingo.app.views.LifesProgressView;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.adapters.GameChooseAdapter;
import ru.fenranor.lingo.game.game.GAME_REST;
import ru.fenranor.lingo.game.game.GameServer;
import ru.fenranor.lingo.game.game.model.Result;
import ru.fenranor.lingo.game.game.response.TournamentResponse;
import ru.fenranor.lingo.game.helpers.ICommand;
import ru.fenranor.lingo.game.view.TournamentProgressView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class GameChooseFragment extends Fragment {

  private final static String TAG = GameChooseFragment.class.getSimpleName();
  public ViewPager viewPager;
  private TextView tvBack;
  /**
   * Set only through newInstance and cleared in onDetach; every use checks it for null.
   */
  private OnFragmentInteractionListener mListener;
  private RadioGroup radioGroup;
  private RadioButton rbMemorize;
  private RadioButton rbOnline;
  private SharedPreferencesSettings settings;
  public LifesProgressView progressViewLives;
  public TournamentProgressView progressViewTournament;

  private GameChooseAdapter adapter;

  /**
   * The listener is stored on the instance, not in the arguments bundle.
   */
  public static GameChooseFragment newInstance(OnFragmentInteractionListener listener) {
    GameChooseFragment fragment = new GameChooseFragment();
    fragment.mListener = listener;
    return fragment;
  }

  /**
   * Asks the server for tournament status with the current user's dictionary language and game
   * token, and handles the reply on the main thread. Errors and completion are ignored, so on
   * failure the progress view and adapter keep their previous data.
   */
  public void loadData() {
    GAME_REST.getInstance().get_tournament_status(
        GameController.getInstance().getUser().dict_language,
        GameController.getInstance().getUser().game_token)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Result<TournamentResponse>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(Result<TournamentResponse> tournamentResponseResult) {
            progressViewTournament.setData(tournamentResponseResult.data);
            adapter.setData(tournamentResponseResult.data);
            GameController.getInstance().setTournamentRespons(tournamentResponseResult.data);
          }
        });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_game_choose, container, false);
    viewPager = (ViewPager) view.findViewById(R.id.viewPager);
    adapter = new GameChooseAdapter(getActivity());
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(1000);
    tvBack = (TextView) view.findViewById(R.id.tvBack);
    radioGroup = (RadioGroup) view.findViewById(R.id.groupChooser);
    rbMemorize = (RadioButton) view.findViewById(R.id.rbMemorize);
    rbOnline = (RadioButton) view.findViewById(R.id.rbOnline);
    progressViewLives = (LifesProgressView) view.findViewById(R.id.livesProgressView);
    progressViewTournament = (TournamentProgressView) view.findViewById(R.id.progressViewTournament);
    settings = new SharedPreferencesSettings(LingoApp.getContext());

    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Online maps to true and any other checked button maps to false, and the value is saved
        // straight away.
        if (checkedId == rbOnline.getId()) {
          settings.setGameType(true);
        } else {
          settings.setGameType(false);
        }
      }
    });
    adapter.setShowListener(new ICommand<Integer>() {
      @Override
      public void execute(Integer currentItem) {
        // The adapter reports the current page: the lives view is shown only on page 1 and only
        // when lives are in use for the user, and the tournament view only on page 0.
        progressViewLives.setVisibility(currentItem == 1 && GameController.getInstance().getLives().use(GameController.getInstance().getUser()) ? View.VISIBLE : View.INVISIBLE);
        progressViewTournament.setVisibility(currentItem == 0 ? View.VISIBLE : View.INVISIBLE);
      }
    });
    tvBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Once the fragment is detached there is no activity to call back on, so the tap is
        // ignored.
        if (isAdded()) {
          getActivity().onBackPressed();
        }
      }
    });
    adapter.setListener(new ICommand<GameChooseAdapter.Action>() {
      @Override
      public void execute(GameChooseAdapter.Action action) {
        // The mode is read from the radio buttons at the moment of the tap, not from the saved
        // settings.
        GameType type = null;
        if (rbOnline.isChecked()) {
          type = GameType.ONLINE;
        } else {
          type = GameType.MEMORIZE;
        }
        switch (action) {
          case FLASHCARDS:
            if (mListener != null) {
              mListener.onFragmentInteraction(null, type, LearnContent.CARDS, false);
            }
            break;
          case WORDS:
            if (mListener != null) {
              mListener.onFragmentInteraction(null, type, LearnContent.WORDS, false);
            }
            break;
          case PHRASES:
            if (mListener != null) {
              mListener.onFragmentInteraction(null, type, LearnContent.PHRASES, false);
            }
            break;
          // A tournament is started as the cards category with the tournament flag set; the other
          // three actions pass false.
          case TOURNAMENT:
            if (mListener != null) {
              mListener.onFragmentInteraction(null, type, LearnContent.CARDS, true);
            }
            break;
        }
      }
    });
    return view;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // After detaching, category taps are no longer forwarded.
    mListener = null;
  }

  @Subscribe
  public void onEvent(OnLifesAlreadyExists oage){
    Log.i(TAG, "onEvent: olae");
    // Marks lives as created and then refreshes the shown count, as for the created event below.
    progressViewLives.lifesCreated();
    progressViewLives.testSetLifes();
  }

  @Subscribe
  public void onEvent(OnLifesCountChanged olc){
    Log.i(TAG, "onEvent: olcg");
    // A count change only refreshes the number; it does not re-run lifesCreated.
    progressViewLives.testSetLifes();
  }

  @Subscribe
  public void onEvent(OnLifesCreatedEvent olc){
    Log.i(TAG, "onEvent: olc");
    progressViewLives.lifesCreated();
    Log.i(TAG, "onEvent: cl " + GameController.getInstance().getLives().current());
    progressViewLives.testSetLifes();
  }

  @Override
  public void onPause() {
    // Pairs with the register call in onResume; any lives events posted while paused are not
    // received.
    EventBus.getDefault().unregister(this);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);
  }

  /**
   * Online mode is enabled only while the game server is connected. Checking a radio button fires
   * the change listener, which writes the same mode back to settings.
   */
  public void update(boolean currentItem) {
    rbOnline.setEnabled(GameServer.getInstance().isConnected());
    if (settings.getGameType()) {
      rbOnline.setChecked(true);
    } else {
      rbMemorize.setChecked(true);
    }
    // The view is hidden when no user is logged in or lives are not in use for the user.
    if (GameController.getInstance().getUser() == null || !GameController.getInstance().getLives().use(GameController.getInstance().getUser())) {
      // This only hides the view; it becomes visible again through the adapter's page listener.
      progressViewLives.setVisibility(View.INVISIBLE);
    }

    if (GameController.getInstance().getUser() != null) {
      // loadData reads fields of the user, so it is called only when a user exists.
      loadData();
    }
  }

  /**
   * ONLINE when the online radio button is checked, otherwise MEMORIZE.
   */
  public enum GameType {
    MEMORIZE, ONLINE
  }

  public interface OnFragmentInteractionListener {
    /**
     * The calls in this fragment always pass null for action.
     */
    void onFragmentInteraction(String action, GameType gameType, LearnContent category, boolean tournament);
  }

}
