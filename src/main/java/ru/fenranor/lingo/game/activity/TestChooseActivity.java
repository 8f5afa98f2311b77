/*
 * Acts as a launcher screen that lists the app's game screens. onCreate inflates a layout of
 * buttons and registers the activity itself as the one click listener for all of them. onClick
 * then switches on the clicked view's id to start one of several game activities or to show an
 * invite dialog. Both buttonPlay and buttonProfile open GameProfileActivity.
 */
package ru.fenranor.lingo.game.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.dialog.InviteDialog;

public class TestChooseActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = TestChooseActivity.class.getSimpleName();
    ProgressBar bar;

    @Override
    public void onClick(View v) {
        Intent intent;
        // The switch has no default branch, so a click on a registered view whose id matches no
        // case does nothing.
        switch (v.getId()) {
            case R.id.buttonGameHistory:
                intent = new Intent(this, GameHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.buttonPlay:
                intent = new Intent(this, GameProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.buttonGame:
                intent = new Intent(this, GameTestActivity.class);
                startActivity(intent);
                break;
            case R.id.buttonEnd:
                intent = new Intent(this, GameEndActivity.class);
                startActivity(intent);
                break;
            case R.id.buttonProfile:
                intent = new Intent(this, GameProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.buttonInvite:
                // InviteDialog.build gets this activity, a null second argument and two
                // DialogInterface listeners; each listener only dismisses the dialog, so either
                // choice closes it with no further action.
                InviteDialog.build(this, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.buttonBattleField:
                intent = new Intent(this, BattleFieldActivityOld.class);
                startActivity(intent);
                break;
            case R.id.buttonVersus:
                intent = new Intent(this, VersusActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls below, because before it they
        // return null and the setOnClickListener calls would throw.
        setContentView(R.layout.activity_test_choose);
        findViewById(R.id.buttonGameHistory).setOnClickListener(this);
        findViewById(R.id.buttonVersus).setOnClickListener(this);
        findViewById(R.id.buttonLesson).setOnClickListener(this);
        findViewById(R.id.buttonBattleField).setOnClickListener(this);
        findViewById(R.id.buttonInvite).setOnClickListener(this);
        findViewById(R.id.buttonProfile).setOnClickListener(this);
        findViewById(R.id.buttonEnd).setOnClickListener(this);
        findViewById(R.id.buttonGame).setOnClickListener(this);
        findViewById(R.id.buttonPlay).setOnClickListener(this);
        Log.e(TAG, "onCreate: ");
    }
}
