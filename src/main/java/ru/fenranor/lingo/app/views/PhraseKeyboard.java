/*
 * Lets the user rebuild a phrase by tapping word keys. setText splits the phrase into words, shows
 * them as sorted keys in flowKeys and as cells in flowHeight; a tapped key disables itself and
 * appends its word to the answer row, and backspace pops the last word and re-enables its key.
 * Once the answer holds as many words as there are keys, it is compared with the original word
 * order and the result goes to OnResultListener. The help button runs a countdown on a background
 * thread, then shows the phrase from setHint as hint cells, after first removing any wrong tail of
 * the answer.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.view.KeyBackSpace;
import ru.fenranor.lingo.game.helpers.ICommand;

/**
 * контейнер для ввода/подсказки фраз
 */

public class PhraseKeyboard extends FrameLayout {

    private static final String TAG = PhraseKeyboard.class.toString();

    public interface OnResultListener {
        void onResult(boolean result);
    }

    private KeyBackSpace  keyBackSpaceNF;
    private HelpButton    helpButton;
    private FlowLayout    flowHeight;
    private FlowLayout    flowKeys;
    private FlowLayout    flowAnswer;
    private FlowLayout    flowAnswerHint;
    private ListWithButtons adapter = new ListWithButtons();
    private ListAnswerAdapter answerAdapter = new ListAnswerAdapter();
    private HintAdapter hintAdapter = new HintAdapter();
    private HintAdapter heightAdapter = new HintAdapter();
    /**
     * Receives true or false once the answer holds as many words as there are keys.
     */
    private OnResultListener listener;
    /**
     * Created in the constructor, so it posts to the looper of the thread that builds the view;
     * the countdown thread uses it for every view change.
     */
    private Handler helpHandler;
    /**
     * Phrase passed to setHint; addHints splits it into hint words, so it must be set before a
     * hint is shown.
     */
    private String answer;
    /**
     * The help button starts a new thread only when none exists or the previous one has finished,
     * so taps during a countdown are ignored.
     */
    private Thread threadHint;

    private Runnable waitToHint;

    private Runnable helpAfterDelay;

    private final int TIME_TO_HINT = 3000;


    public PhraseKeyboard(Context context) {
        this(context, null);
    }

    public PhraseKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhraseKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray arr = context.obtainStyledAttributes(
                attrs,
                R.styleable.PhraseKeyboard,
                defStyleAttr,
                0
        );

        // Reads the first PhraseKeyboard attribute; when true, initDelayThreads builds a
        // waitToHint without the three-second countdown.
        final boolean noDelay = arr.getBoolean(0, false);

        arr.recycle();

        buildUI();

        initDelayThreads(noDelay);

    }

    private void buildUI() {

        inflate(getContext(), R.layout.view_phrase_keyboard_cl, this);

        flowAnswer = findViewById(R.id.flowAnswer);
        flowAnswerHint = findViewById(R.id.flowAnswerHint);
        flowKeys = findViewById(R.id.flowKeys);
        flowHeight = findViewById(R.id.flowHeight);
        keyBackSpaceNF = findViewById(R.id.keyBackspace);
        helpButton = findViewById(R.id.buttonHelp3);


        // Each change of the key list discards all key views and asks the adapter for fresh ones,
        // so getView runs again for every key.
        adapter.registerDataSetObserver(new DataSetObserver() {

            @Override
            public void onChanged() {

                flowKeys.removeAllViews();

                for (int i = 0; i < adapter.getCount(); i++)
                    flowKeys.addView(adapter.getView(i, null, flowKeys));

                flowKeys.requestLayout();
            }
        });

        // Only onChanged is handled; clear() on the answer adapter sends an invalidation instead,
        // which is why setText empties flowAnswer itself.
        answerAdapter.registerDataSetObserver(new DataSetObserver() {

            @Override
            public void onChanged() {

                flowAnswer.removeAllViews();

                for (int i = 0; i < answerAdapter.getCount(); i++)
                    flowAnswer.addView(answerAdapter.getView(i, null, flowAnswer));

            }
        });

        keyBackSpaceNF.setListener(new KeyBackSpace.Listener() {
            @Override
            public void onClick(KeyBackSpace keyBackSpace) {

                answerAdapter.back();
            }
        });

        helpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.i(TAG, "onClick: help button");
                // The flag is set before the thread starts, so the hint appears at the end of the
                // countdown unless checkFinish clears it first.
                if (threadHint == null) {

                    isHintToLesson = true;

                    threadHint = new Thread(waitToHint);
                    threadHint.start();
                }
                else if (!threadHint.isAlive()) {

                    isHintToLesson = true;
                    threadHint = new Thread(waitToHint);
                    threadHint.start();
                }
            }
        });


    }

    //проверка на корректность подсказок
    private void fixAnswer() {

        List<String> hints = hintAdapter.hintList;
        List<String> answers = answerAdapter.list;

        // Compares each answered word with the hint word at the same index; at the first mismatch
        // it pops every word from there on, which also re-enables their keys. E.g. hints [I, am,
        // here], answers [I, here]: i=1 differs, count=1, "here" is removed and the loop ends
        // because the answer now has one word.
        for (int i = 0; i < answers.size(); i++) {

            if (!answers.get(i).equals(hints.get(i))) {

                int count = answers.size()-i;
                for (int x = 0; x < count; x++) {

                    answerAdapter.back();
                }
            }
        }
    }

    /**
     * Fills flowHeight with one hint cell per word of the phrase, using its own adapter so the
     * hint row's data is left alone.
     */
    private void flowHeight(String text) {
        flowHeight.removeAllViews();

        heightAdapter.setData(text);

        for (int i = 0; i < heightAdapter.getCount(); i++) {
            flowHeight.addView(heightAdapter.getView(i, null, flowHeight));
        }
    }


    private void initDelayThreads(boolean noDelay) {
        // With a delay the thread posts 3, 2, 1 to the help button about one second apart (990 ms
        // sleeps), then restores its help text; each view call goes through helpHandler because
        // this code runs off the thread that owns the views.
        if (!noDelay) {
            helpHandler = new Handler();

            helpAfterDelay = new Runnable() {
                @Override
                public void run() {

                    PhraseKeyboard.this.setHintAfterDelay(answer);
                }
            };


            waitToHint = new Runnable() {
                @Override
                public void run() {

                    helpHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            helpButton.setBackNoText();
                            helpButton.setDescTime(3);
                        }
                    });

                    try {

                        Thread.sleep(990);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    helpHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            helpButton.setDescTime(2);
                        }
                    });

                    try {

                        Thread.sleep(990);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    helpHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            helpButton.setDescTime(1);
                        }
                    });

                    try {

                        Thread.sleep(990);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    helpHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            helpButton.clearDescTime();
                            helpButton.setBackWithHelpText();
                        }
                    });

                    // Checked after the countdown, so finishing the phrase during it (checkFinish
                    // sets the flag false) cancels the hint.
                    if (isHintToLesson)
                        helpHandler.post(helpAfterDelay);
                }
            };
        } else {

            // Without a delay the thread only posts the hint, still through helpHandler, so
            // addHints runs on the handler's thread in both modes.
            helpHandler = new Handler();

            helpAfterDelay = new Runnable() {
                @Override
                public void run() {

                    PhraseKeyboard.this.setHintAfterDelay(answer);
                }
            };


            waitToHint = new Runnable() {
                @Override
                public void run() {
                    if (isHintToLesson)
                        helpHandler.post(helpAfterDelay);
                }
            };
        }
    }

    /**
     * Обертка показа подсказки
     */
    public void addHints() {
        // A new adapter each time keeps the hints equal to the current answer string; fixAnswer
        // reads its list, so setData must come before it.
        hintAdapter = new HintAdapter();
        hintAdapter.setData(answer);
        flowAnswerHint.removeAllViews();

        fixAnswer();

        for (int i = 0; i < hintAdapter.getCount(); i++) {
            flowAnswerHint.addView(hintAdapter.getView(i, null, flowAnswerHint));
        }
    }

    public HelpButton getHelpButton() {
        return helpButton;
    }

    private boolean isHintToLesson;

    public void hideHint() {
    }

    public void setHint(String answer) {

        this.answer = answer;
    }

    /**
     * Called on the handler thread by helpAfterDelay; shows the hints for the phrase stored
     * through setHint.
     */
    public void setHintAfterDelay(String answer) {

        addHints();
    }

    public void setListener(OnResultListener listener) {

        this.listener = listener;
    }

    /**
     * Resets all three rows, loads the new words as keys (which also empties the answer list) and
     * rebuilds flowHeight; hints stay hidden until addHints runs again.
     */
    public void setText(String text) {

        flowKeys.removeAllViews();
        flowAnswer.removeAllViews();
        flowAnswerHint.removeAllViews();

        adapter.setData(text);
        answerAdapter.clear();

        flowHeight(text);
    }

    public void testHint() {
        Toast.makeText(getContext(), answer, Toast.LENGTH_SHORT).show();
    }

    private class ListAnswerAdapter extends BaseAdapter {

        public List<String> list = new ArrayList<>();

        public void add(String value) {

            //прячем подсказку, если она была видна
            flowAnswerHint.removeAllViews();

            // The observer redraws flowAnswer before checkFinish runs, so the last word is already
            // visible when the result is reported.
            list.add(value);
            notifyDataSetChanged();
            checkFinish();
        }

        public void back() {

            // On an empty answer backspace neither throws nor re-enables any key.
            if (getCount() == 0)
                return;

            String value = list.get(list.size() - 1);
            list.remove(list.size() - 1);
            notifyDataSetChanged();
            // Hands the removed word back to the key adapter, which finds the key that produced it
            // and enables it again.
            adapter.enable(value);
        }

        public void checkFinish() {

            Log.d(TAG, "checkFinish");
            // Nothing is reported without a listener or until the answer has exactly as many words
            // as there are keys; e.g. with three keys the check first compares on the third tap.
            if (listener == null || adapter.getCount() != answerAdapter.getCount())
                return;

            for (int i = 0; i < adapter.getCount(); i++) {

                Log.d(TAG, "checkFinish " + adapter.originList.get(i) + " " + answerAdapter.getItem(i));

                // Compares with originList, the phrase order, not the sorted key order; the first
                // differing position reports false and stops.
                if (!adapter.originList.get(i).equals(answerAdapter.getItem(i))) {

                    Log.d(TAG, "checkFinish false");
                    listener.onResult(false);

                    isHintToLesson = false;
                    return;
                }
            }

            isHintToLesson = false;

            listener.onResult(true);
        }

        public void clear() {

            list.clear();
            // Sends onInvalidated, which the observer in buildUI does not handle, so flowAnswer
            // keeps its views until the caller removes them.
            notifyDataSetInvalidated();
        }

        @Override
        public int getCount() {

            return list.size();
        }

        @Override
        public String getItem(int i) {

            return list.get(i);
        }

        @Override
        public long getItemId(int i) {

            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            PhrasesKeyView answer = new PhrasesKeyView(PhraseKeyboard.this.getContext());
            answer.setClickable(false);
            answer.setData(getItem(i));
            return answer;
        }
    }

    private class ListWithButtons extends BaseAdapter {

        /**
         * Words in the phrase's own order, used by checkFinish; list holds the same words sorted
         * for the keys.
         */
        public final List<String> originList = new ArrayList<>();

        private List<String> list = new ArrayList<>();
        /**
         * viewList holds key views in creation order and usedKeys the indexes of tapped keys in
         * tap order, so backspace undoes the latest matching tap first.
         */
        private List<PhrasesKeyView> viewList = new ArrayList<>();
        private List<Integer> usedKeys = new ArrayList<>();

        private int getPositionByText(String text) {

            int position = -1;

            for (int i = usedKeys.size() - 1; i >= 0; i--) {

                // Keys are matched by comparing the view's hash with the word's hash, which works
                // because PhrasesKeyView hashes its text. With duplicate words the most recently
                // used matching key is re-enabled.
                int key = usedKeys.get(i);
                if (viewList.get(key).hashCode() == text.hashCode()) {

                    position = key;
                    usedKeys.remove(i);
                    break;
                }
            }

            return position;
        }

        public void clear() {

            viewList.clear();
            usedKeys.clear();
            list.clear();
            originList.clear();
            hideHint();
            // With all lists empty the count is zero, so the observer removes every key view.
            notifyDataSetChanged();
        }

        public void enable(String text) {

            int position = getPositionByText(text);

            // -1 means no used key shows this word, and then nothing is enabled.
            if (position != -1)
                viewList.get(position).enable();
        }

        @Override
        public int getCount() {

            return list.size();
        }

        @Override
        public String getItem(int i) {

            return list.get(i);
        }

        @Override
        public long getItemId(int i) {

            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            PhrasesKeyView answerView = new PhrasesKeyView(PhraseKeyboard.this.getContext());
            viewList.add(answerView);
            // The view's index in viewList, captured for the click callback so usedKeys can point
            // back to this exact view.
            final int keyIndex = viewList.size() - 1;

            answerView.setData(getItem(i));
            answerView.setListener(new ICommand<String>() {
                @Override
                public void execute(String arg) {

                    // The key is recorded before the word is added, so a back() triggered later
                    // can find it.
                    usedKeys.add(keyIndex);
                    answerAdapter.add(arg);
                }
            });
            return answerView;
        }

        public void setData(String text) {

            clear();
            answerAdapter.clear();

            // Splits on single spaces and trims each piece; e.g. "the cat sat" gives originList
            // [the, cat, sat] and keys [cat, sat, the]. Two spaces in a row yield an empty word.
            String[] words = text.split(" ");
            for (String word : words) {

                originList.add(word.trim());
                list.add(word.trim());
            }

            // Natural String order, so capitalised words sort before lowercase ones.
            Collections.sort(list);

            notifyDataSetChanged();
        }
    }


    private class HintAdapter extends BaseAdapter {

        public List<String> hintList = new ArrayList<>();

        @Override
        public int getCount() {
            return hintList.size();
        }

        @Override
        public String getItem(int position) {
            return hintList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            PhrasesKeyHintView hintView = new PhrasesKeyHintView(PhraseKeyboard.this.getContext());
            hintView.setClickable(false);
            hintView.setData(getItem(position));
            return hintView;
        }

        public void setData(String text) {

            // Replaces the list, so earlier hint words never remain; words are split on single
            // spaces without trimming.
            hintList = new ArrayList<>();
            List<String> allWords = Arrays.asList(text.split(" "));


            for (int i = 0; i < allWords.size(); i++) {
                hintList.add(allWords.get(i));
            }
        }
    }



}
