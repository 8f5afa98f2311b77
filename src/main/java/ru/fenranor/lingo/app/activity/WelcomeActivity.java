/*
 * Welcome screen that shows the chosen language and dictionary and routes taps to the screens that
 * set them, to sign-in and sign-up, and to the game profile. Its view fields are filled by the
 * ButterKnife injector. All six clickable views share onClick, which starts the matching activity
 * with a REQUEST_CODE extra.
 */
package ru.fenranor.lingo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.views.SelectedField;
import ru.fenranor.lingo.game.activity.GameProfileActivity;

public class WelcomeActivity extends BaseActivity {

    private static final String TAG = WelcomeActivity.class.getSimpleName();

    /**
     * The fields are public because the injector assigns them from outside the class.
     */
    @InjectView(R.id.layoutDictionary)
    public LinearLayout  layoutDictionary;
    @InjectView(R.id.language)
    public SelectedField language;
    @InjectView(R.id.dictionary)
    public SelectedField dictionary;
    @InjectView(R.id.level_to)
    public SelectedField level;

    /**
     * Puts requestCode in the "REQUEST_CODE" extra and starts the activity with plain
     * startActivity, so no result comes back here. The code is -1 for the game profile and 1 to 5
     * for the others.
     */
    private void startActivity( Class<? extends BaseActivity> activityClass , int requestCode){
        Intent intent = new Intent( this , activityClass);
        intent.putExtra("REQUEST_CODE", requestCode );
        startActivity(intent);
    }

	@OnClick({R.id.start, R.id.language, R.id.dictionary , R.id.level_to , R.id.signin , R.id.signup})
    public void onClick( View view){
        switch (view.getId()){
            case R.id.start:
                // Start opens the game profile only when allStartFieldFilled returns true;
                // otherwise it shows the fill_all_start_fields_error toast.
                if (allStartFieldFilled()){
                    startActivity( GameProfileActivity.class , -1 );
                }
                else{
                    showToast(getString(R.string.fill_all_start_fields_error));
                }
                break;
            case R.id.language:
                // Language and dictionary both open SelectionFromDBActivity, told apart by request
                // codes 1 and 2.
                startActivity(SelectionFromDBActivity.class, 1);
                break;
            case R.id.dictionary:
                startActivity(SelectionFromDBActivity.class, 2);
                break;
            case R.id.level_to:
                startActivity(SelectionActivity.class, 3);
                break;
            case R.id.signin:
                startActivity(AuthActivity.class, 4);
                break;
            case R.id.signup:
                startActivity(SignUpActivity.class, 5);
                break;
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ){
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_welcome );
		Log.e(TAG, "onCreate: ");
    }

    /**
     * Runs on every return to this screen, so names picked on the selection screens show at once;
     * the level field is hidden each time.
     */
    @Override
    protected void onResume(){
        super.onResume();

        level.setVisibility(View.GONE);

        language.setValueText( settings.getLanguageName() );
        dictionary.setValueText(settings.getDictionaryName());
    }
}
