/*
 * Shows a leaderboard of the best scores for a chosen period and lets the user share their rank to
 * a social network. loadData asks the server for the best list, numbers its rows, then asks for
 * the current user's own rate and rank, and feeds both into RatingAdapter. The user's rank is kept
 * in the position field and in myBest, which drive the bold highlight and the share text. Share
 * icons look up a network by their view tag, log in first if needed, and confirm with a dialog
 * before posting. The outcome of sharing is reported to Money.
 */
package ru.fenranor.lingo.app.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gorbin.asne.core.SocialNetwork;
import com.github.gorbin.asne.core.SocialNetworkException;
import com.github.gorbin.asne.core.listener.OnLoginCompleteListener;
import com.github.gorbin.asne.core.listener.OnPostingCompleteListener;
import com.github.gorbin.asne.core.listener.OnRequestSocialPersonCompleteListener;
import com.github.gorbin.asne.core.persons.SocialPerson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.models.Best;
import ru.fenranor.lingo.app.api.models.RateStatus;
import ru.fenranor.lingo.app.api.models.Response;
import ru.fenranor.lingo.app.api.server.Period;
import ru.fenranor.lingo.app.api.server.RateService;
import ru.fenranor.lingo.app.dao.Users;
import ru.fenranor.lingo.app.money.Money;

import rx.Observable;
import rx.functions.Func1;

public class RatingActivity extends SocialNetworkActivity implements OnRequestSocialPersonCompleteListener {

    private static final String TAG = RatingActivity.class.getSimpleName();

    private RadioButton radioButtonMonth;
    private RadioButton radioButtonAll;
    private RadioButton radioButtonWeek;
    private RadioGroup radioGroup;
    private RadioButton radioButtonToday;

    private LinearLayout frameLayoutLock;
    private ImageView imageViewFB;
    private ImageView imageViewVK;
    private TextView textViewLock;
    private ListView listView;
    private FrameLayout frameLayoutWait;
    private TextView textViewBalls;
    private ImageView imageViewTwitter;

    /**
     * Holds the rows shown in listView; replaced by each best-list load and extended by setMyBest.
     */
    private RatingAdapter adapter = new RatingAdapter();
 
    /**
     * Assigned in onCreate before loadData, because the flatMap step in loadData uses it to
     * request the user's own rate.
     */
    protected RateService service1;
    /**
     * A single reused row for the current user; each load overwrites its fields and RatingAdapter
     * may append this same object to the list.
     */
    protected final Best myBest = new Best();

    /**
     * Selected leaderboard period; TODAY until a radio button is clicked, and sent with both
     * server requests.
     */
    private Period period = Period.TODAY;

    public String name = "You";

    /**
     * The user's rank from the last successful rate response; stays 0 until one arrives and is
     * formatted into the share message.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic_rating);
        Log.e(TAG, "onCreate: ");

        initUI();

        service1 = REST.getInstance().rate;

        loadData();

    }

    /**
     * Fetches the user's display name, but only when logged in. With a stored social network id,
     * the first connected network is asked for the current person and the reply arrives in
     * onRequestSocialPersonSuccess. Otherwise the server is called with the user id, a random
     * number string and its md5 signature.
     */
    private void getNick() {
        if (Controller.getInstance().auth.isLoggedIn()) {
            if (settings.getSocialNetworkId() != -1) {
                List<SocialNetwork> sns = socialNetworkManager.getInitializedSocialNetworks();

                for (SocialNetwork sn : sns) {
                    if (sn.isConnected()) {
                        sn.setOnRequestCurrentPersonCompleteListener(this);
                        sn.requestCurrentPerson();
                        break;
                    }
                }
            } else {
                int id = (int)Controller.getInstance().auth.getUserId();
                // A new random value per request; its md5 together with a fixed suffix is sent
                // alongside it as the signature.
                String random = String.valueOf(new Random().nextInt());
                String rand = Utils.md5(random + "ololo");
                service.getUser(id, random, rand, settings.getUILangCode()).subscribe(new REST.LoginSubscriber("RatingActivity getUser"){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Response response) {
                        // Status 1 carries the user and sets the name; status 0 carries an error
                        // text for a toast; any other status is ignored.
                        switch (response.status) {
                            case 1:
                                name = response.user.nick;
                                break;
                            case 0:
                                showToast(response.error);
                                break;
                        }
                    }
                });
            }
        }
    }
    private void initUI() {
        frameLayoutLock = (LinearLayout) findViewById(R.id.frameLayoutLock);
        frameLayoutWait = (FrameLayout) findViewById(R.id.frameLayoutWait);
        textViewBalls = (TextView) findViewById(R.id.textViewBalls);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioButtonToday = (RadioButton) findViewById(R.id.radioButton1);
        radioButtonWeek = (RadioButton) findViewById(R.id.radioButton2);
        radioButtonMonth = (RadioButton) findViewById(R.id.radioButton3);
        radioButtonAll = (RadioButton) findViewById(R.id.radioButton4);

        listView = (ListView) findViewById(R.id.listView);

        // tags hold the social network ids used by the share click listener
        imageViewFB = (ImageView) findViewById(R.id.imageViewFB);
        imageViewFB.setTag(4);
        imageViewVK = (ImageView) findViewById(R.id.imageViewVK);
        imageViewVK.setTag(5);
        imageViewTwitter = (ImageView) findViewById(R.id.imageViewTwitter);
        imageViewTwitter.setTag(1);
        textViewLock = (TextView) findViewById(R.id.textViewLock);
        // Tapping the lock text opens AuthActivity so an anonymous user can sign in and see their
        // own rank.
        textViewLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RatingActivity.this, AuthActivity.class);
                startActivity(intent);
            }
        });


        listView.setAdapter(adapter);

        // Reads which radio button is checked to choose the period, then reloads both the best
        // list and the user's rate for it.
        View.OnClickListener radioLister = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioButtonToday.isChecked()) {
                    period = Period.TODAY;
                } else if (radioButtonWeek.isChecked()) {
                    period = Period.WEEK;
                } else if (radioButtonMonth.isChecked()) {
                    period = Period.MONTH;
                } else if (radioButtonAll.isChecked()) {
                    period = Period.ALL;
                }
                loadData();
            }
        };
        radioButtonToday.setOnClickListener(radioLister);
        radioButtonWeek.setOnClickListener(radioLister);
        radioButtonMonth.setOnClickListener(radioLister);
        radioButtonAll.setOnClickListener(radioLister);


        // The lock panel stays visible only for users who are not logged in.
        if (Controller.getInstance().auth.isLoggedIn()) {
            frameLayoutLock.setVisibility(View.GONE);
        }
        // Resolves the network from the clicked icon's tag. A connected network shares at once;
        // otherwise it logs in first and shares on success. A login error or
        // SocialNetworkException calls Money.resetCallback(false), so a pending reward callback
        // ends as failed.
        View.OnClickListener sLister = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (socialNetworkManager != null) {
                    try {
                    final SocialNetwork sn = socialNetworkManager.getSocialNetwork((Integer)v.getTag());
                    if (sn.isConnected()) {
                        share(sn);
                    } else {
                        sn.requestLogin(new OnLoginCompleteListener() {
                            @Override
                            public void onLoginSuccess(int id) {
                                share(sn);
                            }

                            @Override
                            public void onError(int id, String s, String s1, Object o) {
                                Money.getInstance().resetCallback(false);
                            }
                        });
                    }
                    } catch (SocialNetworkException e) {
                        e.printStackTrace();
                        Money.getInstance().resetCallback(false);
                    }
                }
            }
        };
        imageViewFB.setOnClickListener(sLister);
        imageViewVK.setOnClickListener(sLister);
        imageViewTwitter.setOnClickListener(sLister);
    }

    /**
     * Chains two requests: getBest, then, only if that succeeds, getRate for the same period.
     * Returning Observable.empty() when the best response has status 0 or no list means the
     * subscriber receives no onNext, and the user's row is not added.
     */
    private void loadData() {
        REST.getInstance().rate.getBest(period).flatMap(new Func1<RateStatus, Observable<RateStatus>>() {
            List<Best> best = null;
            @Override
            public Observable<RateStatus> call(RateStatus rateStatus) {
                Observable<RateStatus> ob;
                // Hides the wait overlay as soon as any best response arrives, whether usable or
                // not; onError hides it on failure too.
                frameLayoutWait.setVisibility(View.INVISIBLE);
                if (rateStatus != null && rateStatus.status != 0 && rateStatus.best != null) {
                    best = rateStatus.best;
                    if (best == null) {
                        best = new ArrayList<>();
                    }
                    // Server rows come without rank numbers, so ranks are set from list order:
                    // index 0 becomes position 1, index 9 becomes 10.
                    for (int poss = 0; poss < best.size(); poss++) {
                        best.get(poss).position = (poss+1);
                    }
                    adapter.setBestList(best);

                    Users u = Controller.getInstance().auth.getUser();

                    // The own-rate request is authenticated with the user id and a hash computed
                    // from the stored user.
                    ob = service1.getRate(Controller.getInstance().auth.getUserId(), period, Controller.getInstance().auth.hash(u));
                } else {
                    ob = Observable.empty();
                }
                return ob;
            }
        }).subscribe(new REST.RESTSubscriber<RateStatus>("getBest+getRate") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                frameLayoutWait.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onNext(RateStatus rateStatus) {
                // Both rate and position must be present. They are boxed values, and unboxing a
                // missing one would throw.
                if (rateStatus != null && rateStatus.status != 0 && rateStatus.rate != null && rateStatus.position != null) {
                    int rate = rateStatus.rate;
                    int position = rateStatus.position;
                    String name = rateStatus.nick;
                    RatingActivity.this.position = position;
                    myBest.position = position;
                    myBest.nick = name;
                    myBest.sum_rate = rate;
                    adapter.setMyBest(myBest);
                }
            }
        });


        // With no stored social network id, onLoginSuccess is invoked directly with -1.
        if (settings.getSocialNetworkId() == -1) {
            onLoginSuccess(-1);
        }
    }

    @Override
    public void onError(int networkId, String requestID, String errorMessage, Object data) {
        loadData();
    }

    @Override
    public void onLoginSuccess(int networkId) {

    }

    @Override
    public void onRequestSocialPersonSuccess(int networkId, SocialPerson socialPerson) {
        name = socialPerson.name;
        myBest.nick = name;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSocialNetworkManagerInitialized() {
        super.onSocialNetworkManagerInitialized();
    }

    private class RatingAdapter extends BaseAdapter {

        private List<Best> bestList = new ArrayList<>();

        public void clear() {
            bestList.clear();
            notifyDataSetChanged();
        }

        /**
         * Appends the user's row only when logged in and the rank is not already visible: rank
         * above 10, rank 0, or rank beyond the list size. For example, with 10 rows and rank 25,
         * an 11th row shows 25. With rank 3, nothing is added and row 3 is bolded by getView.
         */
        public void setMyBest(Best myBest) {
            synchronized (this) {
                    if (Controller.getInstance().auth.isLoggedIn()) {
                        if (RatingActivity.this.myBest.position > 10 || RatingActivity.this.myBest.position == 0 ||
                                bestList.size() < RatingActivity.this.myBest.position) {
                            bestList.add(myBest);
                            notifyDataSetChanged();
                        } else {
                            notifyDataSetChanged();
                        }
                    }
            }
        }

        /**
         * Takes the caller's list as the backing list instead of copying it, so later setMyBest
         * appends go into that same list.
         */
        public void setBestList(List<Best> bestList) {
            synchronized (this) {
                this.bestList = bestList;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return bestList.size();
        }

        public Best get(int pos) {
            return bestList.get(pos);
        }

        @Override
        public Object getItem(int position) {
            return get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout fl = (FrameLayout) FrameLayout.inflate(RatingActivity.this, R.layout.item_statistic_list, null);
            TextView textViewPos;
            TextView textViewName;
            TextView textViewRating;
            textViewPos = (TextView) fl.findViewById(R.id.textViewPos);
            textViewName = (TextView) fl.findViewById(R.id.textViewName);
            textViewRating = (TextView) fl.findViewById(R.id.textViewRating);

            Best item = get(position);

            textViewPos.setText(""+item.position);
            textViewName.setText(item.nick);
            textViewRating.setText(""+item.sum_rate);

            if (RatingActivity.this.myBest != null) {
                // Rows are matched to the user by rank number, not identity, so a server row with
                // the same position is bolded.
                if (item.position == RatingActivity.this.myBest.position) {
                    textViewName.setTypeface(null, Typeface.BOLD);
                }
            }
            return fl;
        }
    }

    /**
     * Builds the post parameters from string resources. It shows a yes/no dialog whose message
     * includes the user's rank, and only the yes button posts the link. Choosing no does nothing
     * further.
     */
    protected void share(SocialNetwork socialNetwork) {
        Bundle postParams = new Bundle();
        postParams.putString("picture", getString(R.string.share_image_url));
        postParams.putString("link", getString(R.string.share_link_url));
        postParams.putString("caption", getString(R.string.share_title));
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final SocialNetwork sn = socialNetwork;
        final Bundle b = postParams;
        alert.setTitle(R.string.share).setMessage(String.format(getString(R.string.statistic_share), position))
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sn.requestPostLink(b, String.format(getString(R.string.statistic_share), position),
                        new ShareOnPostListener());
            }
        }).create().show();
    }

    /**
     * Reports the post result: success marks sharing in Money and resolves its callback with true,
     * while an error shows the network's message and resolves it with false.
     */
    private class ShareOnPostListener implements OnPostingCompleteListener {

        @Override
        public void onPostSuccessfully(int socialNetworkID) {
            Toast.makeText(RatingActivity.this, R.string.share_thank_you, Toast.LENGTH_SHORT).show();
            Money.getInstance().setShared();
            Money.getInstance().resetCallback(true);
        }

        @Override
        public void onError(int socialNetworkID, String requestID, String errorMessage, Object data) {
            Toast.makeText(RatingActivity.this, String.format(getString(R.string.share_error), errorMessage), Toast.LENGTH_SHORT).show();
            Money.getInstance().resetCallback(false);
        }
    }
}
