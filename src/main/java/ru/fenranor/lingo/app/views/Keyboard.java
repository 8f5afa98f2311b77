/*
 * On-screen keyboard for composing a target phrase. setText builds one key per distinct character
 * of the lowercased phrase, each counting its occurrences, plus a shared space key, and shows them
 * alphabetically in a grid. A key press decrements its count and appends its character; backspace
 * refunds the last one. At full length the listener learns whether the answer matches. The help
 * button runs a background thread that may count down 3-2-1, then posts a step that reveals the
 * phrase as a hint and deletes the answer back to its first wrong character.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.view.KeyBackSpace;
import ru.fenranor.lingo.keyboard.view.Key;

public class Keyboard extends LinearLayout implements Key.Listener {

    private static final String TAG = Keyboard.class.toString();
    /**
     * Attributes from the Keyboard styleable, kept until onFinishInflate so the text attribute is
     * applied once the child views exist; setAttrs recycles them, so they can be read only once.
     */
    private final TypedArray attributes;

    private AbsListView grid;
    private TextView tvAnswer, tvHint, hintHeight;
    private Key backspaceOld, space;
    private KeyBackSpace backspaceNF;

    /**
     * Keys by their one-character text, used to find the key to refund on backspace; the space key
     * is kept apart and never stored here.
     */
    private Map<String, Key> map;
    /**
     * The same keys as map, in display order, backing the grid adapter.
     */
    private List<Key> list;

    private String text;
    private String userText = "";
    private HelpButton helpButton;

    /**
     * Set on each help press and cleared by setText; the hint step is posted only if it is still
     * true when the countdown thread finishes.
     */
    private boolean isHintToLesson;
    private Handler helpHandler;
    private Runnable waitToHint, helpAfterDelay;
    /**
     * The last countdown thread; a new one starts only when none exists or the previous one has
     * finished.
     */
    private Thread threadHint;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Keyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.v(TAG, "Keyboard");
        // A detached key that onClick treats as backspace when it is pressed.
        backspaceOld = new Key(getContext());
        map = new HashMap<>();
        list = new ArrayList<>();
        LayoutInflater.from(context).inflate(R.layout.view_keyboard_layout, this, true);
        attributes = getContext().obtainStyledAttributes(attrs, R.styleable.Keyboard, 0, 0);

        // Index 0 of PhraseKeyboard is read as a flag choosing the help behaviour: true skips the
        // visible countdown.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhraseKeyboard, defStyleAttr, 0);

        boolean PhraseKeyboard_Listening = typedArray.getBoolean(0, false);

        typedArray.recycle();

        initDelayThreads(PhraseKeyboard_Listening);
    }

    /**
     * Deletes the answer back to its first character that differs from the phrase, refunding each
     * removed character. Example: phrase "cat", answer "cxt" mismatches at i = 1, so lastSymbols =
     * 3 - 1 = 2 and two backspaces leave "c".
     */
    private void fixAnswer(){
            String[] char_text = text.split("");
            String[] user = tvAnswer.getText().toString().split("");

            // Both strings are split the same way, so the indexes line up; a fully correct prefix
            // removes nothing.
            for (int i = 0; i < user.length; i++) {
                if (!user[i].equals(char_text[i])) {
                    int lastSymbols = user.length - i;
                    for (int j = 0; j < lastSymbols; j++) {
                        onBackSpacePressed();
                    }
                    break;
                }
            }
    }

    /**
     * Builds the runnables the help button uses. waitToHint runs on a plain background thread, so
     * every UI change inside it is posted to helpHandler, bound to the looper of the thread
     * constructing this view.
     */
    private void initDelayThreads(boolean isListening) {
        if (!isListening) {
            //помощь после для урок
            helpHandler = new Handler();
            helpAfterDelay = new Runnable() {
                @Override
                public void run() {
                    setHintAfterDelay();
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
                        // Each 990 ms sleep spaces the digits about a second apart; an interrupt
                        // only prints the trace and the countdown carries on.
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

                    // Restores the idle button look before the hint step runs.
                    helpHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            helpButton.clearDescTime();
                            helpButton.setBackWithHelpText();
                        }
                    });


                    // Read after the countdown, so a setText during those three seconds cancels
                    // the hint.
                    if (isHintToLesson) {
                        helpHandler.post(helpAfterDelay);
                    }
                }
            };
        } else {
            //помощь после для прослушивание
            helpHandler = new Handler();
            helpAfterDelay = new Runnable() {
                @Override
                public void run() {
                    setHintAfterDelay();
                }
            };

            // In listening mode no countdown is shown; the hint step is posted at once.
            waitToHint = new Runnable() {
                @Override
                public void run() {
                    if (isHintToLesson) {
                        helpHandler.post(helpAfterDelay);
                    }
                }
            };

        }
    }

    /**
     * Applies the text attribute, if present, through setText, then recycles the array; it must
     * therefore run once, after the child views are found.
     */
    private void setAttrs() {
        Log.v(TAG, "setAttrs");
        for (int i = 0; i < attributes.getIndexCount(); i++) {
            switch (attributes.getIndex(i)) {

                case 0:
                    setText(attributes.getString(0));
                    break;

            }
        }
        attributes.recycle();
    }

    public HelpButton getHelpButton() {
        return helpButton;
    }

    /**
     * Removes the last typed character and adds one back to its key, found as the space key or
     * through map. With no matching key nothing changes, so the answer is never shortened without
     * a refund; an empty answer is left alone.
     */
    public void onBackSpacePressed(){
        if (userText.length() >= 1) {
            String ds = userText.substring(userText.length() - 1);
            Key k = space.getCharText().equals(ds) ? space : map.get(ds);
            if (k != null) {
                k.setCount(k.getCount() + 1);
                userText = userText.substring(0, userText.length() - 1);
                tvAnswer.setText(userText);
            }
        }
    }

    @Override
    public void onClick(Key view) {

        Log.v(TAG, "key " + view.getCharText());

        // The detached backspaceOld key repeats the logic of onBackSpacePressed; every other key
        // is a letter or the space.
        if (view.equals(backspaceOld)) {
            if (userText.length() >= 1) {
                String ds = userText.substring(userText.length() - 1);
                Key k = space.getCharText().equals(ds) ? space : map.get(ds);
                if (k != null) {
                    k.setCount(k.getCount() + 1);
                    userText = userText.substring(0, userText.length() - 1);
                    tvAnswer.setText(userText);
                }
            }
        } else {
            // The key's count tracks how many more of its character the phrase still holds.
            view.setCount(view.getCount() - 1);
            userText = userText + view.getCharText();
            tvAnswer.setText(userText);

            // Once a hint is showing, typing recolours it white.
            if (!tvHint.getHint().equals("")) {
                tvHint.setHintTextColor(Color.WHITE);
            }

            // The result is reported only when the lengths match exactly; both sides are
            // lowercased, so typing "Cat" for text "cat" counts as correct.
            if (userText.length() == text.length()) {
                if (listener != null) {
                    listener.onResult(userText.toLowerCase().equals(text.toLowerCase()));
                }
            }
        }

    }

    /**
     * Views and listeners are assigned here, which the framework calls after this view is inflated
     * from XML; setText and the key handlers depend on these fields.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Log.v(TAG, "onFinishInflate");
        tvAnswer = (TextView) findViewById(R.id.tvAnswer);
        tvHint = (TextView) findViewById(R.id.tvHint);
        hintHeight = (TextView) findViewById(R.id.tvHintHeight);
        helpButton = findViewById(R.id.buttonHelp2);
        grid = (AbsListView) findViewById(R.id.grid);
        space = (Key) findViewById(R.id.keySpace);
        backspaceNF = (KeyBackSpace) findViewById(R.id.keyBackspace);

        // Space is the only key taken from the layout; letter keys get this listener in setText.
        space.setListener(this);
        backspaceNF.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackSpacePressed();
            }
        });

        setAttrs();


        helpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press while a countdown thread is still alive is ignored; otherwise the flag
                // is armed and a fresh thread runs waitToHint.
                if (threadHint == null) {
                    isHintToLesson = true;
                    threadHint = new Thread(waitToHint);
                    threadHint.start();
                } else {
                    if (!threadHint.isAlive()) {
                        isHintToLesson = true;
                        threadHint = new Thread(waitToHint);
                        threadHint.start();
                    }
                }
            }
        });
    }

    public void setHint(String hint){
        tvHint.setHint(hint);
    }

    /**
     * Reached on the main thread through helpHandler: shows the whole phrase as the hint and trims
     * the answer back to its correct prefix.
     */
    public void setHintAfterDelay(){
        setHint(text);
        fixAnswer();
    }

    private OnResultListener listener;
    public void setListener(OnResultListener listener){
        this.listener = listener;
    }

    /**
     * Resets the keyboard for a new phrase. Example: "a ba" gives key a with count 2, key b with
     * count 1 and space count 1, and the grid lists a, b. A null argument throws at toLowerCase.
     */
    public void setText(String s) {
        Log.v(TAG, "setText " + s);

        text = s.toLowerCase();

        // Cancels the hint of any countdown still running.
        isHintToLesson = false;

        map.clear();
        list.clear();

        grid.setAdapter(null);
        tvAnswer.setText("");
        // hintHeight receives the full phrase at once, while tvHint stays empty until help is
        // used.
        hintHeight.setHint(text);
        tvHint.setHint("");

        space.setCount(0);
        space.setCharText(" ");

        userText = "";

        String sym;

        for (int i = 0; i < text.length(); i++) {
            sym = Character.toString(text.charAt(i));
            if (sym.equals(space.getCharText())) {
                space.setCount(space.getCount() + 1);
            } else {
                Key key = map.get(sym);
                if (key == null) {
                    key = new Key(getContext());
                    key.setCharText(sym);
                    key.setCount(1);
                    key.setListener(this);
                    map.put(sym, key);
                    list.add(key);
                } else {
                    key.setCount(key.getCount() + 1);
                }
            }
        }

        // Sorting makes the grid order independent of where characters appear in the phrase.
        Collections.sort(list, new AlphabeticallyComparator());

        grid.setAdapter(new KeyboardAdapter());

    }

    public interface OnResultListener{
        void onResult(boolean isCorrect);
    }

    /**
     * Serves the Key views themselves as grid cells, ignoring convertView, since each key keeps
     * its own count and listener.
     */
    private class KeyboardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Key getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return list.get(position);
        }

    }

    private class RandomComparator implements Comparator<Key> {
        @Override
        public int compare(Key o1, Key o2) {
            return (int) Math.floor(Math.random() - 0.5);
        }
    }

    private class AlphabeticallyComparator implements Comparator<Key> {
        @Override
        public int compare(Key o1, Key o2) {
            // compareTo on the single-character strings orders them by UTF-16 value, so digits
            // come before letters.
            return o1.getCharText().compareTo(o2.getCharText());
        }
    }

}
