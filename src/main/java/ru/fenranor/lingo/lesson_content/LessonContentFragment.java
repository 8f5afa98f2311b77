/*
 * Runs a sequence of lesson slides, showing each through one of three child content fragments
 * (cards, words or phrases) plus optional keyboard fragments, and reports progress to a Callback.
 * setData must run after the view exists: it builds the slide list for test, brainstorm or
 * ordinary mode, then sets position to -1 and calls onNext to show the first slide. The child
 * fragments call back through the listener methods to reveal answer buttons, keyboards or a list,
 * while onCorrect, onWrong, onNext and onPrev move through the slides and tell the Callback about
 * answers, start and finish. In memorize mode a wrong answer turns the current slide into a
 * flashcard until Next is pressed.
 */
package ru.fenranor.lingo.lesson_content;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO.PlaylistData;
import ru.fenranor.lingo.app.api.DBIO.SlideData;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.content_cards.ContentCardsFragment;
import ru.fenranor.lingo.content_phrases.ContentPhrasesFragment;
import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter;
import ru.fenranor.lingo.content_words.ContentWordsFragment;
import ru.fenranor.lingo.content_words.adapter.ContentWordsAdapter;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.keyboard.KeyboardFragment;
import ru.fenranor.lingo.keyboard_phrase.KeyboardPhraseFragment;
import ru.fenranor.lingo.lesson_content.injection.DaggerLessonContentComponent;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Scenarios;

import static ru.fenranor.lingo.game.helpers.Helper.htmlDecode;
import static ru.fenranor.lingo.game.helpers.Helper.timestamp;
import static ru.fenranor.lingo.model.Hardcode.getBrainstormScenariosSequence;
import static ru.fenranor.lingo.model.Hardcode.getTestScenariosSequence;

public class LessonContentFragment extends BaseFragment<BaseFragment.Listener> implements ContentCardsFragment.Listener, ContentWordsFragment.Listener, ContentPhrasesFragment.Listener, KeyboardFragment.Listener, KeyboardPhraseFragment.Listener {
	/**
	 * Upper bound on slides in a test run; the shuffled test list is cut to this many.
	 */
	public static final int SLIDES_IN_TEST = 50;

	public static final String TAG = "LessonContentFragment";
	private static final String GAME_KEY = "GAME_KEY";
	private ContentCardsFragment cardsFragment;
	private ContentWordsFragment wordsFragment;
	private ContentPhrasesFragment phrasesFragment;
	private KeyboardFragment keyboardFragment;
	private KeyboardPhraseFragment phraseKeyboardFragment;
	private PlaylistData data;
	private View trueFalseContainer;
	private View knowRepeatContainer;
	private TextView tvTrue;
	private TextView tvFalse;
	private View nextContainer;
	/**
	 * Index into data.slides of the slide on screen; setData parks it at -1 so the first onNext
	 * lands on 0.
	 */
	private int position = 0;
	private Callback callback;
	private ListView listView;
	/**
	 * Set only by the memorize scenario; makes a wrong answer replay the same slide as a
	 * flashcard.
	 */
	private boolean showFlashCardOnError = false;
	/**
	 * The slide's scenario before it was switched to flashcards, restored by the next onNext; null
	 * when no swap is pending.
	 */
	private Scenarios oldScenario = null;
	/**
	 * time and ttl debounce answers: time holds the timestamp of the last accepted onCorrect or
	 * onWrong, and a new one is ignored until ttl more has passed.
	 */
	private int time = 0;
	private int ttl = 1;
	private boolean game;
	/**
	 * Scenario passed to setData, forwarded to the cards fragment for every slide it shows.
	 */
	private Scenarios initialScenario = null;


	public static LessonContentFragment newInstance(boolean game) {
		Bundle args = new Bundle();
		args.putBoolean(GAME_KEY, game);
		LessonContentFragment fragment = new LessonContentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void hideHelpButtons() {
		phraseKeyboardFragment.getHelpButton().hide();
		keyboardFragment.getHelpButton().hide();
	}

	/**
	 * Resets the screen for a slide: hides both keyboards and every answer, next and list control,
	 * decodes HTML in the names by writing back into the slide, then shows only the fragment
	 * matching its content. That fragment re-enables the controls it needs through the listener
	 * callbacks.
	 */
	private void showUI(SlideData slide){
		hideFragment(keyboardFragment);
		hideFragment(phraseKeyboardFragment);

		trueFalseContainer.setVisibility(View.GONE);
		knowRepeatContainer.setVisibility(View.GONE);
		nextContainer.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);

		slide.dict_name = htmlDecode(slide.dict_name);
		slide.ui_name = htmlDecode(slide.ui_name);

		switch (slide.content){
			case CARDS:
				showFragment(cardsFragment);
				hideFragment(wordsFragment);
				hideFragment(phrasesFragment);
				cardsFragment.show(slide, initialScenario);
				break;
			case WORDS:
				showFragment(wordsFragment);
				hideFragment(cardsFragment);
				hideFragment(phrasesFragment);
				wordsFragment.show(slide);
				break;
			case PHRASES:
				showFragment(phrasesFragment);
				hideFragment(wordsFragment);
				hideFragment(cardsFragment);
				phrasesFragment.show(slide);
				break;
		}
	}

	/**
	 * Throws while position is -1 or past the end, for example before setData has run.
	 */
	public SlideData current() {
		return data.slides.get(position);
	}

	@Override
	protected int getContentResId() {
		return R.layout.fragment_lesson_content;
	}

	public int getCount() {
		return data.slides.size();
	}

	@Override
	protected boolean getEventBusNeeded() {
		return false;
	}

	/**
	 * Returns null past the end but does not guard negative positions.
	 */
	public SlideData getSlide(int position) {
		return position >= data.slides.size() ? null : data.slides.get(position);
	}

	/**
	 * A position at or past the end reports finish and leaves position unchanged; unlike onPrev
	 * there is no check for negative values.
	 */
	public void goTo(int position) {
		if (position >= data.slides.size()) {
			if (callback != null)
				callback.finish();
		} else {
			this.position = position;
			showUI(data.slides.get(position));

			if (callback != null)
				callback.next(this.position);
		}
	}

	@Override
	protected void inject(AppComponent appComponent) {
		DaggerLessonContentComponent.builder()
				.appComponent(appComponent)
				.build()
				.inject(this);
	}

	@Override
	public void onCorrect() {
		// Drops an answer arriving within ttl of the last accepted one: with ttl 1 and the last
		// answer at 100, a tap at 100 is ignored (101 > 100) and one at 101 goes through.
		if (time + ttl > timestamp()) return;
		time = timestamp();
		if (null != callback)
			callback.truth(position);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		game = getArguments().getBoolean(GAME_KEY);
		// On first creation all five children are added hidden and committed at once so showUI can
		// toggle them straight away; after recreation the fragment manager has restored them, so
		// they are looked up by the same tags instead of being added twice.
		if (savedInstanceState == null) {
			cardsFragment = ContentCardsFragment.newInstance(game);
			wordsFragment = ContentWordsFragment.newInstance(game);
			phrasesFragment = ContentPhrasesFragment.newInstance(game);
			keyboardFragment = KeyboardFragment.newInstance();
			phraseKeyboardFragment = KeyboardPhraseFragment.newInstance();
			getChildFragmentManager().beginTransaction()
					.add(R.id.lesson_content_container, cardsFragment, ContentCardsFragment.TAG)
					.add(R.id.lesson_content_container, wordsFragment, ContentWordsFragment.TAG)
					.add(R.id.lesson_content_container, phrasesFragment, ContentPhrasesFragment.TAG)
					.add(R.id.lesson_content_keyboard_container, keyboardFragment, "KeyboardFragment")
					.add(R.id.lesson_content_keyboard_phrase_container, phraseKeyboardFragment, "KeyboardPhraseFragment")
					.hide(cardsFragment)
					.hide(wordsFragment)
					.hide(phrasesFragment)
					.hide(keyboardFragment)
					.hide(phraseKeyboardFragment)
					.commitNowAllowingStateLoss();
		} else {
			cardsFragment = (ContentCardsFragment) getChildFragmentManager().findFragmentByTag(
					ContentCardsFragment.TAG);
			wordsFragment = (ContentWordsFragment) getChildFragmentManager().findFragmentByTag(
					ContentWordsFragment.TAG);
			phrasesFragment = (ContentPhrasesFragment) getChildFragmentManager().findFragmentByTag(
					ContentPhrasesFragment.TAG);
			keyboardFragment = (KeyboardFragment) getChildFragmentManager().findFragmentByTag(
					"KeyboardFragment");
			phraseKeyboardFragment = (KeyboardPhraseFragment) getChildFragmentManager().findFragmentByTag(
					"KeyboardPhraseFragment");
		}
	}

	@Override
	public void onNext() {
		// A pending flashcard swap is undone first: the slide gets its old scenario back and is
		// shown again without advancing, so the learner retries it in its original form.
		if(showFlashCardOnError && oldScenario != null){
			current().scenario = oldScenario;
			oldScenario = null;
			showUI(data.slides.get(position));
			return;
		}

		// Advances before checking, so from the last slide position becomes equal to the size and
		// the Callback gets finish.
		if (++position >= data.slides.size()) {
			if (null != callback)
				callback.finish();
		} else {
			showUI(data.slides.get(position));
			if (null != callback)
				callback.next(position);
		}
	}

	@Override
	public void onPrev() {
		// Stepping back from the first slide clamps position to 0 and reports start without
		// redrawing; the size check covers a position left past the end by onNext.
		--position;
		if (position < 0) {
			position = 0;
			if (null != callback)
				callback.start();
		} else if (position >= data.slides.size()) {
			if (null != callback)
				callback.finish();
		} else
			showUI(data.slides.get(position));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		trueFalseContainer = view.findViewById(R.id.layoutTrueFalse);
		knowRepeatContainer = view.findViewById(R.id.layoutKnowRepeat);
		nextContainer = view.findViewById(R.id.lesson_content_next_container);
		listView = view.findViewById(R.id.listView);
		tvTrue = view.findViewById(R.id.tvTrue);
		tvFalse = view.findViewById(R.id.tvFalse);

		// Both button pairs route to the same answer handlers, so the debounce applies across
		// them; child fragments may replace the true and false listeners through
		// setTrueBtnListener and setFalseBtnListener.
		tvTrue.setOnClickListener(v -> onCorrect());
		tvFalse.setOnClickListener(v -> onWrong());
		view.findViewById(R.id.tvNext).setOnClickListener(v -> onNext());
		view.findViewById(R.id.tvIKnow).setOnClickListener(v -> onCorrect());
		view.findViewById(R.id.tvNeedToRepeat).setOnClickListener(v -> onWrong());
	}

	@Override
	public void onWrong() {
		if (time + ttl > timestamp()) return;
		time = timestamp();
		if (null != callback)
			callback.wrong(position);

		// The scenario is saved only once, so repeated wrong answers on one slide keep the
		// original for onNext to restore rather than FLASHCARDS.
		if (showFlashCardOnError) {
			if (oldScenario == null)
				oldScenario = current().scenario;
			current().scenario = Scenarios.FLASHCARDS;
			showUI(data.slides.get(position));
		}
	}

	@Override
	public void setAdapter(ContentPhrasesAdapter adapter) {
		listView.setVisibility(View.VISIBLE);
		listView.setAdapter(adapter);
	}

	@Override
	public void setAdapter(ContentWordsAdapter adapter) {
		listView.setVisibility(View.VISIBLE);
		listView.setAdapter(adapter);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void setData(LearnContent dataSource, Scenarios startFrom, PlaylistData data, int slideNumber) {
		setData(dataSource, startFrom, data, slideNumber, 1);
	}

	public void setData(LearnContent dataSource, Scenarios startFrom, PlaylistData data, int slideNumber, int sorting) {
		initialScenario = startFrom;
		// In game mode help buttons are hidden once the user's level reaches the help_block_level
		// config value, with 999 as the fallback passed to getInt.
		if(game) {
			if (GameController.getInstance().getUser() != null && GameController.getInstance().getUser().getLevel() >= GameController.getInstance().getConfig().getInt("help_block_level", 999))
				hideHelpButtons();
		}
		if (startFrom != null && startFrom.equals(Scenarios.TEST)) {
			hideHelpButtons();
			// Test mode copies every slide once per scenario of the test sequence, shuffles them
			// and keeps at most SLIDES_IN_TEST; 20 slides and 3 scenarios give 60 copies cut to
			// 50. The passed PlaylistData is changed in place.
			List<SlideData> slides = new ArrayList<>();
			Scenarios[] scenarios = getTestScenariosSequence(dataSource);
			for (Scenarios scenario : scenarios) {
				for (SlideData slide : data.slides) {
					SlideData sd = new SlideData(slide);
					sd.setContent(dataSource);
					sd.setScenario(scenario);
					slides.add(sd);
				}
			}
			Collections.shuffle(slides);
			data.slides = slides.size() > SLIDES_IN_TEST ? slides.subList(0, SLIDES_IN_TEST) : slides;
			this.data = data;
		} else if (startFrom != null && startFrom.equals(Scenarios.BRAINSTORM)) {
			hideHelpButtons();
			// Takes the four slides of module slideNumber (counted from 1), wrapping around: with
			// 10 slides and slideNumber 3 these are indices 8, 9, 0 and 1. An empty slide list
			// makes the modulo throw.
			List<SlideData> brainstormSlides = new ArrayList<>(4);
			for (int i = 0; i < 4; i++)
				brainstormSlides.add(data.slides.get(((slideNumber - 1) * 4 + i) % data.slides.size()));
			// Each of the four chosen slides is copied once per brainstorm scenario, grouped by
			// scenario and left unshuffled.
			List<SlideData> slides = new ArrayList<>();
			Scenarios[] scenarios = getBrainstormScenariosSequence(dataSource);
			for (Scenarios scenario : scenarios) {
				for (SlideData slide : brainstormSlides) {
					SlideData sd = new SlideData(slide);
					sd.setContent(dataSource);
					sd.setScenario(scenario);
					slides.add(sd);
				}
			}
			data.slides = slides;
			this.data = data;
		} else {
			// Ordinary mode edits the original slides in place; memorize keeps each slide's own
			// scenario and enables the flashcard replay instead.
			for (SlideData slide : data.slides) {
				slide.setContent(dataSource);
				if (startFrom != null) {
					if (!startFrom.equals(Scenarios.MEMORIZE))
						slide.setScenario(startFrom);
				}
			}
			this.data = data;
			if (startFrom != null)
				if (startFrom.equals(Scenarios.MEMORIZE))
					showFlashCardOnError = true;

			// Sorting 1 shuffles, 2 orders ascending by the slide field, and any other value keeps
			// the given order.
			switch (sorting) {
				case 1:
					Collections.shuffle(this.data.slides);
					break;
				case 2:
					Collections.sort(this.data.slides, (o1, o2) -> Long.compare(o1.slide, o2.slide));
					break;
			}
		}
		// Starting from -1 lets onNext show slide 0 and send next(0); an empty list goes straight
		// to finish.
		position = -1;
		onNext();
	}

	@Override
	public void setFalseBtnListener(View.OnClickListener listener) {
		tvFalse.setOnClickListener(listener);
	}

	@Override
	public void setTrueBtnListener(View.OnClickListener listener) {
		tvTrue.setOnClickListener(listener);
	}

	@Override
	public void showKeyboard(String answer) {
		showFragment(keyboardFragment);
		keyboardFragment.setText(answer);
	}

	@Override
	public void showKnowRepeatContainer() {
		knowRepeatContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void showNextBtn() {
		nextContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void showPhraseKeyboard(String answer) {
		showFragment(phraseKeyboardFragment);
		phraseKeyboardFragment.setText(answer);
	}

	@Override
	public void showTrueFalseContainer() {
		trueFalseContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Receives indices into the current slide list: next for each newly shown slide, truth and
	 * wrong for accepted answers, start when stepping back before the first slide and finish after
	 * the last.
	 */
	public interface Callback {

		void next(int slideNumber);

		void start();

		void truth(int slideNumber);

		void wrong(int slideNumber);

		void finish();

	}

}
