/*
 * Shows six lesson-type images and, when one is tapped, starts the matching lesson in
 * LessionActivityOld once that lesson's State allows it. onCreate reads the playlist, theme and
 * notification flag from the launching Intent and shows a lock image for each lesson whose Content
 * state is Paid. OnClick turns the tapped view's id into an index, asks Content for that lesson's
 * State and passes a callback to its open; the callback starts the lesson with the playlist and
 * theme read earlier. The last State stays in currentState so onActivityResult can forward results
 * to it.
 */
package ru.fenranor.lingo.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import ru.fenranor.lingo.model.Consts;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.money.Content;
import ru.fenranor.lingo.app.money.Paid;
import ru.fenranor.lingo.app.money.State;

@Deprecated
public class LessonTypeActivity extends SocialNetworkActivity
{
	private static final String TAG = LessonTypeActivity.class.toString();

	@InjectView(R.id.imageView)
	protected ImageView imageView1;
	@InjectView(R.id.imageView2)
	protected ImageView imageView2;
	@InjectView(R.id.imageView3)
	protected ImageView imageView3;
	@InjectView(R.id.imageViewClose)
	protected ImageView imageView4;
	@InjectView(R.id.imageView5)
	protected ImageView imageView5;
	@InjectView(R.id.imageView6)
	protected ImageView imageView6;

	@InjectView(R.id.imageViewLock1)
	protected ImageView imageViewLock1;
	@InjectView(R.id.imageViewLock2)
	protected ImageView imageViewLock2;
	@InjectView(R.id.imageViewLock3)
	protected ImageView imageViewLock3;
	@InjectView(R.id.imageViewLock4)
	protected ImageView imageViewLock4;
	@InjectView(R.id.imageViewLock5)
	protected ImageView imageViewLock5;
	@InjectView(R.id.imageViewLock6)
	protected ImageView imageViewLock6;

	/**
	 * Null until the first handled click, so onActivityResult forwards nothing before that.
	 */
	private State currentState = null;

	private boolean startFromNotification;
	private String theme;
	private int playlist;
	/**
	 * Static, so it is shared by all instances; the open callback reads this field when it runs,
	 * so a later click changes the index that a still-pending callback will use.
	 */
	private static int lessonTypeIndex = 0;

	private AlertDialog.Builder alertDialogInit(String title, String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(true);
		return builder;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lesson_type);

		Log.e(TAG, "onCreate: ");

		// -1 when the extra is absent; the value is forwarded unchanged to the lesson.
		playlist = getIntent().getIntExtra("SELECTED_PLAYLIST", -1);
		Log.v(TAG, "playlist: " + playlist);
		startFromNotification = getIntent().getBooleanExtra("START_FROM_NOTIFICATION", false);

		// A notification launch ignores any THEME extra and uses a fixed label instead.
		if (startFromNotification)
			theme = "From notification";
		else
			theme = getIntent().getStringExtra("THEME");

		initLock(imageViewLock1, Consts.Lessons.LEARN);
		initLock(imageViewLock2, Consts.Lessons.STUDY);
		initLock(imageViewLock3, Consts.Lessons.TYPE);
		initLock(imageViewLock4, Consts.Lessons.CHOOSE);
		initLock(imageViewLock5, Consts.Lessons.LISTEN);
		initLock(imageViewLock6, Consts.Lessons.CHECK);
	}

	private void initLock(ImageView imageView, Consts.Lessons lesson)
	{
		// The lock image is visible when the lesson's state is a Paid instance and invisible
		// otherwise; INVISIBLE keeps its layout space.
		if (Content.getState(this, lesson) instanceof Paid)
			imageView.setVisibility(View.VISIBLE);
		else
			imageView.setVisibility(View.INVISIBLE);
	}

	@OnClick({R.id.imageView2, R.id.imageView, R.id.imageView3, R.id.imageViewClose, R.id.imageView5, R.id.imageView6})
	public void OnClick(View view)
	{
		// Mapping: imageView gives 1, imageView2 gives 0, imageView3 gives 2, imageViewClose gives
		// 3, imageView5 gives 4 and imageView6 gives 5; Consts.Lessons.getByIndex then turns the
		// index into the lesson.
		switch (view.getId())
		{
			case R.id.imageView:
				lessonTypeIndex = 1;
				break;

			case R.id.imageView2:
				lessonTypeIndex = 0;
				break;

			case R.id.imageView3:
				lessonTypeIndex = 2;
				break;

			case R.id.imageView5:
				lessonTypeIndex = 4;
				break;

			case R.id.imageView6:
				lessonTypeIndex = 5;
				break;

			case R.id.imageViewClose:
				lessonTypeIndex = 3;
				break;

			default:
				// An unknown id leaves lessonTypeIndex and currentState unchanged.
				return;
		}

		currentState = Content.getState(this, Consts.Lessons.getByIndex(lessonTypeIndex));

		// The lesson starts only if this State invokes the callback's open; whether and when it
		// does so is up to that State.
		currentState.open(new State.Callback()
		{

			@Override
			public void open()
			{
				startLesson(lessonTypeIndex);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (currentState != null)
			currentState.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The parameter shadows the static field of the same name; the extras carry the playlist,
	 * theme and index to the lesson activity.
	 */
	private void startLesson(int lessonTypeIndex)
	{
		Intent intent = new Intent(LessonTypeActivity.this, LessionActivityOld.class);
		intent.putExtra("SELECTED_PLAYLIST", playlist);
		intent.putExtra("THEME", theme);
		intent.putExtra("LESSON_TYPE", lessonTypeIndex);
		startActivity(intent);
	}
}
