/*
 * Runs one lesson: onCreate checks the intent arguments and wires the answer callbacks, and
 * loadData fills LessonScenarioView with the playlist's slides and starts the clock. Each right or
 * wrong answer stores the slide with its mark in lessonResult, keyed so a repeated slide keeps
 * only its latest state. When the view reports the end, or a TEST lesson's time limit runs out,
 * the marks are written to the database. endLesson then builds a Statistic from database counts
 * and opens StatisticActivity. playlistData, startTime and the scheduled service are shared by
 * these paths, and endLesson does nothing until the slides have loaded.
 */
package ru.fenranor.lingo.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Marks;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.api.DBIO.DBSubscriber;
import ru.fenranor.lingo.app.api.DBIO.LogS;
import ru.fenranor.lingo.app.api.DBIO.PlaylistData;
import ru.fenranor.lingo.app.api.DBIO.SlideData;
import ru.fenranor.lingo.app.helpers.ArgsBuilder;
import ru.fenranor.lingo.app.helpers.NFHelper;
import ru.fenranor.lingo.app.views.BlueClock;
import ru.fenranor.lingo.app.views.LessonScenarioView;
import ru.fenranor.lingo.app.views.NPProgressBar;
import ru.fenranor.lingo.app.views.TruthIndicatorView;
import ru.fenranor.lingo.game.dialog.ReportMistakeDialog;
import ru.fenranor.lingo.game.helpers.Helper;
import ru.fenranor.lingo.common.UtilsKt;
import ru.fenranor.lingo.game.helpers.ICommand;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;

public class LessonActivity extends ToolbarActivity {

	public static final int CARD_ID = 1;
	public static final int TYPE = 2;
	private static final String TAG = LessonActivity.class.toString();

	@SuppressWarnings("serial")
	public static class Statistic implements Serializable {
		public LearnContent content;
		public Scenarios scenario;
		public int module;
		public long playlist;
		public int slidesInLesson;
		public int totalInLesson;
		public GradesEnum grade;
		public int known = 0;
		public int needToRepeat = 0;
		public int score = 0;
		public int time = 0;
		public float percent;
		public int viewed;
		public int finished = 0;

		public Statistic(LearnContent _content, Scenarios _scenario, int _module, long _playlist, LessonResult result, int _totalInLesson, int _slidesInLesson, float percent, int time) {
			this.content = _content;
			this.scenario = _scenario;
			this.module = _module;
			this.playlist = _playlist;
			this.slidesInLesson = _slidesInLesson;
			this.totalInLesson = _totalInLesson;
			this.percent = percent;
			this.time = time;

			// Each stored slide counts once, and slides with neither mark add nothing, so viewed
			// counts only marked slides.
			for (SlideData slideData : result.getResult()) {
				if (slideData.mark.equals(Marks.I_KNOW))
					this.known++;
				if (slideData.mark.equals(Marks.NEED_TO_REPEAT))
					this.needToRepeat++;
				addScore(slideData);
			}
			viewed = known + needToRepeat;
			grade = calcGrade();
		}

		/**
		 * Adds 10 points per I_KNOW slide, judged by the slide's own scenario, and flashcard
		 * slides never score; three known TEST slides give 30.
		 */
		private void addScore(SlideData sd) {
			switch (sd.scenario) {
			case FLASHCARDS:
			case CLOSED_FLASHCARDS:
				break;
			default:
				if (sd.mark.equals(Marks.I_KNOW))
					score += 10;
				break;
			}
		}

		/**
		 * Grades by the share of known slides in totalInLesson: 9 known of 10 gives 0.9, which
		 * clears 0.86 but not 0.91, so B_PLUS. With totalInLesson 0 the float division gives NaN
		 * for 0 known, which fails every test and yields F, or Infinity otherwise, which yields
		 * A_PLUS.
		 */
		private GradesEnum calcGrade() {
			float db = ((float) known) / ((float) totalInLesson);
			if (db >= 1f)
				return GradesEnum.A_PLUS;
			if (db >= 0.91f)
				return GradesEnum.A;
			if (db >= 0.86f)
				return GradesEnum.B_PLUS;
			if (db >= 0.81f)
				return GradesEnum.B;
			if (db >= 0.71f)
				return GradesEnum.C;
			if (db >= 0.61f)
				return GradesEnum.D;
			return GradesEnum.F;
		}
	}

	/**
	 * Holds the latest marked state of each answered slide; writeToDatabase saves it and Statistic
	 * counts it.
	 */
	private class LessonResult {

		private transient Map<String, SlideData> result = new HashMap<String, SlideData>();

		/**
		 * Joins scenario and slide number, so the same slide answered twice in one scenario
		 * replaces its earlier entry instead of adding a second.
		 */
		private String getKey(SlideData slideData) {
			return String.format("%s_%d", slideData.scenario.toString(), slideData.slide);
		}

		public void add(SlideData slide) {
			result.put(getKey(slide), slide);
		}

		public List<SlideData> getResult() {
			return new ArrayList<SlideData>(result.values());
		}

		/**
		 * Sends every collected slide to DBIO through flatMap and calls next from onCompleted,
		 * after all the writes have finished.
		 */
		public void writeToDatabase(final ICommand<Void> next) {
			Observable.from(result.values()).flatMap(new Func1<SlideData, Observable<SlideData>>() {
				@Override
				public Observable<SlideData> call(SlideData sd) {
					return DBIO.getInstance().slide.mark(Controller.getInstance().getUser(), sd);

				}
			}).subscribe(new LogS<SlideData>("writeToDatabase") {
				@Override
				public void onCompleted() {
					super.onCompleted();
					next.execute(null);
				}
			});
		}
	}

	private LessonResult lessonResult = new LessonResult();

	private void endLesson() {

		// Elapsed seconds since startTime, which loadData sets when the slides arrive.
		final int time = (int) (System.currentTimeMillis() / 1000 - ((long) startTime));
		// playlistData is set in the same step as startTime, so until the slides load this method,
		// and with it the back button, does nothing.
		if (playlistData != null) {
			// Pairs the total slide count for this content and dictionary language with the number
			// of slides the user has marked I_KNOW.
			Observable.zip(DBIO.getInstance()._getSlidesCount(content, playlistData.dict_language), DBIO.getInstance().slide
					.getMarkedSlidesCount(Controller.getInstance().getUser(), content, Marks.I_KNOW), new Func2<Integer, Integer, Statistic>() {
						@Override
						public Statistic call(Integer count, Integer progress) {
							int totalInLesson = viewScenario.getCount();
							float percent = 0;
							if (count == 0) {
								percent = 0;
							} else if (scenarios.equals(Scenarios.BRAINSTORM)) {
								// Brainstorm percent: with count 20 and progress 14, total is 16,
								// marked is 6 and good_answers is 20 - 12 = 8, so percent is 50;
								// good_answers is floored at zero.
								int total = count - 4;
								totalInLesson -= 4;
								int marked = count - progress;
								int good_answers = count - marked * 2;
								if (good_answers < 0)
									good_answers = 0;
								percent = ((float) good_answers) / ((float) total) * 100f;
							} else {
								// Otherwise the share of known slides: 15 of 20 gives 75.
								percent = ((float) progress) / ((float) count) * 100f;
							}
							return new Statistic(content, scenarios, brainstorm_module, playlistId, lessonResult, totalInLesson, viewScenario.getSlidesInLesson(), percent,
									time);
						}
					}).subscribe(new DBSubscriber<Statistic>("endLesson") {
				@Override
				public void onNext(Statistic stat) {
					Intent intent = new Intent(LessonActivity.this, StatisticActivity.class);
					Bundle b = new Bundle();
					b.putSerializable("statistic", stat);
					intent.putExtras(b);
					startActivity(intent);
					// Closes the lesson, so going back from the statistics screen does not return
					// to it.
					finish();
				}
			});

			// Cancels a pending TEST time limit so it cannot end the lesson a second time.
			if (service != null)
				service.shutdownNow();
		}
	}

	/**
	 * Only TEST lessons get a limit. When it runs out, the marks are written and then endLesson
	 * runs, off the main thread.
	 */
	private void initTimeLimitForTest() {
		if (scenarios.getI() != Scenarios.TEST.getI())
			return;

		// a test allows 6.25 seconds per slide
		long delay = 6250l * ((long) viewScenario.getCount());

		// The clock counts down to the same deadline the scheduled task uses.
		bc.startTimerInTest(System.currentTimeMillis() + delay);

		// Kept in service so endLesson and onDestroy can cancel the pending task.
		service = Executors.newScheduledThreadPool(1);

		service.schedule(new Callable<Object>() {
			@Override
			public Object call() throws Exception {
				lessonResult.writeToDatabase(new ICommand<Void>() {
					@Override
					public void execute(Void data) {
						endLesson();
					}
				});
				return null;
			}
		}, delay, TimeUnit.MILLISECONDS);
	}

	/**
	 * Null until loadData's first result; endLesson uses it both as a guard and for the dictionary
	 * language.
	 */
	private DBIO.PlaylistData playlistData;
	private LearnContent content;

	private Scenarios scenarios;
	private long playlistId;
	private int brainstorm_module;

	/**
	 * Created only for TEST lessons and null otherwise, hence the null checks before every
	 * shutdown.
	 */
	private ScheduledExecutorService service;

	private void loadData() {
		// Results arrive on the main thread, so onNext can update the views directly.
		DBIO.getInstance().slide.list(content, playlistId, settings.getDictionaryId(), settings.getUILanguageId()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DBSubscriber<PlaylistData>("getCardSlides") {
					@Override
					public void onNext(PlaylistData pd) {
						Log.i(TAG, "mod" + "N" + " onNext: " + pd.slides.size());
						LessonActivity.this.playlistData = pd;
						viewScenario.setData(content, scenarios, pd, brainstorm_module);
						// Replaces the placeholder maximum of 100 set in onCreate with the real
						// slide count, so the positions reported by next match the bar.
						viewProgress.setMax(viewScenario.getCount());
						// lesson start time in seconds
						startTime = (int) (System.currentTimeMillis() / 1000);

						// TEST lessons get the countdown from initTimeLimitForTest instead of the
						// plain running clock.
						if (scenarios.getI() != Scenarios.TEST.getI())
							bc.startTimer();

						initTimeLimitForTest();
					}
				});
	}

	/**
	 * The caller must be a FragmentActivity for the cast. The extras are built with ArgsBuilder,
	 * and onCreate reads them back with it.
	 */
	public static void start(Activity activity, LearnContent content, Scenarios scenario, long playlistId, int brainstormModule) {
		// The lesson opens only if checkLanguage passes.
		if (UtilsKt.checkLanguage((FragmentActivity) activity, content)) {
			Intent intent = new Intent(activity, LessonActivity.class);
			intent.putExtras(ArgsBuilder.create().put(content).put(scenario).putPlaylist(playlistId).putBrainstorm(brainstormModule).bundle());
			activity.startActivity(intent);
		}
	}

	private BlueClock bc;
	/**
	 * Epoch seconds when the slides loaded; 0 before that.
	 */
	private int startTime = 0;
	private LessonScenarioView viewScenario;
	private TruthIndicatorView viewTruthIndicator;
	private NPProgressBar viewProgress;

	/**
	 * super is not called, so back never closes the activity directly; the lesson is left only
	 * through endLesson's switch to the statistics screen.
	 */
	@Override
	public void onBackPressed() {
		// Back ends the lesson and shows statistics. Only the finish callback and the test time
		// limit write the marks to the database first.
		endLesson();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ru.fenranor.lingo.R.layout.activity_lesson);

		Log.e(TAG, "onCreate: ");

		viewScenario = (LessonScenarioView) findViewById(ru.fenranor.lingo.R.id.viewScenario);
		viewScenario.initMap(false);

		viewProgress = (NPProgressBar) findViewById(ru.fenranor.lingo.R.id.viewProgress);
		viewTruthIndicator = (TruthIndicatorView) findViewById(ru.fenranor.lingo.R.id.viewTruthIndicator);

		bc = (BlueClock) findViewById(ru.fenranor.lingo.R.id.blueClock2);

		viewProgress.setMax(100);
		viewProgress.setProgress(0);

		final Bundle params = getIntent().getExtras();
		// With missing or invalid extras the activity finishes before any callback is wired or any
		// data is loaded.
		if (params == null) {
			Log.w(TAG, "params is null");
			finish();
		} else {
			ArgsBuilder args = ArgsBuilder.from(params);
			content = args.getContent();
			scenarios = args.getScenario();
			playlistId = args.getPlaylist();
			brainstorm_module = args.getBrainstorm();

			// playlistId must be positive, and a BRAINSTORM lesson also needs a non-negative
			// module.
			if (content == null || scenarios == null || playlistId <= 0 || (scenarios.equals(Scenarios.BRAINSTORM) && brainstorm_module < 0)) {
				Log.w(TAG, "wrong start params");
				finish();
			} else {

				viewTruthIndicator.setLessonView(viewScenario);
				// When the indicator animation ends, only a right answer moves on; after a wrong
				// one the user stays on the current slide.
				viewTruthIndicator.setAfter(new ICommand<Boolean>() {
					@Override
					public void execute(Boolean right) {
						if (right)
							viewScenario.next();
					}
				});
				viewScenario.setCallback(new LessonScenarioView.Callback() {

					@Override
					public void truth(int position) {
						SlideData sd = viewScenario.getSlide(position);
						// FLASHCARDS answers are neither recorded nor moved on here. A slide
						// already marked NEED_TO_REPEAT keeps that mark, so a later right answer
						// does not raise it.
						if (sd != null && !scenarios.equals(Scenarios.FLASHCARDS)) {
							if (sd.mark != Marks.NEED_TO_REPEAT)
								sd.mark = Marks.I_KNOW;
							lessonResult.add(sd);
							if (!scenarios.equals(Scenarios.FLASHCARDS)) {
								// CLOSED_FLASHCARDS move on at once; other scenarios show the 1400
								// ms indicator and move on through the setAfter callback.
								if (!scenarios.equals(Scenarios.CLOSED_FLASHCARDS))
									viewTruthIndicator.animate(true, 1400);
								else
									viewScenario.next();
							} else {
								viewScenario.next();
							}
						}
					}

					@Override
					public void wrong(int position) {
						int pos = position;
						if (scenarios.equals(Scenarios.BRAINSTORM)) {
							// A wrong BRAINSTORM answer rewinds to the start of its group of four,
							// so position 7 goes to 4; the mark still goes to the slide at the
							// original position.
							pos = 4 * (pos / 4);
							viewScenario.goTo(pos);
						}
						SlideData sd = viewScenario.getSlide(position);
						if (sd != null && !scenarios.equals(Scenarios.FLASHCARDS)) {
							// A wrong answer replaces any earlier mark for this slide.
							sd.mark = Marks.NEED_TO_REPEAT;
							lessonResult.add(sd);
							if (!scenarios.equals(Scenarios.FLASHCARDS)) {
								if (!scenarios.equals(Scenarios.CLOSED_FLASHCARDS))
									viewTruthIndicator.animate(false, 1400);
								else
									viewScenario.next();
							} else {
								viewScenario.next();
							}
						}
					}

					@Override
					public void next(int position) {
						viewProgress.setProgress(position);
					}

					@Override
					public void finish() {
						// The marks are saved before endLesson reads its counts, so those counts
						// include this lesson's answers.
						lessonResult.writeToDatabase(new ICommand<Void>() {
							@Override
							public void execute(Void data) {
								endLesson();
							}
						});
					}

					@Override
					public void start() {
					}
				});


				loadData();
			}
		}
	}
	@Override
	protected void onDestroy() {
		// Stops a pending time limit so it cannot write marks or open statistics after the
		// activity is gone.
		if (service != null)
			service.shutdownNow();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		dots.setVisibility(View.GONE);
		BlueClock bc = (BlueClock) findViewById(ru.fenranor.lingo.R.id.blueClock2);
		bc.setVisibility(View.VISIBLE);
		mw.setVisibility(View.VISIBLE);

		mw.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Report input for the dialog: key 1 holds the playlist id and key 2 the content
				// id, both as long values.
				Map input = new HashMap<>();
				input.put(1, playlistId);
				input.put(2, (long) content.getI());
				NFHelper.showDialog(new ReportMistakeDialog(LessonActivity.this, input));
			}
		});

	}
}
