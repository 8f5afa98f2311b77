/*
 * Debug screen that parses test_game.json from assets with Gson into a Game and shows it on a
 * BattleFieldView with no playlist data.
 */
package ru.fenranor.lingo.game.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.view.BattleFieldView;

public class Test1Activity extends AppCompatActivity {

    private static final String TAG = Test1Activity.class.getSimpleName();

    private BattleFieldView battleFieldView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Routes into the two-argument overload with no persistent state, so all setup lives
        // there.
        onCreate(savedInstanceState, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {

        // Only the bundle is passed up, so the framework's one-argument onCreate runs once and
        // does not loop back here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        Log.e(TAG, "onCreate: " );

        battleFieldView = (BattleFieldView) findViewById(R.id.battleFieldView);

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("test_game.json")));
            Gson gson = new Gson();
            Game game = gson.fromJson(reader, Game.class);
            battleFieldView.setGame(game, null);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
