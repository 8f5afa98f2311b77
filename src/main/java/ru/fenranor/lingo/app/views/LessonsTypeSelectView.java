/*
 * Shows a menu of lesson types for one learning content and reports the user's choice to a
 * listener as a scenario plus a number. After the layout is inflated, setData rebuilds the
 * brainstorm area with one button per group of up to four slides. It also sets which fixed lesson
 * buttons are visible and what data, grade and icon each shows. setBrainstorm switches between the
 * brainstorm area and the regular lesson area so only one is visible. Clicks on fixed buttons and
 * on generated module buttons go to the listener from setListener, and do nothing while none is
 * set.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.app.dao.Users;
import ru.fenranor.lingo.game.helpers.ICommand2;

public class LessonsTypeSelectView extends FrameLayout implements View.OnClickListener
{
	private LinearLayout layoutBrainstorm;
	private LinearLayout layoutLearn;
	/**
	 * Container for the generated module buttons; setData empties and refills it on every call, so
	 * repeated calls do not stack buttons.
	 */
	private LinearLayout listBrainstorm;
	private LessonButtonView viewFlashcards;
	private LessonButtonView viewClosedFlashcards;
	private LessonButtonView viewSelectTranslation1;
	private LessonButtonView viewSelectTranslation2;
	private LessonButtonView viewWriting;
	private LessonButtonView viewListening1;
	private LessonButtonView viewListening2;
	private LessonButtonView viewTest;
	private LessonButtonView viewTrueFalse;
	private LessonButtonView viewTest2;

	private int slides;
	/**
	 * Receives the scenario of a clicked button and a number: 0 for the fixed lesson buttons, the
	 * 1-based module number for brainstorm buttons. It stays null until setListener is called, and
	 * while null every click is ignored.
	 */
	private ICommand2<Scenarios, Integer> listener;

	public LessonsTypeSelectView(Context context)
	{
		this(context, null);
	}

	public LessonsTypeSelectView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public LessonsTypeSelectView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		// Inflating and looking up the children during construction means every child field is set
		// before setData or setBrainstorm can run.
		buildUI();
	}

	private void buildUI()
	{
		// Inflates with this view as parent and attaches the result, so the findViewById lookups
		// below search the inflated tree.
		FrameLayout.inflate(getContext(), R.layout.view_lessons_type_select, this);

		listBrainstorm = (LinearLayout) findViewById(R.id.listBrainstorm);
		layoutLearn = (LinearLayout) findViewById(R.id.layoutLearn);
		layoutBrainstorm = (LinearLayout) findViewById(R.id.layoutBrainstorm);
		viewFlashcards = (LessonButtonView) findViewById(R.id.viewFlashcards);
		viewClosedFlashcards = (LessonButtonView) findViewById(R.id.viewClosedFlashcards);
		viewTrueFalse = (LessonButtonView) findViewById(R.id.viewTrueFalse);
		viewSelectTranslation1 = (LessonButtonView) findViewById(R.id.viewSelectTranslation1);
		viewSelectTranslation2 = (LessonButtonView) findViewById(R.id.viewSelectTranslation2);
		viewWriting = (LessonButtonView) findViewById(R.id.viewWriting);
		viewListening1 = (LessonButtonView) findViewById(R.id.viewListening1);
		viewListening2 = (LessonButtonView) findViewById(R.id.viewListening2);
		viewTest = (LessonButtonView) findViewById(R.id.viewTest);
		viewTest2 = (LessonButtonView) findViewById(R.id.viewTest2);

		// This view is the one click handler for all ten fixed buttons; onClick tells them apart
		// by view id.
		viewFlashcards.setOnClickListener(this);
		viewClosedFlashcards.setOnClickListener(this);
		viewTrueFalse.setOnClickListener(this);
		viewSelectTranslation1.setOnClickListener(this);
		viewSelectTranslation2.setOnClickListener(this);
		viewWriting.setOnClickListener(this);
		viewListening1.setOnClickListener(this);
		viewListening2.setOnClickListener(this);
		viewTest.setOnClickListener(this);
		viewTest2.setOnClickListener(this);
	}

	// region OnClickListener
	@Override
	public void onClick(View v)
	{
		// Each id maps to one scenario and always passes 0 as the number; module buttons use their
		// own listener built in ListAdapter instead.
		switch(v.getId())
		{
			case R.id.viewFlashcards:
				if (listener != null)
					listener.execute(Scenarios.FLASHCARDS, 0);
				break;

			case R.id.viewClosedFlashcards:
				if (listener != null)
					listener.execute(Scenarios.CLOSED_FLASHCARDS, 0);
				break;

			case R.id.viewTrueFalse:
				if (listener != null)
					listener.execute(Scenarios.TRUE_FALSE, 0);
				break;

			case R.id.viewSelectTranslation1:
				if (listener != null)
					listener.execute(Scenarios.SELECT_CARD_4_OTHER_LANG, 0);
				break;

			case R.id.viewSelectTranslation2:
				if (listener != null)
					listener.execute(Scenarios.SELECT_TRANSLATION_YOU_LANG, 0);
				break;

			case R.id.viewWriting:
				if (listener != null)
					listener.execute(Scenarios.WRITING, 0);
				break;

			case R.id.viewListening1:
				if (listener != null)
					listener.execute(Scenarios.LISTENING_CHOOSE, 0);
				break;

			case R.id.viewListening2:
				if (listener != null)
					listener.execute(Scenarios.LISTENING_WRITE_THE_WORD, 0);
				break;

			// Both test buttons start the same TEST scenario.
			case R.id.viewTest:
			case R.id.viewTest2:
				if (listener != null)
					listener.execute(Scenarios.TEST, 0);
				break;
		}
	}
	// endregion


	public void setBrainstorm(boolean value)
	{
		// Both layouts are set together, so true shows only the brainstorm layout and false only
		// the learn layout; GONE also frees the hidden layout's space.
		layoutBrainstorm.setVisibility(value ? VISIBLE : GONE);
		layoutLearn.setVisibility(!value ? VISIBLE : GONE);
	}

	/**
	 * slideIds must not be null, since it is unboxed when passed to ListAdapter, which reads it as
	 * a slide count. For example 10 yields three module buttons numbered 1 to 3, each given
	 * BRAINSTORM and its module number.
	 */
	public void setData(LearnContent content, long playlistId, Integer slideIds)
	{
		// Clearing first keeps module buttons from an earlier call from staying next to the new
		// ones.
		listBrainstorm.removeAllViews();
		ListAdapter adp = new ListAdapter(slideIds);
		Users user = Controller.getInstance().getUser();
		LessonButtonView view;
		for(int i = 0; i < adp.getCount(); ++i)
		{
			// The adapter serves only as a view factory: its views go straight into the
			// LinearLayout with a null convertView, so every module button exists at once and none
			// is recycled.
			view = (LessonButtonView) adp.getView(i, null, listBrainstorm);
			listBrainstorm.addView(view);
			// setData runs after addView, with the same 1-based module number that the button's
			// click handler sends.
			view.setData(content, Scenarios.BRAINSTORM, i + 1, user, playlistId);
		}

		// CARDS hides the second translation and first listening buttons, while WORDS and PHRASES
		// show all nine; viewTest2 is not touched here, and any other content value leaves
		// visibility as it was.
		switch(content)
		{
			case CARDS:
				viewFlashcards.setVisibility(VISIBLE);
				viewClosedFlashcards.setVisibility(VISIBLE);
				viewTrueFalse.setVisibility(VISIBLE);
				viewSelectTranslation1.setVisibility(VISIBLE);
				viewSelectTranslation2.setVisibility(GONE);
				viewWriting.setVisibility(VISIBLE);
				viewListening1.setVisibility(GONE);
				viewListening2.setVisibility(VISIBLE);
				viewTest.setVisibility(VISIBLE);
				break;

			case WORDS:
				viewFlashcards.setVisibility(VISIBLE);
				viewClosedFlashcards.setVisibility(VISIBLE);
				viewTrueFalse.setVisibility(VISIBLE);
				viewSelectTranslation1.setVisibility(VISIBLE);
				viewSelectTranslation2.setVisibility(VISIBLE);
				viewWriting.setVisibility(VISIBLE);
				viewListening1.setVisibility(VISIBLE);
				viewListening2.setVisibility(VISIBLE);
				viewTest.setVisibility(VISIBLE);
				break;

			case PHRASES:
				viewFlashcards.setVisibility(VISIBLE);
				viewClosedFlashcards.setVisibility(VISIBLE);
				viewTrueFalse.setVisibility(VISIBLE);
				viewSelectTranslation1.setVisibility(VISIBLE);
				viewSelectTranslation2.setVisibility(VISIBLE);
				viewWriting.setVisibility(VISIBLE);
				viewListening1.setVisibility(VISIBLE);
				viewListening2.setVisibility(VISIBLE);
				viewTest.setVisibility(VISIBLE);
				break;
		}

		// The two flashcard buttons get no setData call and their grade is forced to NO; the other
		// buttons get content, scenario, user and playlist with index 0.
		viewFlashcards.setGrade(GradesEnum.NO);
		viewClosedFlashcards.setGrade(GradesEnum.NO);

		viewTrueFalse.setData(content, Scenarios.TRUE_FALSE, 0, user, playlistId);
		viewSelectTranslation1.setData(content, Scenarios.SELECT_CARD_4_OTHER_LANG, 0, user, playlistId);
		viewSelectTranslation2.setData(content, Scenarios.SELECT_TRANSLATION_YOU_LANG, 0, user, playlistId);
		viewWriting.setData(content, Scenarios.WRITING, 0, user, playlistId);
		viewListening1.setData(content, Scenarios.LISTENING_CHOOSE, 0, user, playlistId);
		viewListening2.setData(content, Scenarios.LISTENING_WRITE_THE_WORD, 0, user, playlistId);
		viewTest.setData(content, Scenarios.TEST, 0, user, playlistId);
		viewTest2.setData(content, Scenarios.TEST, 0, user, playlistId);

		// Icons are set on all ten buttons after their data, one per scenario; both test buttons
		// share the TEST icon.
		viewFlashcards.setIcon(Scenarios.FLASHCARDS);
		viewClosedFlashcards.setIcon(Scenarios.CLOSED_FLASHCARDS);
		viewTrueFalse.setIcon(Scenarios.TRUE_FALSE);
		viewSelectTranslation1.setIcon(Scenarios.SELECT_CARD_4_OTHER_LANG);
		viewSelectTranslation2.setIcon(Scenarios.SELECT_TRANSLATION_YOU_LANG);
		viewWriting.setIcon(Scenarios.WRITING);
		viewListening1.setIcon(Scenarios.LISTENING_CHOOSE);
		viewListening2.setIcon(Scenarios.LISTENING_WRITE_THE_WORD);
		viewTest.setIcon(Scenarios.TEST);
		viewTest2.setIcon(Scenarios.TEST);
	}

	public void setListener(ICommand2<Scenarios, Integer> listener)
	{
		this.listener = listener;
	}

	/**
	 * Turns a slide count into module buttons of up to four slides each; getView builds a new
	 * button for every position instead of reusing convertView.
	 */
	private class ListAdapter extends BaseAdapter
	{
		private int count;

		public ListAdapter(int count)
		{
			this.count = count;
		}

		@Override
		public int getCount()
		{
			// Rounds count / 4 up: 8 gives 2, 9 gives 2 + 1 = 3, and 0 gives no modules at all.
			return count/4 + (count % 4 != 0 ? 1 : 0);
		}

		@Override
		public Object getItem(int position)
		{
			// Items carry no data; getView uses only the position.
			return new Object();
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			LessonButtonView view = new LessonButtonView(getContext());
			// Only the first module shows "1" in its first text; every other module clears it with
			// null.
			view.setText0(position == 0 ? "1": null);
			view.setText1("Module " + (position + 1));
			// position is final so the anonymous listener can capture it; the listener field is
			// read at click time, so a listener set after setData is still used.
			view.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (listener != null)
						listener.execute(Scenarios.BRAINSTORM, position + 1);
				}
			});
			// Full width and content height, with a bottom margin read from a dimension resource
			// and truncated to whole pixels by the int cast.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.bottomMargin = (int) getResources().getDimension(R.dimen.brainstorm_list_modules_margin);
			view.setLayoutParams(params);
			return view;
		}
	}
}
