/*
 * Share-gated state: open shows the share dialog through Money only when the activity is a
 * SocialNetworkActivity and otherwise does nothing. The callback is neither run nor stored.
 */
package ru.fenranor.lingo.app.money;

import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.activity.SocialNetworkActivity;

public class Share extends State {
    public Share(BaseActivity activity) {
        super(activity);
    }

    public void open(Callback callback) {

        if (this.activity instanceof SocialNetworkActivity) {
            Money.getInstance().showShareDialog((SocialNetworkActivity)this.activity);
        }

    }
}
