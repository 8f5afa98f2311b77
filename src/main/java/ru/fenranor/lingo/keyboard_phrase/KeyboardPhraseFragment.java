/*
 * Screen for building a phrase from word keys: ListWithButtonsAdapter fills flowKeys,
 * ListAnswerAdapter fills flowAnswer, and the two HintAdapters fill flowAnswerHint and flowHeight.
 * Each adapter change rebuilds its flex layout through a DataSetObserver registered in
 * onViewCreated. setText resets every area for a new phrase and must follow onViewCreated. The
 * help button runs a three-second countdown through helpRunnable, then shows the hint and trims
 * wrong answer words. Presenter results are passed on to the host Listener, and a wrong answer
 * first empties the answer row.
 */
package ru.fenranor.lingo.keyboard_phrase;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.HelpButton;
import ru.fenranor.lingo.common.view.KeyBackSpace;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.keyboard_phrase.adapter.HintAdapter;
import ru.fenranor.lingo.keyboard_phrase.adapter.ListAnswerAdapter;
import ru.fenranor.lingo.keyboard_phrase.adapter.ListWithButtonsAdapter;
import ru.fenranor.lingo.keyboard_phrase.injection.DaggerKeyboardPhraseComponent;
import ru.fenranor.lingo.keyboard_phrase.injection.KeyboardPhraseModule;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;

public class KeyboardPhraseFragment extends BaseFragment<KeyboardPhraseFragment.Listener> implements ListAnswerAdapter.Listener, ListWithButtonsAdapter.Listener, KeyboardPhrasePresenter.View {

    public final static String TAG = "KeyboardPhraseFragment";

    @Inject
    ListAnswerAdapter answerAdapter;

    private FlexboxLayout flowAnswer;

    private FlexboxLayout flowAnswerHint;


    @Inject
    ListWithButtonsAdapter adapter;

    @Inject
    @Named("hint_adapter")
    HintAdapter hintAdapter;

    @Inject
    @Named("height_adapter")
    HintAdapter heightAdapter;

    private FlexboxLayout flowKeys;

    private FlexboxLayout flowHeight;

    /**
     * Phrase from the last setText; helpRunnable rebuilds the hint from it, so setText must run
     * before help is pressed.
     */
    private String text;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_keyboard_phrase;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent component) {
        DaggerKeyboardPhraseComponent.builder()
                .appComponent(component)
                .keyboardPhraseModule(new KeyboardPhraseModule(getContext()))
                .build()
                .inject(this);
    }

    @Inject
    Handler helpHandler;

    @Inject
    KeyboardPhrasePresenter presenter;

    /**
     * Seconds in the help countdown; each help press resets helpTimeCount to this value and
     * helpRunnable counts it down.
     */
    private final static int MAX_HELP_TIME_COUNT = 3;

    private int helpTimeCount;

    /**
     * Runs once per second on helpHandler. With a start of 3 it blanks the background, shows 3, 2
     * and 1 on successive ticks, and on the fourth run (count 0) restores the button and shows the
     * hint.
     */
    private Runnable helpRunnable = new Runnable() {
        @Override
        public void run() {
            if (helpTimeCount>0) {
                if (helpTimeCount == MAX_HELP_TIME_COUNT) {
                    helpButton.setEmptyBackground();
                }
                helpButton.setDescTime(helpTimeCount--);
                helpHandler.postDelayed(this, 1000);
            } else {
                helpButton.clearDescTime();
                helpButton.setHelpBackground();
                hintAdapter.replaceItems(text);
                flowAnswerHint.removeAllViews();
                List<String> listAnswerHints = hintAdapter.getItems();
                List<String> listAnswers = answerAdapter.getItems();
                int count;
                // At the first index where the answer word differs from the hint word, calls
                // back() once for each word from that index to the end. For example, answers [I,
                // am, home] against hints [I, was, home] differ at i=1, so count=2 and back() runs
                // twice. The hint list must be at least as long as the answer list, or get(i)
                // throws.
                for (int i = 0; i < listAnswers.size(); i++) {
                    if(!listAnswers.get(i).equals(listAnswerHints.get(i))){
                        count = listAnswers.size() - i;
                        for (int j = 0; j < count; j++) {
                            answerAdapter.back();
                        }
                    }
                }
                // Rebuilt by hand because hintAdapter has no observer registered here.
                for (int i = 0, j = hintAdapter.getCount(); i < j; i++) {
                    flowAnswerHint.addView(hintAdapter.getView(i, null, flowAnswerHint));
                }
            }
        }
    };

    @Override
    protected boolean contextListener() {
        return false;
    }

    private HelpButton helpButton;

    public HelpButton getHelpButton() { return helpButton; }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before the views are looked up; onDestroyView detaches it again.
        presenter.attach(this);
        flowAnswer = view.findViewById(R.id.flowAnswer);
        flowAnswerHint = view.findViewById(R.id.flowAnswerHint);
        flowKeys = view.findViewById(R.id.flowKeys);
        flowHeight = view.findViewById(R.id.flowHeight);
        helpButton = view.findViewById(R.id.buttonHelp3);
        KeyBackSpace keyBackSpace = view.findViewById(R.id.keyBackspace);
        // Backspace removes answer words through the adapter, and the answer observer then redraws
        // flowAnswer.
        keyBackSpace.setListener(baseKey -> answerAdapter.back());
        adapter.attach(this);
        answerAdapter.attach(this);
        // Every change rebuilds all key views from scratch rather than updating single items.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                flowKeys.removeAllViews();
                for (int i = 0, j = adapter.getCount(); i < j; i++) {
                    flowKeys.addView(adapter.getView(i, null, flowKeys));
                }
                flowKeys.requestLayout();
            }
        });
        answerAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                flowAnswer.removeAllViews();
                for (int i = 0, j = answerAdapter.getCount(); i < j; i++) {
                    flowAnswer.addView(answerAdapter.getView(i, null, flowAnswer));
                }
            }
        });
        // If the premium check returns true, the subscription screen opens and no help is given.
        helpButton.setOnClickListener(v -> {
            if (MoneyEngine.getInstance().gamePremiumCheck(LearnContent.CARDS)) {
                startActivity(new Intent(getContext(), PremiumSubscriptionsActivity.class));
                return;
            }
            helpButton.setEnabled(false);
            // Re-enabled after 3.5 s, just after the 3 s countdown ends, so a second press cannot
            // restart the countdown midway.
            helpButton.postDelayed(() -> helpButton.setEnabled(true), 3500);
            helpTimeCount = MAX_HELP_TIME_COUNT;
            helpHandler.post(helpRunnable);
        });
    }

    @Override
    public void onCorrect() {
        getListener().onCorrect();
    }

    @Override
    public void onWrong() {
        // Removes answer words one by one until the row is empty, then reports the wrong answer to
        // the host.
        while (answerAdapter.getCount() > 0) {
            answerAdapter.back();
        }
        getListener().onWrong();
    }

    @Override
    public void onDestroyView() {
        // Pending countdown ticks are removed so helpRunnable cannot touch the destroyed views.
        adapter.detach();
        answerAdapter.detach();
        helpHandler.removeCallbacks(helpRunnable);
        presenter.detach(this);
        super.onDestroyView();
    }

    @Override
    public void onUnknownError(int error) {

    }

    /**
     * Arguments are an empty bundle; the phrase comes later through setText.
     */
    public static KeyboardPhraseFragment newInstance() {
        Bundle bundle = new Bundle();
        KeyboardPhraseFragment fragment = new KeyboardPhraseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void enableAdapter(String text) {
        adapter.enable(text);
    }

    @Override
    public void addItemToAnswerAdapter(String item, List<String> listWords) {
        answerAdapter.addItem(item, listWords);
    }

    @Override
    public void clearAnswerHint() {
        flowAnswerHint.removeAllViews();
    }

    /**
     * Needs the flex layouts from onViewCreated. Clears every area, reloads the key and height
     * adapters with the new phrase and empties the answer.
     */
    public void setText(String text) {
        this.text = text;
        flowKeys.removeAllViews();
        flowAnswer.removeAllViews();
        flowAnswerHint.removeAllViews();
        adapter.replaceItems(text);
        answerAdapter.clear();
        flowHeight.removeAllViews();
        heightAdapter.replaceItems(text);
        // Height views are added directly since heightAdapter has no observer here.
        for (int i = 0, j = heightAdapter.getCount(); i < j; i++) {
            flowHeight.addView(heightAdapter.getView(i, null, flowHeight));
        }
    }

    public interface Listener extends BaseFragment.Listener {
        void onCorrect();
        void onWrong();
    }

}
