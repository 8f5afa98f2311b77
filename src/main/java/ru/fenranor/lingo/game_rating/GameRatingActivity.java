/*
 * Shows a rating list under a user profile fragment, with radio buttons that switch rating type,
 * tabs that request statistics for the selected position, and a RecyclerView filled from the
 * presenter's results. The activity is the presenter's view, attaching in onCreate and detaching
 * in onDestroy. A progress bar appears when a type update starts and hides when data arrives or on
 * some errors.
 */
package ru.fenranor.lingo.game_rating;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.game_rating.adapter.GameRatingAdapter;
import ru.fenranor.lingo.game_rating.injection.DaggerGameRatingComponent;
import ru.fenranor.lingo.game_rating.injection.GameRatingModule;
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment;

public class GameRatingActivity extends BaseActivity implements GameRatingPresenter.View, BaseFragment.Listener {
    private final static String TAG = GameRatingActivity.class.toString();

    @Inject GameRatingPresenter presenter;

    @Inject GameRatingAdapter adapter;

    @Inject RecyclerView.ItemDecoration decoration;

    private RecyclerView rv;
    private View bar;
    private TabLayout tabs;

    /**
     * Tab positions for getTabAt; FIRST_TAB is the tab selected after every type update.
     */
    public static final int FIRST_TAB = 0;
    public static final int SECOND_TAB = 1;
    public static final int THIRD_TAB = 2;
    public static final int FOURTH_TAB = 3;

    /**
     * Kept in a field so the same instance can be removed and re-added in onUpdateTypeSuccess;
     * each tab the user selects asks the presenter for statistics of that tab position.
     */
    private TabLayout.BaseOnTabSelectedListener tabListener = new TabLayout.BaseOnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            presenter.getStatisticsData(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerGameRatingComponent.builder().appComponent(appComponent)
                .gameRatingModule(new GameRatingModule(this))
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rating);

        presenter.attach(this);

        // Added only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.game_rating_profile, UserProfileCommonFragment.Companion.newInstance(0, false, false))
                    .commit();
        }

        UIHelper.setToolBarColor(this, R.color.statistic_green);
        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> finish());

        RadioButton game = findViewById(R.id.rGame);
        RadioButton tournament = findViewById(R.id.rTournament);
        // Both buttons pass false as the first argument; the second is false for the game button
        // and true for the tournament button.
        game.setOnClickListener(v -> presenter.updateType(false, false));
        tournament.setOnClickListener(v -> presenter.updateType(false, true));

        rv = findViewById(R.id.game_rating_content_rv);
        rv.setAdapter(adapter);

        bar = findViewById(R.id.game_rating_bar);

        tabs = findViewById(R.id.game_rating_tabs);
        tabs.addOnTabSelectedListener(tabListener);

        // The only call with true as the first argument; it runs after rv, bar and tabs are
        // assigned, which the view callbacks use.
        presenter.updateType(true, false);
    }

    @Override
    protected void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    /**
     * Nothing on screen changes when statistics are requested; the bar is shown only by
     * onUpdateTypeRequested.
     */
    @Override
    public void onGetStatisticsDataRequested() {

    }

    @Override
    public void onGetStatisticsDataSuccess(List<RatingWrapperDTO> data) {
        rv.scrollToPosition(0);
        bar.setVisibility(View.GONE);
        adapter.replaceItems(data);
    }

    @Override
    public void onUnknownError(int errorStage) {
        // Only error stages 1 and 2 hide the bar; for any other stage it stays as it was.
        if (errorStage == 1 || errorStage == 2) {
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdateTypeRequested() {
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpdateTypeSuccess(boolean isFirstTime, List<RatingWrapperDTO> data) {
        // Select the first tab without triggering a statistics request
        tabs.removeOnTabSelectedListener(tabListener);
        // getTabAt returns null when there is no tab at position 0, and selection is then skipped;
        // the listener is re-added afterwards so later user taps still request statistics.
        TabLayout.Tab tab = tabs.getTabAt(FIRST_TAB);
        if (tab != null) {
            tab.select();
        }
        tabs.addOnTabSelectedListener(tabListener);

        rv.scrollToPosition(0);
        bar.setVisibility(View.GONE);
        adapter.replaceItems(data);
    }
}
