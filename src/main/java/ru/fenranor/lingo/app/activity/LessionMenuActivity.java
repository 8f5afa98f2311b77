/*
 * Shows the lesson menu: two SelectedField rows display the current slide filter and slide order
 * from settings, and tapping either opens SelectionActivity with a request code that tells it
 * which setting to pick. onResume reads the values again, so a choice made there shows up on
 * return. The slide id from the launching intent is used only by the clear-mark and delete-slide
 * dialogs, which pass it on in their arguments.
 */
package ru.fenranor.lingo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.dialogs.DialogBuilder;
import ru.fenranor.lingo.app.views.SelectedField;

public class LessionMenuActivity extends ToolbarActivity {
	private static final String TAG = LessionMenuActivity.class.getSimpleName();
	@InjectView(R.id.type)
	public SelectedField type;
	@InjectView(R.id.order)
	public SelectedField sforder;
	private int slideId;

	private void showClearMarkDialog() {
		Bundle args = new Bundle();
		args.putString("dialog_message", getString(R.string.clear_mark_dialog_message));
		args.putString("dialog_positive", getString(R.string.clear_mark_dialog_clear));
		args.putString("dialog_negative", getString(R.string.dialog_cancel));
		args.putInt("dialog_type", 2);
		args.putInt("slide_id", slideId);
		DialogBuilder.getInstance(this, args).show();
	}

	private void showDeleteSlideDialog() {
		Bundle args = new Bundle();
		args.putString("dialog_message", getString(R.string.delete_slide_dialog_message));
		args.putString("dialog_positive", getString(R.string.delete_slide_dialog_delete));
		args.putString("dialog_negative", getString(R.string.dialog_cancel));
		args.putInt("dialog_type", 1);
		args.putInt("slide_id", slideId);
		DialogBuilder.getInstance(this, args).show();
	}

	/**
	 * Starts an ordinary activity, not one for a result; the code only travels as the REQUEST_CODE
	 * extra, so a choice comes back here only through settings.
	 */
	private void startActivity(Class<? extends BaseActivity> cls, int code) {
		final Intent i = new Intent(this, cls);
		i.putExtra("REQUEST_CODE", code);
		startActivity(i);
	}

	@OnClick({ R.id.type, R.id.order })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.type:
			startActivity(SelectionActivity.class, 6);
			break;
		case R.id.order:
			startActivity(SelectionActivity.class, 7);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: ");

		setContentView(R.layout.activity_lesson_menu);
		// Falls back to -1 when the launching intent has no SELECTED_SLIDE extra.
		slideId = getIntent().getIntExtra("SELECTED_SLIDE", -1);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The settings ids index straight into the string arrays, so each stored id must lie
		// within its array or this throws.
		type.setValueText(getResources().getStringArray(R.array.mark)[settings.getSlideFilterId()]);
		sforder.setValueText(getResources().getStringArray(R.array.slide_order)[settings.getSlideOrderId()]);
	}
}
