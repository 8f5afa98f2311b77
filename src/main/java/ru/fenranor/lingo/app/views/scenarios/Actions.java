/*
 * Callbacks a scenario view uses for speech, answer outcomes and slide navigation.
 */
package ru.fenranor.lingo.app.views.scenarios;

import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.game.helpers.ICommand;

public interface Actions {
    void tts(DBIO.SlideData word, String lang, ICommand<Boolean> callback);
    void truth();
    void wrong();
    void next();
    void prev();
}
