/*
 * Lets the user spell a given text from a grid of letter keys, where each key holds how many more
 * times its letter may be used. setText counts the text's letters into keys, with spaces going to
 * the separate space key. onClick spends a key and appends its letter, and onBackSpacePressed
 * gives the last letter back to its key. Once the answer is as long as the text, the Listener gets
 * onCorrect or onWrong. The help button runs a countdown on helpHandler, then erases the answer
 * from its first wrong letter and shows the text as a hint; setText needs the views found in
 * onViewCreated.
 */
package ru.fenranor.lingo.keyboard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.HelpButton;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.keyboard.adapter.KeyboardAdapter;
import ru.fenranor.lingo.keyboard.injection.DaggerKeyboardComponent;
import ru.fenranor.lingo.keyboard.injection.KeyboardModule;
import ru.fenranor.lingo.keyboard.view.Key;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;

public class KeyboardFragment extends BaseFragment<KeyboardFragment.Listener> implements Key.Listener, KeyboardPresenter.View {
    public static final String TAG = "KeyboardFragment";

    /**
     * Number of one-second countdown ticks shown on the help button before the hint is revealed.
     */
    private static final int MAX_HELP_TIME_COUNT = 3;

    /**
     * Letters typed so far; it is compared with text only once both have the same length.
     */
    private String userText = "";
    /**
     * Target answer, stored lowercased by setText.
     */
    private String text;

    private Key space;
    private Key button;
    private TextView tvAnswer;
    private TextView tvHint;
    private TextView hintHeight;
    private HelpButton helpButton;

    private int helpTimeCount;

    @Inject
    KeyboardAdapter adapter;

    @Inject
    Handler helpHandler;

    @Inject
    KeyboardPresenter presenter;

    /**
     * Letter-to-key lookup rebuilt by setText and used to find which key gets a letter back on
     * erase; the space key is kept out of it.
     */
    private Map<String, Key> map = new HashMap<>();

    /**
     * The Bundle stays empty; the text arrives later through setText.
     */
    public static KeyboardFragment newInstance() {

        Bundle args = new Bundle();

        KeyboardFragment fragment = new KeyboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResId() {
        return R.layout.fragment_keyboard;
    }

    @Override
    protected boolean getEventBusNeeded() {
        return false;
    }

    @Override
    protected boolean contextListener() {
        return false;
    }

    /**
     * Builds a fresh component on each call, so each fragment gets its own adapter, help Handler
     * and presenter; these fields stay null until this has run.
     */
    @Override
    protected void inject(AppComponent appComponent) {
        DaggerKeyboardComponent
                .builder()
                .appComponent(appComponent)
                .keyboardModule(new KeyboardModule())
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter.attach(this);

        button = new Key(getContext());
        tvAnswer = view.findViewById(R.id.tvAnswer);
        tvHint = view.findViewById(R.id.tvHint);
        hintHeight = view.findViewById(R.id.tvHintHeight);
        space = view.findViewById(R.id.keySpace);
        space.setListener(this);
        view.findViewById(R.id.keyBackspace).setOnClickListener(v -> {
            onBackSpacePressed();
        });
        GridView grid = view.findViewById(R.id.grid);
        grid.setAdapter(adapter);
        // The grid width is 0 until a layout pass has happened, so column sizing waits for a pass
        // with a real width and then unregisters itself, running once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = grid.getWidth();
                if (width == 0) return;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int keySize = getResources().getDimensionPixelSize(R.dimen.key_size);
                // Fits as many columns of about key_size as the width allows, with at least two: a
                // width of 1080 with key_size 150 gives round(7.2) = 7 columns of 1080 / 7 = 154
                // px.
                int columns = Math.round(width / (float) keySize);
                int keyWidth = width / Math.max(columns, 2);
                grid.setColumnWidth(keyWidth);
            }
        });

        helpButton = view.findViewById(R.id.buttonHelp2);
        helpButton.setOnClickListener(view1 -> {
            // When the premium check returns true, the subscriptions screen opens instead of the
            // help.
            if (MoneyEngine.getInstance().gamePremiumCheck(LearnContent.CARDS)) {
                Intent subscriptionsScreen = new Intent(getContext(), PremiumSubscriptionsActivity.class);
                startActivity(subscriptionsScreen);
                return;
            }
            // The button stays disabled for 3500 ms, longer than the three one-second ticks, so a
            // click cannot restart the countdown while it runs.
            helpButton.setEnabled(false);
            helpButton.postDelayed(() -> {
                helpButton.setEnabled(true);
            }, 3500);
            helpTimeCount = MAX_HELP_TIME_COUNT;
            helpHandler.post(helpRunnable);
        });

    }

    @Override
    public void onDestroyView() {
        // Drops any pending countdown tick so the runnable does not touch views or text after the
        // view is gone.
        helpHandler.removeCallbacks(helpRunnable);
        presenter.detach(this);
        super.onDestroyView();
    }

    /**
     * Removes the last typed letter and returns one use to its key: the space key for a space,
     * otherwise the key from map. An empty answer, or a letter with no matching key, leaves
     * everything unchanged.
     */
    public void onBackSpacePressed() {
        if (userText.length() < 1) return;
        String lastChar = userText.substring(userText.length() - 1);
        Key key;
        if (space.getCharText().equals(lastChar)) {
            key = space;
        } else {
            key = map.get(lastChar);
        }
        if (key == null) return;
        key.setCount(key.getCount() + 1);
        userText = userText.substring(0, userText.length() - 1);
        String finalString = userText;
        tvAnswer.setText(finalString);
    }

    /**
     * When caller is button, this erases the last letter; otherwise it spends one use of the
     * caller's letter and appends it, and a key with no uses left is ignored.
     */
    @Override
    public void onClick(Key caller) {
        // Any key press hides a hint that was shown.
        tvHint.setHint("");
        if (caller.equals(button)) {
            if (userText.length() < 1) return;
            String lastChar = userText.substring(userText.length() - 1);
            Key key;
            if (space.getCharText().equals(lastChar)) {
                key = space;
            } else {
                key = map.get(lastChar);
            }
            if (key == null) return;
            key.setCount(key.getCount() + 1);
            userText = userText.substring(0, userText.length() - 1);
            String finalString = userText;
            tvAnswer.setText(finalString);
        } else {
            if (caller.getCount() <= 0) return;
            caller.setCount(caller.getCount() - 1);
            userText += caller.getCharText();
            String finalString = userText;
            tvAnswer.setText(finalString);

            if (!"".equals(tvHint.getHint().toString())) {
                tvHint.setHintTextColor(Color.WHITE);
            }

            // The answer is judged only once it is as long as text. If it differs, it is erased
            // letter by letter, so every use goes back to its key and the check below sees an
            // empty answer. For example, text "cat" typed as "tac" clears to "" and reports
            // onWrong.
            if (userText.length() == text.length()) {
                if (!userText.equals(text.substring(0, userText.length()))) {
                    for (int i = 0, size = userText.length(); i < size; i++)
                        onBackSpacePressed();
                }

                // Without a listener the answer is still checked and erased, but no verdict is
                // delivered.
                if (getListener() == null) return;

                if (userText.toLowerCase().equals(text.toLowerCase()))
                    getListener().onCorrect();
                else
                    getListener().onWrong();
            }
        }
    }

    /**
     * Resets the exercise for a new text by clearing the answer and building one key per distinct
     * non-space letter, counting its occurrences. Spaces are counted on the space key. For "see
     * you" the space key gets 1, and the sorted keys are e(2), o(1), s(1), u(1), y(1).
     */
    public void setText(String text) {
        text = text.toLowerCase();
        this.text = text;
        tvAnswer.setText("");
        // The full text goes on hintHeight right away, while tvHint only receives it when help
        // finishes.
        hintHeight.setHint(text);
        space.setCount(0);
        space.setCharText(" ");
        userText = "";
        map.clear();
        List<Key> keys = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            char second = text.charAt(i);
            String st = Character.toString(second);
            if (st.equals(space.getCharText())) {
                space.setCount(space.getCount() + 1);
            } else {
                Key key = map.get(st);
                if (key == null) {
                    Key b = new Key(getContext());
                    b.setCharText(st);
                    b.setCount(1);
                    b.setListener(this);
                    map.put(st, b);
                    keys.add(b);
                } else {
                    key.setCount(key.getCount() + 1);
                }
            }
        }
        // Keys are shown in alphabetical order by letter, not in text order.
        Collections.sort(keys, new AlphabeticallyComparator());
        adapter.replaceItems(keys);
    }

    public HelpButton getHelpButton() {
        return helpButton;
    }

    @Override
    public void onUnknownError(int code) {
    }

    // Counts down on the help button, then erases the answer from the first wrong letter and shows the full hint
    private Runnable helpRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick shows the remaining count and reposts itself a second later. Starting from
            // 3, it shows 3, 2, 1 and reaches the code below on the fourth run, about three
            // seconds after the click.
            if (helpTimeCount > 0) {
                if (helpTimeCount == MAX_HELP_TIME_COUNT) helpButton.setEmptyBackground();
                helpButton.setDescTime(helpTimeCount--);
                helpHandler.postDelayed(this, 1000);
                return;
            }
            helpButton.clearDescTime();
            helpButton.setHelpBackground();
            // Splitting on an empty pattern gives one string per character, so index i pairs the
            // i-th typed letter with the i-th letter of text.
            String[] correctItems = text.split("");
            String[] userItems = tvAnswer.getText().toString().split("");
            // At the first mismatch, the answer is erased from that position to the end: text
            // "cat" typed as "cut" differs at index 1, so two backspaces leave "c".
            for (int i = 0; i < userItems.length; i++) {
                if (!userItems[i].equals(correctItems[i])) {
                    for (int j = 0, len = userItems.length - i; j < len; j++)
                        onBackSpacePressed();
                    break;
                }
            }
            tvHint.setHint(text);
        }
    };

    /**
     * Orders keys by the natural order of their letter strings, which is character code order.
     */
    private class AlphabeticallyComparator implements Comparator<Key> {

        @Override
        public int compare(Key a, Key b) {
            return a.getCharText().compareTo(b.getCharText());
        }

    }

    /**
     * Receives the verdict once the answer reaches the length of the text.
     */
    public interface Listener extends BaseFragment.Listener {
        void onCorrect();

        void onWrong();
    }
}
