/*
 * Feeds a ViewPager 1001 positions that cycle through only four cached page views, chosen by
 * position % 4. Remainders 0 and 2 get the game-choice layout and 1 and 3 the tournament layout.
 * Clicks on those layouts are forwarded to listener as Action values. showListener is told on each
 * instantiation whether a game-choice or a tournament page was built. setData fills the tournament
 * text on both tournament pages, so it needs them to exist already.
 */
package ru.fenranor.lingo.game.adapters;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.response.TournamentResponse;
import ru.fenranor.lingo.game.helpers.ICommand;

public class GameChooseAdapter extends PagerAdapter {

    private static final String TAG = GameChooseAdapter.class.getSimpleName();
    private Context context;
    /**
     * Each view is created once on first use and reused for every position with the same
     * remainder: view1 and view3 come from createView1, view2 and view4 from createView2.
     */
    private ViewGroup view1, view2, view3, view4;
    private ICommand<Action> listener;
    private ICommand<Integer> showListener;

    public GameChooseAdapter(Context context) {
        this.context = context;
    }

    private ViewGroup createView1(ViewGroup parent) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.include_choose_game, parent, false);
        GameController.getInstance().getUser();
        // Each handler reads listener at click time, so a listener set after the view was built
        // still receives the events.
        v.findViewById(R.id.cgfc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.execute(Action.FLASHCARDS);
                }
            }
        });
        v.findViewById(R.id.cgw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.execute(Action.WORDS);
                }
            }
        });
        v.findViewById(R.id.cgp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.execute(Action.PHRASES);
                }
            }
        });
        return v;
    }

    private ViewGroup createView2(ViewGroup parent) {
        ViewGroup v = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.include_choose_tournament, parent, false);
        v.findViewById(R.id.layoutTournament).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.execute(Action.TOURNAMENT);
                }
            }
        });
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the cached view for this remainder; the field keeps it so instantiateItem
        // can re-add the same object later.
        switch (position % 4) {
            case 0:
                container.removeView(view1);
                break;
            case 1:
                container.removeView(view2);
                break;
            case 2:
                container.removeView(view3);
                break;
            case 3:
                container.removeView(view4);
                break;
        }
    }

    @Override
    public int getCount() {
        // A fixed count of 1001 lets the pager scroll across many positions while only four views
        // ever exist, e.g. position 500 gives 500 % 4 = 0 and reuses view1.
        return 1001;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (showListener != null) {
            // Runs for every page the pager instantiates, not only the visible one; it reports 0
            // for even positions (game-choice pages) and 1 for odd ones (tournament pages).
            showListener.execute(position % 2);
        }
        switch (position % 4) {
            case 0:
                if (view1 == null) {
                    view1 = createView1(container);
                }
                // Two live positions four apart share one view, so the view is added only when it
                // has no parent; adding a view that already has a parent throws
                // IllegalStateException.
                if (view1.getParent() == null) {
                    container.addView(view1);
                }
                return view1;
            case 1:
                if (view2 == null) {
                    view2 = createView2(container);
                }
                if (view2.getParent() == null) {
                    container.addView(view2);
                }
                return view2;
            case 2:
                if (view3 == null) {
                    view3 = createView1(container);
                }
                if (view3.getParent() == null) {
                    container.addView(view3);
                }
                return view3;
            case 3:
                if (view4 == null) {
                    view4 = createView2(container);
                }
                if (view4.getParent() == null) {
                    container.addView(view4);
                }
                return view4;
            default:
                return super.instantiateItem(container, position);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the views themselves, so the object returned by instantiateItem is matched by
        // identity.
        return view == object;
    }

    public void setData(TournamentResponse response) {
        // The string resource is formatted with games played and with played plus allowed as the
        // total, e.g. 3 played and 7 allowed gives 3 and 10.
        String tournaments = String.format(context.getResources().getString(R.string.you_played_250),
                response.games_played, response.games_allowed + response.games_played);
        // view2 and view4 must both have been created by instantiateItem before this call,
        // otherwise findViewById is called on null; both are updated because they show the same
        // tournament layout.
        TextView tvTournaments = (TextView) view2.findViewById(R.id.tvTournaments);
        tvTournaments.setText(tournaments);
        tvTournaments.setVisibility(View.VISIBLE);
        TextView tvTournaments2 = (TextView) view4.findViewById(R.id.tvTournaments);
        tvTournaments2.setText(tournaments);
        tvTournaments2.setVisibility(View.VISIBLE);
    }

    public void setListener(ICommand<Action> listener) {
        this.listener = listener;
    }

    public void setShowListener(ICommand<Integer> showListener) {
        this.showListener = showListener;
    }

    /**
     * FLASHCARDS, WORDS and PHRASES come from the game-choice page, TOURNAMENT from the tournament
     * page.
     */
    public enum Action {
        FLASHCARDS, WORDS, PHRASES, TOURNAMENT,
    }

}
