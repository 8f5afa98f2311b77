/*
 * Builds an on-screen keyboard holding only the letters of a target word, each key carrying how
 * many uses of its letter remain. setText resets everything and creates the keys, and a grid shows
 * them in alphabetical order. onClick appends or removes characters while updating the counts.
 * When the typed text reaches the target's length, the result listener learns whether it matches,
 * ignoring case. The view fields are found in onFinishInflate, so setText works only after the
 * Keyboard is inflated from a layout.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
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
import ru.fenranor.lingo.keyboard.view.Key;

public class  Keyboard extends LinearLayout implements Key.Listener {

    /**
     * Read once by setAttrs during onFinishInflate and then recycled, so it cannot be read again.
     */
    private final TypedArray attributes;

    private TextView textView;
    private Key space;
    private Key backspace;
    private AbsListView grid;

    private String text;
    private String userText = "";

    private OnResultListener listener;

    /**
     * map finds a key by its one-character string, and list holds the same keys in display order
     * for the adapter.
     */
    private Map<String, Key> map = new HashMap<>();
    private List<Key> list = new ArrayList<>();

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Keyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_keyboard_layout, this, true);
        attributes = getContext().obtainStyledAttributes(attrs, R.styleable.Keyboard, 0, 0);
    }

    private void setAttrs(){
        for(int i = 0; i < attributes.getIndexCount(); i++){
            switch (attributes.getIndex(i)){
                // index of the text attribute in R.styleable.Keyboard
                case 0:
                    setText(attributes.getString(0));
                    break;
            }
        }

        attributes.recycle();
    }


    @Override
    public void onClick(Key key) {
        if(key.equals(backspace)){
            // Backspace removes the last typed character and gives one use back to its key: the
            // space key for a space, otherwise the key from map. If no key matches, nothing is
            // removed.
            if(userText.length() >= 1){
                String symbol = userText.substring(userText.length() - 1);
                Key keyToAddCount = space.getCharText().equals(symbol) ? space : map.get(symbol);
                if(keyToAddCount != null){
                    keyToAddCount.setCount(keyToAddCount.getCount() + 1);
                    userText = userText.substring(0, userText.length() - 1);

                    textView.setText(userText + "|");
                }
            }
        }else{
            key.setCount(key.getCount() - 1);
            userText += key.getCharText();

            textView.setText(userText + "|");

            // The check fires only when the lengths are equal, and the typed text is compared with
            // the target ignoring case.
            if(userText.length() == text.length() && listener != null)
                listener.onResult(userText.toLowerCase().equals(text.toLowerCase()));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        textView = (TextView) findViewById(R.id.textView);
        grid = (AbsListView) findViewById(R.id.grid);

        space = (Key) findViewById(R.id.keySpace);
        backspace = (Key) findViewById(R.id.keyBackspace);


        // Resolves the colour resource to its colour value before setting the key backgrounds.
        space.setBackgroundColor(getResources().getColor(R.color.white));
        backspace.setBackgroundColor(getResources().getColor(R.color.white));

        backspace.setTextColor(getResources().getColor(R.color.key_color));

        space.setListener(this);
        backspace.setListener(this);

        // setAttrs runs last because setText, which it may call, needs the text view, grid and
        // space key found above.
        setAttrs();
    }

    /**
     * Rebuilds all keys from the current target and clears the input. setText must have run once
     * first, since a null target fails on toLowerCase.
     */
    public void resetUserText(){
        setText(text);
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        text = text.toLowerCase();
        this.text = text;
        this.map.clear();
        this.list.clear();
        grid.setAdapter(null);
        this.textView.setText("|");
        space.setCount(0);
        this.userText = "";

        // Each character either raises the space key's count or counts towards one Key per
        // distinct letter. For "level" this gives e and l with count 2 and v with count 1, sorted
        // as e, l, v.
        for (int i = 0; i < text.length(); i++) {
            String key = Character.toString(text.charAt(i));

            if(key.equals(space.getCharText())){
                space.setCount(space.getCount() + 1);

                continue;
            }

            Key k = map.get(key);
            if(k == null){
                k = new Key(getContext());
                k.setCharText(key);
                k.setCount(1);
                k.setListener(this);
                map.put(key, k);

                list.add(k);
            }else{
                k.setCount(k.getCount() + 1);
            }
        }

        Collections.sort(list, new AlphabeticallyComparator());
        grid.setAdapter(new KeyboardAdapter());
    }

    public interface OnResultListener{
        void onResult(boolean success);
    }
    private class RandomComparator implements Comparator<Key>{
        @Override
        public int compare(Key o1, Key o2) {
            return (int) Math.floor(Math.random() - 0.5);
        }
    }
    private class AlphabeticallyComparator implements Comparator<Key>{
        @Override
        public int compare(Key o1, Key o2) {
            return o1.getCharText().compareTo(o2.getCharText());
        }
    }
    private class KeyboardAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The Key objects themselves are returned as item views and convertView is ignored, so
            // each position always shows the same Key instance.
            return list.get(position);
        }
    }
}
