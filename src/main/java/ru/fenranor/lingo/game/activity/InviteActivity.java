/*
 * Lets the player pick an opponent from users the server reports as available, and returns that
 * user's game token to the calling activity. loadUsers fills the list, minus the current player.
 * Tapping a row sets RESULT_OK with the token and finishes. The result starts as RESULT_CANCELED,
 * so leaving without a pick reports a cancel. A share panel can be closed or used to share a link
 * through the Share helper.
 */
package ru.fenranor.lingo.game.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.GAME_REST;
import ru.fenranor.lingo.game.game.model.Result;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.helpers.Share;
import ru.fenranor.lingo.game.view.ProfileView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class InviteActivity extends AppCompatActivity {
    /**
     * Extra key under which the chosen user's game token goes into the result Intent.
     */
    public final static String GAME_TOKEN = "game_token";
    private final static String TAG = InviteActivity.class.toString();

    private ListView listView;
    private RelativeLayout layoutShare;
    private Button buttonFB;
    private Button buttonOther;
    /**
     * Created when the field is initialised, so it exists when onCreate attaches it before any
     * data arrives.
     */
    private ListAdapter adapter = new ListAdapter();
    private ImageView imageViewClose;

    /**
     * Handles the response on the main thread and removes the first entry whose game_token matches
     * the current player. If the list is [A, B, C] and the current token is B's, the adapter gets
     * [A, C]. With no current user nothing is removed. An error is only logged, and the list stays
     * empty.
     */
    private void loadUsers() {
        GAME_REST.getInstance()
                .available()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<List<User>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.getMessage());
                    }

                    @Override
                    public void onNext(Result<List<User>> result) {
                        User user = null;
                        for (User u: result.data) {
                            if (GameController.getInstance().getUser() != null && u.game_token.equals(GameController.getInstance().getUser().game_token)) {
                                user = u;
                                break;
                            }
                        }
                        if (user != null) {
                            result.data.remove(user);
                        }
                        adapter.setUsers(result.data);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invite);
        Log.e(TAG, "onCreate: ");

        // Set before anything else, so back-navigation or a close without a pick gives the caller
        // RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);

        layoutShare = (RelativeLayout) findViewById(R.id.layoutShare);
        buttonFB = (Button) findViewById(R.id.buttonFB);
        buttonOther = (Button) findViewById(R.id.buttonOther);
        imageViewClose = (ImageView) findViewById(R.id.imageViewClose);

        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        loadUsers();

        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides only the share panel; the user list stays usable.
                layoutShare.setVisibility(View.GONE );
            }
        });

        buttonOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new Share helper for the fixed invite link.
                new Share(InviteActivity.this, "http://onelink.to/lingo-play");
            }
        });
    }

    /**
     * Item ids are the users' user_id values. getView reuses convertView as a ProfileView and
     * attaches a new click listener each time, so the listener always holds the user for the row's
     * current position.
     */
    private class ListAdapter extends BaseAdapter {
        private List<User> users = new ArrayList<>();
        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public User getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).user_id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ProfileView profileView = null;
            if (convertView == null)
                profileView = new ProfileView(InviteActivity.this);
            else
                profileView = (ProfileView) convertView;

            final User u = getItem(position);
            profileView.setUser(u);

            profileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns the tapped user's game token under GAME_TOKEN and closes the screen.
                    Intent intent = new Intent();
                    intent.putExtra(GAME_TOKEN, u.game_token);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });

            return profileView;
        }

        /**
         * Keeps the given list itself rather than a copy and redraws the list.
         */
        public void setUsers(List<User> usersList) {
            this.users = usersList;
            notifyDataSetChanged();
        }
    }
}
