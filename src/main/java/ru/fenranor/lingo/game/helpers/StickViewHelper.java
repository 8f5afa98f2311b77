/*
 * Keeps a lessons view and an online-games view and shows at most one of them for a given state.
 * Both setters must run before showOneStickView, because it hides both views first. Any state
 * other than LESSONS or GAME leaves both hidden.
 */
package ru.fenranor.lingo.game.helpers;

import ru.fenranor.lingo.app.views.LessonsView;
import ru.fenranor.lingo.app.views.model.InfinityState;
import ru.fenranor.lingo.game.view.GamesOnlineView;

public class StickViewHelper {

    private LessonsView lv;
    private GamesOnlineView gov;

    private void hideStickViews() {
        this.lv.hide();
        this.gov.hide();
    }

    public void setGov(GamesOnlineView gov) {
        this.gov = gov;
    }

    public void setLv(LessonsView lv) {
        this.lv = lv;
    }

    public void showOneStickView(InfinityState state) {
        // Hiding both views first ensures that only the view picked below stays visible.
        this.hideStickViews();
        switch (state)
        {
            case LESSONS:
                lv.show();
                break;
            case GAME:
                gov.show();
                break;
            default:
                doNothing();
                break;
        }
    }

    private void doNothing() {
        // if state set neither LESSONS nor GAME -- we don't need a stick view ==> nothing is done
    }
}
