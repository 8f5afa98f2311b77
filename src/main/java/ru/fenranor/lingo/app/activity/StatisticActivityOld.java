/*
 * Shows a learner's statistics for a chosen period (one lesson, today, this week or all time), and
 * on open sends lesson results that are waiting for upload to the rate service. The radio buttons
 * choose a Period. loadData asks Content for that period's access State; when it is Free it starts
 * LoadDataTask and fetches the rating place, and otherwise it shows a lock that opens the state.
 * LoadDataTask filters LessonsStats rows by user, language and stop time and folds them into the
 * shared Data object, which onPostExecute then writes into the text views. currentStatID and the
 * layout must be set before initUI runs.
 */
package ru.fenranor.lingo.app.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.models.RateStatus;
import ru.fenranor.lingo.app.api.server.RateService;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.LessonsStats;
import ru.fenranor.lingo.app.dao.LessonsStatsDao;
import ru.fenranor.lingo.app.money.Content;
import ru.fenranor.lingo.app.money.Free;
import ru.fenranor.lingo.app.money.State;
import ru.fenranor.lingo.game.activity.GameRatingActivity;
import ru.fenranor.lingo.game.game.GAME_REST;
import ru.fenranor.lingo.game.game.model.Result;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

@Deprecated
public class StatisticActivityOld extends ToolbarActivity {

    /**
     * Intent extra key for the id of the LessonsStats row shown on the lesson tab; when it is
     * absent or 0, that tab is hidden.
     */
    public static final String CURRENT_STAT_ID = "CURRENT_STAT_ID";
    /**
     * Intent extra key read into playlistId, with a default of 0.
     */
    public static final String PLAYLIST_ID     = "PLAYLIST_ID";

    private static final String TAG = StatisticActivityOld.class.toString();
    /**
     * 0 means no single lesson is shown, so initUI hides the lesson tab and starts on today.
     */
    private       long            currentStatID = 0;
    private       RadioGroup      radioGroup;
    private       RadioButton     radioLesson, radioToday, radioWeek, radioTotal;
    private       TextView        textViewBalls, textViewLevel, textViewTime, textViewPlay;
    private       FrameLayout     frameLock;
    private LinearLayout layoutRating;
    private TextView     textViewPlace;
    private       TextView        textViewKnown, textViewRepeat, textViewTrue, textViewFalse, textViewLessons, textViewWords, textViewViewed;
    private       FrameLayout     frameRate, frameRating;
    private       ImageView       imageViewArrow;
    private       LinearLayout    linearLayoutLock2;
    /**
     * The last period chosen by the radio buttons; LoadDataTask reads it on its background thread
     * to pick the bounds.
     */
    private       Period          period        = Period.LESSON;
    /**
     * One object is reused for every load: LoadDataTask overwrites its fields and fillData prints
     * them, so any field a load does not set keeps its earlier value.
     */
    private       Data            data          = new Data();
    /**
     * Access state of the current period, kept so the lock click and onActivityResult both reach
     * the same object.
     */
    private       State           currentState  = null;
    private       int             languageId;
    private       int             playlistId;
    protected     RateService     service;

    /**
     * Holder for the numbers shown on screen; time is in seconds, as time() formats it.
     */
    public static class Data {
        public int balls  = 0;
        public int level  = 0;
        public int time   = 0;
        public int place  = 0;
        public int viewed = 0;
        public int known  = 0;
        public int repeat = 0;
        public int wTrue  = 0;
        public int wFalse = 0;
        public int lessons = 0;
        public int words   = 0;

        /**
         * Copies time, viewed, known and repeat from a row; a null row leaves every field
         * unchanged. Scenario 0 zeroes the right and wrong counts. Any other scenario (the period
         * aggregate uses -1) reuses known as right and repeat as wrong, so known 7 and repeat 3
         * give wTrue 7 and wFalse 3.
         */
        public void fill(LessonsStats stat){
            if(stat != null){
                this.time   = stat.getTime();
                this.viewed = stat.getViewed();
                this.known  = stat.getKnown();
                this.repeat = stat.getRepeat();
                if(stat.getScenario() == 0){
                    this.wTrue = 0;
                    this.wFalse = 0;
                } else {
                    this.wTrue  = stat.getKnown();
                    this.wFalse = stat.getRepeat();
                }
            }
        }
    }

    /**
     * Touches views, so it must run on the main thread; right and wrong are shown as shares of
     * viewed through percent().
     */
    @Deprecated
    private synchronized void fillData(Data data){
        textViewBalls.setText(Utils.numerical(data.balls));
        textViewLevel.setText(Utils.numerical(data.level));
        textViewTime.setText(time(data.time));
        textViewViewed.setText(Utils.numerical(data.viewed));
        textViewKnown.setText(Utils.numerical(data.known));
        textViewRepeat.setText(Utils.numerical(data.repeat));
        textViewTrue.setText(percent(data.wTrue, data.viewed));
        textViewFalse.setText(percent(data.wFalse, data.viewed));
        textViewLessons.setText(Utils.numerical(data.lessons));
        textViewWords.setText(Utils.numerical(data.words));
    }

    /**
     * Looks up every view and wires the listeners. It needs setContentView done and currentStatID
     * already read, because it picks the starting tab from that id and loads data at once.
     */
    private void initUI(){
        radioGroup      = (RadioGroup)  findViewById(R.id.radioGroup);
        radioLesson     = (RadioButton) findViewById(R.id.radioButton1);
        radioToday      = (RadioButton) findViewById(R.id.radioButton2);
        radioWeek       = (RadioButton) findViewById(R.id.radioButton3);
        radioTotal      = (RadioButton) findViewById(R.id.radioButton4);
        textViewBalls   = (TextView) findViewById(R.id.textViewBalls);
        textViewLevel   = (TextView) findViewById(R.id.textViewLevel);
        textViewTime    = (TextView) findViewById(R.id.textViewTime);
        textViewPlay    = (TextView) findViewById(R.id.textViewPlay);
        linearLayoutLock2 = (LinearLayout) findViewById(R.id.linearLayoutLock2);

        // Tapping the rating block opens GameRatingActivity.
        layoutRating = (LinearLayout) findViewById(R.id.layoutRating);
        layoutRating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StatisticActivityOld.this, GameRatingActivity.class);
                StatisticActivityOld.this.startActivity(intent);
            }
        });
        frameLock       = (FrameLayout) findViewById(R.id.frameLock);
        frameLock.setVisibility(View.GONE);
        textViewPlace   = (TextView) findViewById(R.id.textViewPlace);
        textViewViewed  = (TextView) findViewById(R.id.textViewViewed);
        textViewKnown   = (TextView) findViewById(R.id.textViewKnown);
        textViewRepeat  = (TextView) findViewById(R.id.textViewRepeat);
        textViewTrue    = (TextView) findViewById(R.id.textViewTrue);
        textViewFalse   = (TextView) findViewById(R.id.textViewFalse);
        textViewLessons = (TextView) findViewById(R.id.textViewLessons);
        textViewWords   = (TextView) findViewById(R.id.textViewWords);
        frameRate       = (FrameLayout) findViewById(R.id.frameRate);
        frameRating     = (FrameLayout) findViewById(R.id.frameRating);

        frameRate.setVisibility(View.INVISIBLE);
        frameRating.setVisibility(View.INVISIBLE);

        // With no lesson id the lesson tab is removed and today is preselected, so loadData never
        // resolves to LESSON, which needs that id.
        if(currentStatID == 0){
            radioLesson.setVisibility(View.GONE);
            radioToday.setChecked(true);
        } else {
            radioLesson.setChecked(true);
        }

        // Runs only after a button is checked, because loadData maps the checked button to a
        // Period.
        loadData();

        // One shared listener for all four tabs; each click reloads with the newly checked period.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadData();
            }
        };

        radioLesson.setOnClickListener(listener);
        radioToday.setOnClickListener(listener);
        radioWeek.setOnClickListener(listener);
        radioTotal.setOnClickListener(listener);

        imageViewArrow = (ImageView) findViewById(R.id.imageViewArrow);

        textViewPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Maps the checked button to a period; if no button is checked, the previous period stays. It
     * then asks Content whether that period is open and either loads it or shows the lock.
     */
    private void loadData() {

        if(radioLesson.isChecked()){
            period = Period.LESSON;
        } else if(radioToday.isChecked()){
            period = Period.TODAY;
        } else if(radioWeek.isChecked()){
            period = Period.WEEK;
        } else if(radioTotal.isChecked()){
            period = Period.TOTAL;
        }

        currentState = Content.getState(this,period.period);

        if(currentState instanceof Free){
            linearLayoutLock2.setVisibility(View.GONE);
            // SERIAL_EXECUTOR runs queued tasks one at a time in order, so quick tab switches
            // never have two loads writing the shared Data at once.
            new LoadDataTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);


            // The place reads 0 until the server answers; errors and empty results leave it at 0.
            textViewPlace.setText("0");
            // Rating for the current user and dictionary, delivered on the main thread so onNext
            // can set the text.
            GAME_REST.getInstance().user_rating( Controller.getInstance().auth.getUserId()  , settings.getDictionaryId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Result<Integer>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Result<Integer> result) {
                            textViewPlace.setText("0");
                            if ((null != result) && (null != result.data)) {
                                textViewPlace.setText(Integer.toString(result.data.intValue()));
                            }
                        }
                    });
        } else {
            // Locked period: the overlay stays visible and a tap asks the state to open; the
            // callback here does nothing.
            linearLayoutLock2.setVisibility(View.VISIBLE);
            linearLayoutLock2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentState.open(new State.Callback() {
                        @Override
                        public void open() {

                        }
                    });
                }
            });
        }
    }

    /**
     * Builds the figures off the main thread and hands them to fillData on the main thread.
     */
    private class LoadDataTask extends AsyncTask<Void, Void, ru.fenranor.lingo.app.activity.StatisticActivityOld.Data> {

        @Override
        protected void onPreExecute() {

        }

        /**
         * Sums into a long; the caller later casts the total to int for display.
         */
        private long sumBalls(List<LessonsStats> list){
            long sum = 0;
            for (LessonsStats stat: list) {
                sum += stat.getBalls();
            }
            return sum;
        }

        @Override
        protected ru.fenranor.lingo.app.activity.StatisticActivityOld.Data doInBackground(Void... params) {
            Log.d(TAG, "LoadDataTask.doInBackground");

			int _language = settings.getDictionaryId();
			long _user    = Controller.getInstance().auth.getUserId();

			// The bounds are in milliseconds but TimeStop is compared in seconds, hence the
			// division by 1000 in both queries. For TOTAL, the range 0 to Long.MAX_VALUE/1000
			// matches every row.
			long timeStart = period.getStart().getTime();
			long timeEnd   = period.getEnd().getTime();

			// count and list use the same filter, so on non-lesson tabs lessonsCount equals the
			// size of list.
			long lessonsCount = DaoController.getInstance()
											 .getDaoSession()
											 .getLessonsStatsDao()
											 .queryBuilder()
											 .where(LessonsStatsDao.Properties._user.eq(_user),
															LessonsStatsDao.Properties._language.eq(_language),
															LessonsStatsDao.Properties.TimeStop.ge(timeStart / 1000),
															LessonsStatsDao.Properties.TimeStop.le(timeEnd / 1000))
											 .count();

			List<LessonsStats> list = DaoController.getInstance()
												.getDaoSession()
												.getLessonsStatsDao()
												.queryBuilder()
												.where(LessonsStatsDao.Properties._user.eq(_user),
															LessonsStatsDao.Properties._language.eq(_language),
															LessonsStatsDao.Properties.TimeStop.ge(timeStart / 1000),
															LessonsStatsDao.Properties.TimeStop.le(timeEnd / 1000))
												.list();

			long balls = sumBalls(list);

			LessonsStats statByPeriod;
			long knownLength;
			// Lesson tab: count, balls and words come from the single row with currentStatID and
			// replace the period values computed above; lessonsCount becomes that row's finished
			// value.
			if(period == Period.LESSON){
				statByPeriod = DaoController.getInstance()
					.getDaoSession()
					.getLessonsStatsDao()
					.queryBuilder()
					.where(LessonsStatsDao.Properties.Id.eq(currentStatID))
					.unique();
				lessonsCount = statByPeriod.getFinished();
				knownLength = statByPeriod.getKnown();
				balls = statByPeriod.getBalls();
			} else {
				// Other tabs: a fresh row holds the sums of time, viewed, known and repeat over
				// the period. Scenario -1 makes Data.fill copy known and repeat into right and
				// wrong.
				statByPeriod = new LessonsStats();
				statByPeriod.setScenario(-1);
				int time = 0;
				for (LessonsStats stat: list) {
					time += stat.getTime();
				}
				statByPeriod.setTime(time);

				int viewed = 0;
				for (LessonsStats stat: list) {
					viewed += stat.getViewed();
				}
				statByPeriod.setViewed(viewed);
				int known = 0;
				for (LessonsStats stat: list) {
					known += stat.getKnown();
				}
				statByPeriod.setKnown(known);
				int repeat = 0;
				for (LessonsStats stat: list) {
					repeat += stat.getRepeat();
				}
				statByPeriod.setRepeat(repeat);
				//to slides
				knownLength = DBIO.getInstance()._getMarkedSlidesCount(LearnContent.CARDS,_user,_language, 1,
						timeEnd / 1000, null);
			}

			// The level comes from balls summed over the selected period only (the lesson's own on
			// the lesson tab), so it changes from tab to tab.
			int level = LessonsStats.getLevel((int) balls);

			// Writes into the activity's shared Data from the background thread; onPostExecute
			// then displays that same object.
			StatisticActivityOld.this.data.fill(statByPeriod);
			StatisticActivityOld.this.data.lessons = (int) lessonsCount;
			StatisticActivityOld.this.data.balls   = (int) balls;
			StatisticActivityOld.this.data.level   = level;
			StatisticActivityOld.this.data.words   = (int) knownLength;

			return StatisticActivityOld.this.data;
		}

		@Override
		protected void onPostExecute(Data result) {
			// Displays the shared object rather than result; both refer to the same instance.
			StatisticActivityOld.this.fillData(StatisticActivityOld.this.data);
		}
	}

	/**
	 * Rounds a as a share of b to a whole percent, treating a b of 0 as 1. For example, a 3 and b
	 * 8 give 37.5, rounded to "38%".
	 */
	private String percent(int a, int b) {
		return Math.round(((float) a / (b == 0 ? 1 : b)) * 100) + "%";
	}
	
	/**
	 * Formats seconds as mm:ss, or hh:mm:ss once an hour is reached: 125 gives "02:05" and 3725
	 * gives "01:02:05". Hours do not wrap, so 90000 gives "25:00:00".
	 */
	private String time(int a) {
		int seconds = a % 60;
		int minutes = a / 60 % 60;
		int hours	= a / 3600;
		
		return hours == 0 ? String.format("%02d:%02d", minutes, seconds) : String.format("%02d:%02d:%02d", hours, minutes, seconds);
	}

	/**
	 * Forwards every result to the current period's State, once one has been chosen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(currentState != null){
			currentState.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// setContentView must come before initUI, whose view lookups need the layout.
		setContentView(R.layout.activity_statistics);
		Log.e(TAG, "onCreate: " );
		currentStatID = getIntent().getLongExtra(CURRENT_STAT_ID, 0);
		playlistId	  = getIntent().getIntExtra(PLAYLIST_ID, 0);

		initUI();

		languageId = settings.getDictionaryId();
		service = REST.getInstance().rate;

		// When not logged in, the statistics still show but nothing is uploaded.
		if (!Controller.getInstance().auth.isLoggedIn()) {
			return;
		}

		// Stats waiting for upload are flattened into single rows and sent one by one. A row is
		// marked uploaded and saved only in onNext after the server replies, so a failed request
		// leaves its flag unchanged.
		DBIO.getInstance()
			.stat
			.getForUpload()
			.flatMap(new Func1<List<LessonsStats>, Observable<LessonsStats>>() {
				@Override
				public Observable<LessonsStats> call(List<LessonsStats> lessonsStatses) {
					return Observable.from(lessonsStatses);
				}
			})
			.subscribe(new DBIO.DBSubscriber<LessonsStats>("getStatsForUpload") {
				@Override
				public void onNext(final LessonsStats stat) {
					REST.getInstance()
						.rate
						.uploadRate(stat.get_user(), stat.getBalls(), stat.getTimeStop(), stat.hash(), (int)stat.get_language())
						.subscribe(new REST.RESTSubscriber<RateStatus>("uploadRate") {
							@Override
							public void onNext(RateStatus result) {
								stat.setUploaded(1);
								DaoController.getInstance().getDaoSession().getLessonsStatsDao().save(stat);
							}
						});
				}
			});
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		final Animation anim = AnimationUtils.loadAnimation(this, R.anim.mondraj);

		final Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.pulse);

		// post queues each animation on the view's message queue, so it starts after the current
		// resume work has finished.
		imageViewArrow.post(new Runnable() {
			@Override
			public void run() {
				imageViewArrow.startAnimation(anim);
			}
		});

		textViewPlace.post(new Runnable() {
			@Override
			public void run() {
				textViewPlace.startAnimation(anim2);
			}
		});
    }

    /**
     * The screen's tabs, each paired with the server period passed to Content.getState; LESSON
     * uses today's bounds and TODAY's server period. Each ordinal must equal the index given to
     * init, because getStart and getEnd recompute from ordinal(); reordering the constants would
     * swap their bounds.
     */
    enum Period {
        LESSON(0, ru.fenranor.lingo.app.api.server.Period.TODAY),
        TODAY (1, ru.fenranor.lingo.app.api.server.Period.TODAY),
        WEEK  (2, ru.fenranor.lingo.app.api.server.Period.WEEK),
        TOTAL (3, ru.fenranor.lingo.app.api.server.Period.ALL );

        /**
         * The bounds are computed again on each read, so TODAY and WEEK follow the clock past
         * midnight.
         */
        private Date start = new Date(), end = new Date();
        /**
         * Server period; each constructor overwrites this default.
         */
        private ru.fenranor.lingo.app.api.server.Period period = ru.fenranor.lingo.app.api.server.Period.ALL;

        /**
         * Field initializers run before this body, so init sees non-null start and end; that
         * matters for TOTAL, which changes those Dates in place.
         */
        Period(int index, ru.fenranor.lingo.app.api.server.Period _period){
            init(index, this);
            period = _period;
        }

        /**
         * Sets obj's bounds for the given index from the current clock, keeping the milliseconds
         * of now. Cases 0 and 1 are identical: 00:00:00 to 23:59:59 today.
         */
        private static void init(int index, Period obj){
            Calendar calendar = Calendar.getInstance();
            switch (index) {
            case 0: // today

                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                obj.start = calendar.getTime();

                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);

                obj.end = calendar.getTime();
                break;
            case 1: // today
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                obj.start = calendar.getTime();

                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);

                obj.end = calendar.getTime();
                break;
            case 2: // week

                // Moves to Monday of the calendar's current week; the end then falls on the Monday
                // seven days later at 23:59:59.
                calendar.set(Calendar.DAY_OF_WEEK, 2); // monday
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);

                obj.start = calendar.getTime();

                calendar.add(Calendar.DATE, 7);
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);

                obj.end = calendar.getTime();
                break;

            case 3: // total

                // Changes the existing Date objects in place, covering the epoch through
                // Long.MAX_VALUE milliseconds.
                obj.start.setTime(0);
                obj.end.setTime(Long.MAX_VALUE);

                break;
            }

        }

        /**
         * Recomputes the bounds, then returns a copy so callers cannot change the enum's shared
         * Date.
         */
        public Date getStart() {
            init(ordinal(), this);
            return new Date( start.getTime());
        }

        public Date getEnd() {
            init(ordinal(), this);
            return new Date( end.getTime() );
        }
    }

}
