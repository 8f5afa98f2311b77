/*
 * Lists lesson categories for the content picked with three radio buttons (cards, words, phrases)
 * and opens the category the user taps. Each selection, and each call to show2 or update, loads
 * the category list for the current user and installs a new adapter on the main thread. Tapping a
 * row asks its State to open, and on success the playlists screen starts with the content and
 * category id; that State is kept so activity results can be passed on to it. show2 also compares
 * the stored dictionary and level ids with the settings and sends an analytics event when they
 * differ.
 */
package ru.fenranor.lingo.app.views;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import de.greenrobot.event.EventBus;

import java.util.List;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.activity.NeedToRepeatActivity;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.app.adapters.PlaylistStickAdapter;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.dao.Categories;
import ru.fenranor.lingo.app.dao.PhrasesCategories;
import ru.fenranor.lingo.app.dao.WordsCategories;
import ru.fenranor.lingo.app.events.OnInstallUpdateStart;
import ru.fenranor.lingo.app.money.State;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;

public class LessonsView extends LinearLayout
{
	private static final int FLAG_BACK_TO_LESSON = 12;

	private ActivityOptions options;
	/**
	 * Dictionary and level ids last confirmed; levelOrDictionaryChanged compares them with the
	 * current settings.
	 */
	private int startDictionary;
	private int startLevel;
	/**
	 * State of the last tapped category; null until the first tap, which makes onActivityResult do
	 * nothing.
	 */
	private State currentState = null;
	private boolean overScrollFired = false;
	/**
	 * Content used for the next load and sent to the playlists screen; starts at CARDS to match
	 * the button checked during construction.
	 */
	private LearnContent currentContent = LearnContent.CARDS;

	public RadioButton rbCards;
	public RadioButton rbWords;
	public RadioButton rbPhrases;
	public AbsListView playlists;
	public ProgressBar busyIndicator;
	private PlaylistStickAdapter adapter;
	private SharedPreferencesSettings settings;
	private String TAG = "lesson view";

	public LessonsView(Context context)
	{
		this(context, null);
	}

	public LessonsView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public LessonsView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		buildUI();
	}

	private void addPlayLists(final LearnContent content)
	{
		// Results are observed on the main thread because onNext changes views. Every call makes a
		// new subscription, so each load that delivers replaces the adapter and list.
		DBIO.getInstance().slide.getCategoryList(Controller.getInstance().auth.getUser(), content)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DBIO.DBSubscriber<List<GroupInfo>>("getWordsCategoryList") {
					@Override
					public void onNext(List<GroupInfo> list) {
						System.out.println("play1");
						Object dao = null;
						// The DAO handed to the adapter follows the content captured by this load,
						// not currentContent at delivery time; for a value outside the three cases
						// it stays null.
						switch (content) {
							case CARDS:
								dao = new Categories();
								break;
							case WORDS:
								dao = new WordsCategories();
								break;
							case PHRASES:
								dao = new PhrasesCategories();
								break;
						}

						adapter = new PlaylistStickAdapter(getContext(), list, dao);
						playlists.setAdapter(adapter);
						playlists.setVisibility(VISIBLE);
						// Once data arrives the list is shown and the busy indicator hidden.
						busyIndicator.setVisibility(GONE);
						busyIndicator.invalidate();
					}
				});
	}

	private void buildUI()
	{
		LinearLayout.inflate(getContext(), R.layout.lessons_to_stick, this);

		// The baseline ids are read here, so the show2 call at the end of construction finds no
		// change and sends no analytics event.
		settings = new SharedPreferencesSettings(LingoApp.getContext());
		startDictionary = settings.getDictionaryId();
		startLevel = settings.getLevelId();

		rbCards = (RadioButton) findViewById(R.id.rbCards7);
		rbWords = (RadioButton) findViewById(R.id.rbWords7);
		rbPhrases = (RadioButton) findViewById(R.id.rbPhrases7);
		playlists = (AbsListView) findViewById(R.id.playlists7);
		busyIndicator = (ProgressBar) findViewById(R.id.playlistBusy7);

		if(playlists instanceof ExpandableHeightGridView)
			((ExpandableHeightGridView) playlists).setExpanded(true);

		// The event is posted sticky, so EventBus subscribers that register later still receive
		// it.
		if(settings.isUpdating())
			EventBus.getDefault().postSticky(new OnInstallUpdateStart());

		// Cards is checked before setListeners runs, so its listener does not fire here; the
		// single initial load comes from show2 instead.
		rbCards.setChecked(true);
		init();
		setListeners();
		show2();
	}

	private void confirmLevelOrDictionaryChanged()
	{
		// Taking the current settings as the new baseline makes levelOrDictionaryChanged return
		// false until they change again.
		startDictionary = settings.getDictionaryId();
		startLevel = settings.getLevelId();
	}

	private void init()
	{
		// Only a ListView takes the header; it is inflated without a parent and added as not
		// selectable.
		if (playlists instanceof ListView)
		{
			View view = LinearLayout.inflate(getContext(), R.layout.activity_main_list_header, null);
			((ListView) playlists).addHeaderView(view, null, false);
		}
	}

	private boolean levelOrDictionaryChanged()
	{
		return startDictionary != settings.getDictionaryId() || startLevel != settings.getLevelId();
	}

	/**
	 * Sends a Settings event whose action reads "Dictionary changed to " plus the current
	 * dictionary name. The view's context must be an Activity whose application is a LingoApp, or
	 * the casts throw ClassCastException.
	 */
	private void sendLanguageChangedGA()
	{

		// Get tracker.
		Tracker t = ((LingoApp)((Activity) this.getContext()).getApplication()).getTracker(LingoApp.TrackerName.APP_TRACKER);

		// Build and send an Event.
		t.send(new HitBuilders.EventBuilder()
				.setCategory("Settings")
				.setAction(String.format("%s to %s", "Dictionary changed", settings.getDictionaryName()))
				.build());
	}

	private void setCounters(LearnContent content)
	{
		// zip emits once all three counts have arrived and packs them into an array in argument
		// order, that is the counts for marks 1, 2 and 0.
		Observable.zip(
				DBIO.getInstance().getMarkedSlidesCount(content, settings.getDictionaryId(), 1, Controller.getInstance().auth.getUserId()),
				DBIO.getInstance().getMarkedSlidesCount(content, settings.getDictionaryId(), 2, Controller.getInstance().auth.getUserId()),
				DBIO.getInstance().getMarkedSlidesCount(content, settings.getDictionaryId(), 0, Controller.getInstance().auth.getUserId()),
				new Func3<Long, Long, Long, long[]>() {
					@Override
					public long[] call(Long bad, Long good, Long no) {
						Log.d(TAG, "setCounters");
						return new long[]{bad, good, no};
					}
				}
		).observeOn(AndroidSchedulers.mainThread()).subscribe(new DBIO.LogS<long[]>("setCounters") {
			@Override
			public void onNext(long[]count) {
				super.onNext(count);
				//TODO: Realize presentation
			}
		});

	}

	private void setListeners()
	{
		playlists.setOnItemClickListener(new AbsListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, final long id)
			{
				// Every clicked row is cast to PlaylistCategoryItemView; a row whose State is null
				// is only logged.
				final State state = ((PlaylistCategoryItemView) view).getState();

				if (state == null)
					Log.d(TAG, "unknown category");
				else
				{
					// Stored before opening so onActivityResult can route results to the state
					// that began this flow.
					currentState = state;

					// The activity starts only if the state calls back open; the content and the
					// adapter row id, narrowed to int, travel as extras.
					state.open(new State.Callback() {
						@Override
						public void open() {
							Intent intent = new Intent(getContext(), LessonPlaylistsActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("SELECTED_CONTENT", currentContent);
							bundle.putInt("SELECTED_CATEGORY", (int) id);
							intent.putExtras(bundle);
							getContext().startActivity(intent);
						}
					});
				}
			}
		});

		rbCards.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// This callback also runs when the button is unchecked; the isChecked test keeps
				// that from starting a load for the content being left.
				if (isChecked) {
					currentContent = LearnContent.CARDS;
					addPlayLists(currentContent);
				}
			}
		});
		rbWords.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					currentContent = LearnContent.WORDS;
					addPlayLists(currentContent);
				}
			}
		});
		rbPhrases.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					currentContent = LearnContent.PHRASES;
					addPlayLists(currentContent);
				}
			}
		});
	}

	/**
	 * Opens the given activity with the STATISTIC_CATEGORY extra set to statistic.
	 */
	private void startActivity2(Class<? extends BaseActivity> c, boolean statistic)
	{
		Intent intent = new Intent(getContext(), c);
		intent.putExtra("STATISTIC_CATEGORY", statistic);
		getContext().startActivity(intent);
	}

	public void hide()
	{
		setVisibility(GONE);
	}

	/**
	 * Forwards to the most recently tapped category's State; before any tap there is nothing to
	 * forward to.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (currentState != null)
			currentState.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Both ids open NeedToRepeatActivity: i_know passes true for STATISTIC_CATEGORY and
	 * need_to_repeat passes false; other ids are ignored.
	 */
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.i_know:
				startActivity2(NeedToRepeatActivity.class, true);
				break;

			case R.id.need_to_repeat:
				startActivity2(NeedToRepeatActivity.class, false);
				break;
		}
	}

	public void show()
	{
		setVisibility(VISIBLE);
	}

	public void show2()
	{
		// The baseline is updated before the event is sent, so one settings change yields one
		// event; the playlists reload on every call either way.
		if (levelOrDictionaryChanged())
		{
			confirmLevelOrDictionaryChanged();
			sendLanguageChangedGA();
		}
		addPlayLists(currentContent);
	}

	public void update()
	{
		show2();
	}
}
