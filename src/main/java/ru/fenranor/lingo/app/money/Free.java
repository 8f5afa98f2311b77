/*
 * Free content state: open runs the callback straight away with no payment or share step, and
 * skips a null callback.
 */
package ru.fenranor.lingo.app.money;

import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.game.activity.GameProfileActivity;

public class Free extends State {
    public Free(BaseActivity activity) {
        super(activity);
    }
    public Free(GameProfileActivity activity) {
        super(activity);
    }
    public void open(Callback callback) {
        if (callback != null) {
            callback.open();
        }
    }
}
