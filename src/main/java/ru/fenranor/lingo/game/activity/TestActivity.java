/*
 * Loads test_game.json from assets, parses it with Gson into a Game and shows it on the
 * BattleFieldView of the activity_test2 layout, with no playlist data.
 */
package ru.fenranor.lingo.game.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.view.BattleFieldView;

public class TestActivity extends AppCompatActivity {

    private static final String TAG = TestActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test2);

        Log.e(TAG, "onCreate: " );

        BattleFieldView battleFieldView = (BattleFieldView) findViewById(R.id.battleFieldView);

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
