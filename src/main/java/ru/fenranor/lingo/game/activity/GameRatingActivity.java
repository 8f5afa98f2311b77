/*
 * Shows the game leaderboards, with a switch between a plain rating and a tournament table, each
 * filtered by four period buttons, and lets the player share their rating. onCreate wires the two
 * table toggles and the filter buttons, builds a Facebook share dialog, then loads the plain
 * rating. loadRating and loadTournament store server results in the best and tournament fields on
 * the main thread. The filter listener and setRatingLists read those fields and the isTournament
 * flag to pick which list gameRatingView shows. Sharing reports success and error to Money through
 * resetCallback, and calls setShared on success.
 */
package ru.fenranor.lingo.game.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.github.gorbin.asne.core.SocialNetwork;
import com.github.gorbin.asne.core.SocialNetworkException;
import com.github.gorbin.asne.core.listener.OnLoginCompleteListener;
import com.github.gorbin.asne.core.listener.OnPostingCompleteListener;
import com.github.gorbin.asne.core.listener.OnRequestSocialPersonCompleteListener;
import com.github.gorbin.asne.core.persons.SocialPerson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.activity.AuthActivity;
import ru.fenranor.lingo.app.activity.SocialNetworkActivity;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.money.Money;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.GAME_REST;
import ru.fenranor.lingo.game.game.model.Rating;
import ru.fenranor.lingo.game.game.model.Result;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.helpers.TournamentComparator;
import ru.fenranor.lingo.game.view.GameRatingView;
import ru.fenranor.lingo.game.view.ProfileView;

import rx.android.schedulers.AndroidSchedulers;

public class GameRatingActivity extends SocialNetworkActivity implements OnRequestSocialPersonCompleteListener {
    private final static String TAG = GameRatingActivity.class.toString();

    private RadioButton radioButtonToday;
    private RadioButton radioButtonWeek;
    private RadioButton radioButtonMonth;
    private RadioButton radioButtonAll;
    private RadioButton rGame;
    private RadioButton rTournament;
    private ImageView imageViewFB;
    private ImageView imageViewVK;
    private ImageView imageViewTwitter;
    private GameRatingView gameRatingView;
    private TextView textViewBalls;
    private TextView textViewLock;
    private RadioGroup radioGroup;
    private LinearLayout linearLayoutUser;
    private ProfileView profileView;
    private FrameLayout frameLayoutWait;
    private LinearLayout frameLayoutLock;
    /**
     * Last tournament table received from the server; stays null until loadTournament gets a
     * response with non-zero status and non-null data.
     */
    private Rating.Tournament tournament;
    /**
     * Last plain rating received; null until loadRating gets an accepted response, and the filter
     * buttons do nothing while it is null.
     */
    private Rating.Best best;


    /**
     * Chooses which cached result the period buttons display; only the rGame and rTournament
     * listeners change it.
     */
    private boolean isTournament = false;
    /**
     * Starts as "You" and is replaced by the name from onRequestSocialPersonSuccess.
     */
    public String name ="You";

    /**
     * Must run after setContentView, since every view here is looked up from the inflated layout.
     * The user check at the end sets frameLayoutLock again, so that check, not the logged-in
     * check, decides the lock panel's final visibility.
     */
    private void initUI() {
        frameLayoutLock = (LinearLayout) findViewById(R.id.frameLayoutLock);
        linearLayoutUser = (LinearLayout) findViewById(R.id.linearLayoutUser);
        frameLayoutWait = (FrameLayout) findViewById(R.id.frameLayoutWait);
        frameLayoutWait.setVisibility(View.GONE);
        gameRatingView = (GameRatingView) findViewById(R.id.gameRatingView);
        textViewBalls = (TextView) findViewById(R.id.textViewBalls);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);

        radioButtonToday = (RadioButton) findViewById(R.id.radioButton1);
        radioButtonWeek = (RadioButton) findViewById(R.id.radioButton2);
        radioButtonMonth = (RadioButton) findViewById(R.id.radioButton3);
        radioButtonAll = (RadioButton) findViewById(R.id.radioButton4);

        // the tags hold the social network ids read back by the share listener
        imageViewFB = (ImageView) findViewById(R.id.imageViewFB);
        imageViewFB.setTag(Integer.valueOf(4));

        imageViewVK = (ImageView) findViewById(R.id.imageViewVK);
        imageViewVK.setTag(Integer.valueOf(5));

        imageViewTwitter = (ImageView) findViewById(R.id.imageViewTwitter);
        imageViewTwitter.setTag(Integer.valueOf(1));


        textViewLock = (TextView) findViewById(R.id.textViewLock);
        // Tapping the lock text opens AuthActivity.
        textViewLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GameRatingActivity.this, AuthActivity.class);
                startActivity(intent);
            }
        });

        // Maps each period button to a pair of lists. Today maps to tournament.this_week or
        // best.day, Week to prev_week or best.week, Month to month, and All to season or total.
        // The second argument is true only for tournament lists.
        View.OnClickListener onClickListenerFilter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick:  1 tournament");
                // best must always be loaded, but tournament only when tournament mode is on. In
                // plain mode with best loaded and tournament still null, tapping Week shows
                // best.week. In tournament mode with tournament null, the tap changes nothing.
                if (best != null && (!isTournament || tournament != null)) {
                    Log.i(TAG, "onClick: tournament " + isTournament);
                    if (radioButtonToday.isChecked()) {
                        if (isTournament)
                            gameRatingView.setRatingList(tournament.this_week,true);
                        else
                            gameRatingView.setRatingList(best.day, false);
                    } else if (radioButtonWeek.isChecked()) {
                        if (isTournament)
                            gameRatingView.setRatingList(tournament.prev_week,true);
                        else
                            gameRatingView.setRatingList(best.week, false);
                    } else if (radioButtonMonth.isChecked()) {
                        if (isTournament)
                            gameRatingView.setRatingList(tournament.month,true);
                        else
                            gameRatingView.setRatingList(best.month, false);
                    } else if (radioButtonAll.isChecked()) {
                        if (isTournament)
                            gameRatingView.setRatingList(tournament.season,true);
                        else
                            gameRatingView.setRatingList(best.total, false);
                    }
                }
            }
        };

        radioButtonToday.setOnClickListener(onClickListenerFilter);
        radioButtonWeek.setOnClickListener(onClickListenerFilter);
        radioButtonMonth.setOnClickListener(onClickListenerFilter);
        radioButtonAll.setOnClickListener(onClickListenerFilter);

        // Hides the lock panel for a logged-in session; the user block at the end of initUI
        // overrides this.
        if (Controller.getInstance().auth.isLoggedIn())
            frameLayoutLock.setVisibility(View.GONE);

        // Finds the social network by the Integer tag of the tapped icon. A connected network
        // shares at once, and one that is not connected asks for login and shares on success. A
        // failed login or a SocialNetworkException calls Money.resetCallback(false). When
        // socialNetworkManager is null the tap does nothing.
        View.OnClickListener onClickListenerShare = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (socialNetworkManager != null) {
                    try {
                        final SocialNetwork socialNetwork = socialNetworkManager.getSocialNetwork((Integer) v.getTag());
                        if (socialNetwork.isConnected())
                            share(socialNetwork);
                        else
                            socialNetwork.requestLogin(new OnLoginCompleteListener() {
                                @Override
                                public void onLoginSuccess(int socialNetworkID) {
                                    share(socialNetwork);
                                }

                                @Override
                                public void onError(int socialNetworkID, String requestID, String errorMessage, Object data) {
                                    Money.getInstance().resetCallback(false);
                                }
                            });
                    } catch (SocialNetworkException e) {
                        e.printStackTrace();
                        Money.getInstance().resetCallback(false);
                    }
                }
            }
        };
        // The Facebook icon goes straight to shareDialog instead of the manager. shareDialog and
        // shareLinkContent are assigned in onCreate after initUI returns, and they are only read
        // when tapped, so they are set by then.
        imageViewFB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    shareDialog.show(shareLinkContent);
                }
            }
        });
        imageViewVK.setOnClickListener(onClickListenerShare);
        imageViewTwitter.setOnClickListener(onClickListenerShare);

        profileView = (ProfileView) findViewById(R.id.profileView);

        User user = GameController.getInstance().getUser();
        // A missing user or a user_id of 0 counts as no player: the profile row is hidden and the
        // lock panel shown. Otherwise the profile view is filled from the user.
        if (user == null || user.user_id == 0) {
            linearLayoutUser.setVisibility(View.INVISIBLE);
            frameLayoutLock.setVisibility(View.VISIBLE);
        } else {
            linearLayoutUser.setVisibility(View.VISIBLE);
            frameLayoutLock.setVisibility(View.INVISIBLE);
            profileView.setUser(user);
        }
    }

    /**
     * Chooses the request for the current mode; both requests finish asynchronously, so this
     * returns before any data arrives.
     */
    private void loadData(boolean tournament) {
        if (tournament)
            loadTournament();
        else
            loadRating();
    }
    /**
     * Requests the plain rating with the player's game_token and the selected dictionary id. If
     * getUser() returns null, the resulting exception is caught and printed here and nothing is
     * requested.
     */
    private void loadRating() {
        try {
            // A stored social network id of -1 makes this call the class's own onLoginSuccess
            // before the request.
            if (settings.getSocialNetworkId() == -1)
                onLoginSuccess(-1);
            GAME_REST.getInstance()
                    .rating(GameController.getInstance().getUser().game_token,
                            settings.getDictionaryId(), 0, 20)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new REST.RESTSubscriber<Result<Rating.Best>>("loaddata") {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Result<Rating.Best> data) {
                            // Accepts only a non-null response with non-zero status and non-null
                            // data. It then shows best.day through the one-argument setRatingList,
                            // whichever period button is checked.
                            if (data != null && data.status != 0 && data.data != null) {
                                best = data.data;
                                gameRatingView.setRatingList(best.day);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as loadRating, but for the tournament table; the result replaces tournament and
     * shows this_week.
     */
    private void loadTournament() {
        try {
            if (settings.getSocialNetworkId() == -1)
                onLoginSuccess(-1);
            GAME_REST.getInstance()
                    .tournament_table(GameController.getInstance().getUser().game_token, settings.getDictionaryId(), 0, 20)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new REST.RESTSubscriber<Result<Rating.Tournament>>("loaddata") {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Result<Rating.Tournament> data) {
                            if (data != null && data.status != 0 && data.data != null) {
                                tournament = data.data;
                                gameRatingView.setRatingList(tournament.this_week,true);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same button-to-list mapping as the filter listener, but does nothing unless both
     * best and tournament are loaded, whatever the mode.
     */
    private void setRatingLists() {
        if (best != null && tournament != null) {

            if (radioButtonToday.isChecked()) {
                if (isTournament)
                    gameRatingView.setRatingList(tournament.this_week, true);
                else
                    gameRatingView.setRatingList(best.day, false);
            } else if (radioButtonWeek.isChecked()) {
                if (isTournament)
                    gameRatingView.setRatingList(tournament.prev_week, true);
                else
                    gameRatingView.setRatingList(best.week, false);
            } else if (radioButtonMonth.isChecked()) {
                if (isTournament)
                    gameRatingView.setRatingList(tournament.month, true);
                else
                    gameRatingView.setRatingList(best.month, false);
            } else if (radioButtonAll.isChecked()) {
                if (isTournament)
                    gameRatingView.setRatingList(tournament.season, true);
                else
                    gameRatingView.setRatingList(best.total, false);
            }
        }
    }

    /**
     * Each toggle sets the mode, starts a fresh request and redraws at once from the cached lists.
     * The redraw uses data already held, and the new response replaces the view with day or
     * this_week when it arrives.
     */
    private void setupTables() {
        rGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTournament = false;
                loadData(isTournament);
                setRatingLists();
            }
        });

        rTournament.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTournament = true;
                loadData(isTournament);
                setRatingLists();
            }
        });

    }

    /**
     * Sorts the four tournament lists in place with TournamentComparator; tournament and all four
     * lists must be non-null.
     */
    private void sortTournamentByWins() {
        Collections.sort(tournament.this_week, new TournamentComparator());
        Collections.sort(tournament.prev_week, new TournamentComparator());
        Collections.sort(tournament.month, new TournamentComparator());
        Collections.sort(tournament.season, new TournamentComparator());
    }

    /**
     * The three share fields below are created in onCreate. The Facebook result reaches them only
     * through onActivityResult.
     */
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private ShareLinkContent shareLinkContent;

    /**
     * rGame and rTournament must be found before setupTables attaches listeners to them. The
     * activity starts in plain rating mode through loadData(false).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rating);
        rGame = (RadioButton) findViewById(R.id.rGame);
        rTournament = (RadioButton) findViewById(R.id.rTournament);
        setupTables();
        Log.e(TAG, "onCreate: ");
        initUI();

        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);

        // The quote formats the player's user_rating into the statistic_share string and is left
        // null when there is no user.
        User shareUser = GameController.getInstance().getUser();
        shareLinkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(getString(R.string.share_link_url)))
                .setQuote(shareUser != null ? String.format(getString(R.string.statistic_share), shareUser.user_rating) : null)
                .setContentDescription(getString(R.string.share_title))
                .build();

        // On success it thanks the player, marks the share in Money and resets the callback with
        // true. On error it shows the error text and resets with false. On cancel it does nothing.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Toast toast = Toast.makeText(GameRatingActivity.this, R.string.share_thank_you, Toast.LENGTH_SHORT);
                toast.show();

                Money.getInstance().setShared();
                Money.getInstance().resetCallback(true);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Toast toast = Toast.makeText(GameRatingActivity.this, String.format(getString(R.string.share_error), error), Toast.LENGTH_SHORT);
                toast.show();

                Money.getInstance().resetCallback(false);
            }
        });

        loadData(false);
    }

    /**
     * Forwards activity results to callbackManager so the Facebook callback registered in onCreate
     * fires. callbackManager stays null until onCreate creates it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSocialNetworkManagerInitialized() {
        super.onSocialNetworkManagerInitialized();
    }

    @Override
    public void onLoginSuccess(int networkId) {
    }

    @Override
    public void onError(int networkId, String requestId, String errorMessage, Object data) {
    }

    /**
     * Keeps the display name from the social person request in name.
     */
    @Override
    public void onRequestSocialPersonSuccess(int networkId, SocialPerson socialPerson) {
        name = socialPerson.name;
    }

    /**
     * Builds the link post from string resources and asks for confirmation, showing the player's
     * user_rating. "Yes" posts the link with that same message and reports through
     * ShareOnPostListener; "No" only closes the dialog.
     */
    protected void share(final SocialNetwork socialNetwork) {
        final Bundle postParams = new Bundle();

        postParams.putString("picture", getString(R.string.share_image_url));
        postParams.putString("link", getString(R.string.share_link_url));
        postParams.putString("caption", getString(R.string.share_title));

        new AlertDialog.Builder(this)
                .setTitle(R.string.share)
                .setMessage(String.format(getString(R.string.statistic_share), GameController.getInstance().getUser().user_rating))
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        socialNetwork.requestPostLink(postParams, String.format(getString(R.string.statistic_share),GameController.getInstance().getUser().user_rating), new ShareOnPostListener());
                    }
                })
                .create().show();
    }

    /**
     * Handles results from the VK and Twitter icons the same way the Facebook callback in onCreate
     * handles its own: success marks the share and resets with true, and an error shows the
     * message and resets with false.
     */
    private class ShareOnPostListener implements OnPostingCompleteListener {
        @Override
        public void onPostSuccessfully(int socialNetworkID) {
            Toast toast = Toast.makeText(GameRatingActivity.this, R.string.share_thank_you, Toast.LENGTH_SHORT);
            toast.show();

            Money.getInstance().setShared();
            Money.getInstance().resetCallback(true);
        }

        @Override
        public void onError(int socialNetworkID, String requestID, String errorMessage, Object data) {
            Toast toast = Toast.makeText(GameRatingActivity.this, String.format(getString(R.string.share_error), errorMessage), Toast.LENGTH_SHORT);
            toast.show();

            Money.getInstance().resetCallback(false);
        }
    }

    /**
     * List adapter over Rating rows; each row shows position, name and points, and the row index
     * serves as the item id.
     */
    private class RatingAdapter extends BaseAdapter {
        private List<Rating> bestList = new ArrayList<>();

        public void clear() {
            bestList.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return bestList.size();
        }

        @Override
        public Rating getItem(int position) {
            return bestList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView.
            FrameLayout container = (FrameLayout) FrameLayout.inflate(GameRatingActivity.this, R.layout.item_statistic_list, null);
            TextView textViewPosition = (TextView) container.findViewById(R.id.textViewPos);
            TextView textViewName = (TextView) container.findViewById(R.id.textViewName);
            TextView textViewRating = (TextView) container.findViewById(R.id.textViewRating);
            Rating rating = getItem(position);
            textViewPosition.setText(Integer.toString(rating.position));
            textViewName.setText(rating.name);
            textViewRating.setText(Integer.toString(rating.points));
            return container;
        }

        /**
         * Keeps the given list itself rather than a copy, so a later clear() also empties the
         * caller's list.
         */
        public void setBestList(List<Rating> list) {
            this.bestList = list;
            notifyDataSetChanged();
        }
    }
}
