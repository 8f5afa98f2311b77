/*
 * Test screen whose four buttons drive the GameServer singleton: connect, disconnect, send a fixed
 * AuthUser, and send ready.
 */
package ru.fenranor.lingo.game.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.net.URISyntaxException;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.AuthUser;
import ru.fenranor.lingo.game.game.GameServer;

public class GameTestActivity extends AppCompatActivity implements View.OnClickListener {
    private final static String TAG = GameTestActivity.class.getSimpleName();

    private Button buttonConnect;
    private Button buttonDisconnect;
    private Button buttonSendUser;
    private Button buttonReady;

    private TextView textViewJson;

    @Override
    public void onClick(View view) {
        // Dispatches by view id; any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.buttonConnect:
                try {
                    GameServer.getInstance().connect();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.buttonDisconnect:
                GameServer.getInstance().disconnect();
                break;
            case R.id.buttonSendUser:
                // The AuthUser values are fixed in code, so every tap sends the same user.
                GameServer.getInstance().sendUser(new AuthUser(15085,1,1,0));
                break;
            case R.id.buttonReady:
                GameServer.getInstance().sendReady();
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_test);
        Log.e(TAG, "onCreate: ");

        buttonConnect = (Button) findViewById(R.id.buttonConnect);
        buttonDisconnect = (Button) findViewById(R.id.buttonDisconnect);
        buttonSendUser = (Button) findViewById(R.id.buttonSendUser);
        buttonReady = (Button) findViewById(R.id.buttonReady);

        // The activity itself is the listener for all four buttons, and onClick tells them apart
        // by id.
        buttonConnect.setOnClickListener(this);
        buttonDisconnect.setOnClickListener(this);
        buttonSendUser.setOnClickListener(this);
        buttonReady.setOnClickListener(this);
    }
}
