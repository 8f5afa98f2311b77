/*
 * Base for access states: open stores the callback, and onActivityResult runs it when a RESULT_OK
 * result arrives for request code Content.RESULT and a callback is set. Only the last callback
 * passed to open is kept.
 */
package ru.fenranor.lingo.app.money;

import android.app.Activity;
import android.content.Intent;

import ru.fenranor.lingo.app.activity.BaseActivity;

public abstract class State {
    public interface Callback {
        void open();
    }

    protected BaseActivity activity;
    private Callback callback;

    public State(BaseActivity activity) {
        this.activity = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == Content.RESULT && this.callback != null) {
            this.callback.open();
        }
    }

    public void open(Callback callback) {
        this.callback = callback;
    }
}
