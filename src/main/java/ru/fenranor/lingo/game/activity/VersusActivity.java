/*
 * Shows a VersusView with a button that alternately calls its show and hide methods. The toggle
 * field remembers which was called last. It starts false, so the first press calls show.
 */
package ru.fenranor.lingo.game.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.view.VersusView;

public class VersusActivity extends AppCompatActivity {

    private static final String TAG = VersusActivity.class.getSimpleName();
    private VersusView versusView;
    private Button button;
    private boolean toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_versus);
        Log.e(TAG, "onCreate: ");
        versusView = (VersusView) findViewById(R.id.versusView);
        button = (Button) findViewById(R.id.toggle);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toggle) {
                    versusView.hide();
                } else {
                    versusView.show();
                }
                // The flag is flipped after the call, so the next press does the opposite of this
                // one.
                toggle = !toggle;
            }
        });
    }
}
