/*
 * Paid content state: open shows GiftActivity for a result instead of running the callback, and a
 * RESULT_OK return under Content.RESULT reinitialises billing through Money.
 */
package ru.fenranor.lingo.app.money;

import android.app.Activity;
import android.content.Intent;

import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.activity.GiftActivity;

public class Paid extends State {
    public Paid(BaseActivity activity) {
        super(activity);
    }

    /**
     * Replaces State's handler without calling it, so no callback runs here; open never stores one
     * either.
     */
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK && requestCode == Content.RESULT) {
            Money.getInstance().initBillingProcessor(this.activity);
        }
    }

    public void open(Callback callback) {
        Intent intent = new Intent(this.activity, GiftActivity.class);
        activity.startActivityForResult(intent, Content.RESULT);
    }
}
