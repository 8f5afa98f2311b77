/*
 * Shows the user's statistics for a chosen period and lets the user sign out or close the screen.
 * Dagger fills the presenter and the period helper in inject. onCreate attaches this activity as
 * the presenter's view, binds the widgets and requests statistics, and the presenter answers
 * through onGetStatisticsSuccess or onLogoutSuccess. Each radio button stands for a period number
 * from 1 to 4, which the helper turns into the argument for getStatistics. After recreation, the
 * checked button is read back so the same period reloads.
 */
package ru.fenranor.lingo.user_profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.helpers.ResultsCardsStatisticHelper;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.auth_dialog.AuthDialog;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.sign_in.eventbus.AuthEvent;
import ru.fenranor.lingo.user_profile.injection.DaggerUserProfileComponent;
import ru.fenranor.lingo.user_profile.injection.UserProfileModule;
import ru.fenranor.lingo.user_profile.model.StatisticsDTO;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment;

public class UserProfileActivity extends BaseActivity implements UserProfilePresenter.View, BaseFragment.Listener, AuthDialog.Listener {
	private static final String TAG = "UserProfileActivity";

	@Inject
	UserProfilePresenter presenter;

	@Inject
	ResultsCardsStatisticHelper helper;

	private TextView pointsValue;
	private TextView correctAnswersValue;
	private TextView vocabularyValue;
	private TextView lessonsDoneValue;
	private TextView testsDoneValue;
	private TextView progressValue;
	private ImageView averageGradeImage;

	@Override
	protected boolean eventBusNeeded() {
		return false;
	}

	@Override
	protected void inject(AppComponent appComponent) {
		// Builds a component around a module that holds this activity and uses it to set the
		// presenter and helper fields. onCreate uses both, so they must be set before it reaches
		// them.
		DaggerUserProfileComponent.builder()
				  .appComponent(appComponent)
				  .userProfileModule(new UserProfileModule(this))
				  .build()
				  .inject(this);
	}

	/**
	 * The logout button only opens the confirmation dialog. presenter.logout runs only when the
	 * user confirms it here.
	 */
	@Override
	public void onAuthDialogOk() {
		presenter.logout();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_user_profile);

		presenter.attach(this);

		UIHelper.setToolBarColor(this, R.color.game_win_text);

		// The fragment manager restores its fragments when the activity is recreated, so the
		// profile fragment is added only on a fresh start. Adding it again would put a second copy
		// in the container.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					  .beginTransaction()
					  .add(R.id.user_profile_common_container, UserProfileCommonFragment.Companion.newInstance(1, true, true))
					  .commit();
		}

		final View buttonLogout = findViewById(R.id.user_profile_logout);
		final View buttonClose = findViewById(R.id.user_profile_close);

		buttonLogout.setOnClickListener(view -> AuthDialog.Companion.newInstance(getString(R.string.do_you_really_want_to_sign_out))
				  .show(getSupportFragmentManager(), "AuthDialog"));

		buttonClose.setOnClickListener(view -> finish());

		final RadioButton today = (RadioButton) findViewById(R.id.user_profile_rb_today);
		final RadioButton week = (RadioButton) findViewById(R.id.user_profile_rb_week);
		final RadioButton month = (RadioButton) findViewById(R.id.user_profile_rb_month);
		final RadioButton allTime = (RadioButton) findViewById(R.id.user_profile_rb_all_time);
		// Today is preselected to match the first load, which requests period 1. Each click
		// reloads with its own period number.
		today.setChecked(true);
		today.setOnClickListener(view -> presenter.getStatistics(helper.newGetPeriod(1)));
		week.setOnClickListener(view -> presenter.getStatistics(helper.newGetPeriod(2)));
		month.setOnClickListener(view -> presenter.getStatistics(helper.newGetPeriod(3)));
		allTime.setOnClickListener(view -> presenter.getStatistics(helper.newGetPeriod(4)));

		pointsValue = (TextView) findViewById(R.id.user_profile_points_value);
		correctAnswersValue = (TextView) findViewById(R.id.user_profile_correct_answers_value);
		vocabularyValue = (TextView) findViewById(R.id.user_profile_vocabulary_value);
		lessonsDoneValue = (TextView) findViewById(R.id.user_profile_lessons_done_value);
		testsDoneValue = (TextView) findViewById(R.id.user_profile_tests_done_value);
		progressValue = (TextView) findViewById(R.id.user_profile_progress_value);
		averageGradeImage = (ImageView) findViewById(R.id.user_profile_average_grade_value);

		// Runs after every view field is bound, since the success callback writes to all of them;
		// it matches the preselected "today" button with period 1. On recreation the load follows
		// the restored selection in onRestoreInstanceState instead.
		if (savedInstanceState == null) {
			presenter.getStatistics(helper.newGetPeriod(1));
		}
	}

	/**
	 * Runs after the widgets have their saved checked state back, so the checked button tells
	 * which period was shown. Week, month and all time give 2, 3 and 4, and anything else falls
	 * back to 1; for example, a rotation with month checked reloads period 3.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		int period = 1;
		if (((RadioButton) findViewById(R.id.user_profile_rb_week)).isChecked()) {
			period = 2;
		} else if (((RadioButton) findViewById(R.id.user_profile_rb_month)).isChecked()) {
			period = 3;
		} else if (((RadioButton) findViewById(R.id.user_profile_rb_all_time)).isChecked()) {
			period = 4;
		}
		presenter.getStatistics(helper.newGetPeriod(period));
	}

	@Override
	protected void onDestroy() {
		presenter.detach(this);
		super.onDestroy();
	}

	@Override
	public void onGetStatisticsSuccess(StatisticsDTO statisticsDTO) {
		pointsValue.setText(String.valueOf(statisticsDTO.getPoints()));
		lessonsDoneValue.setText(String.valueOf(statisticsDTO.getLessonsDone()));
		testsDoneValue.setText(String.valueOf(statisticsDTO.getTestsDone()));
		// Two decimals in the device locale, so 12.5 shows as 12.50%, with a comma as separator in
		// locales that use one.
		progressValue.setText(String.format(Locale.getDefault(), "%.2f%%", statisticsDTO.getLessonProgress()));
		vocabularyValue.setText(String.valueOf(statisticsDTO.getSlidesKnowCount()));
		// The float cast makes the division fractional before scaling: 30 known of 40 gives 0.75,
		// times 100 is 75, shown as 75%.
		int percent = Math.round((float) statisticsDTO.getSlidesKnowCount() / (statisticsDTO.getSlidesOverallCount()) * 100);
		correctAnswersValue.setText(percent + "%");
		// The image depends on the grade number mapped through GradesEnum.fromInt and also on the
		// user's dictionary passed to getImage.
		averageGradeImage.setImageResource(GradesEnum.fromInt(statisticsDTO.getAverageGrade())
				  .getImage(statisticsDTO.getUser().get_dictionary()));
	}

	@Override
	public void onLogoutSuccess() {
		// Posts an AuthEvent on the default bus so its subscribers learn of the sign-out, then
		// closes this screen.
		EventBus.getDefault().post(new AuthEvent(""));
		UserProfileActivity.this.finish();
	}

	@Override
	public void onUnknownError(int code) {
	}
}
